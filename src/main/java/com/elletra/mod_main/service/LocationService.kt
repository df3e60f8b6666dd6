/*
 * Started service that asks the GPS provider for fixes and posts each one as an
 * UpdateLocationEvent on the default EventBus. Without location permission the request throws
 * SecurityException, which is logged before the service stops itself. onDestroy unregisters the
 * listener.
 */
package com.elletra.mod_main.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder
import com.elletra.mod_main.eventbus.UpdateLocationEvent
import com.lanrotro.log.KLog
import org.greenrobot.eventbus.EventBus

/** 定位服务：从 LocationManager 取定位，每次定位发送 UpdateLocationEvent */
class LocationService : Service(), LocationListener {
    private val locationManager by lazy { getSystemService(Context.LOCATION_SERVICE) as LocationManager }

    override fun onCreate() {
        super.onCreate()
        try {
            // A 2000 ms minimum interval and 0 m minimum distance mean fixes arrive at most every
            // two seconds, whether the device has moved or not.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000L, 0f, this)
        } catch (e: SecurityException) {
            KLog.d("定位权限未授予：${e.message}")
            stopSelf()
        }
    }

    override fun onLocationChanged(location: Location) {
        EventBus.getDefault().post(UpdateLocationEvent(location.latitude, location.longitude))
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}

    override fun onDestroy() {
        locationManager.removeUpdates(this)
        super.onDestroy()
    }

    /**
     * Returns null, so the service can be started but not bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null
}
