// Stand-in for the AMap (Gaode) map SDK, written for Robolectric tests. Not the real SDK:
// MapView is a plain View that keeps the markers, polylines and camera state it is given,
// and paints them as dots and lines around the camera target so a screenshot shows them.
package com.amap.api.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import kotlin.math.pow

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val map: AMap = AMap(this)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setWillNotDraw(false)
    }

    fun onCreate(savedInstanceState: Bundle?) {}

    // The stand-in has no renderer or location layer to pause; destroy drops what it holds.
    fun onResume() {}

    fun onPause() {}

    fun onDestroy() = map.clear()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.rgb(233, 238, 228))
        val markers = map.markers
        val lines = map.polylines
        val center = map.cameraTarget ?: markers.firstOrNull()?.position
            ?: lines.firstOrNull { it.points.isNotEmpty() }?.points?.first() ?: return
        // Equirectangular projection: 256 px per world width at zoom 0, doubled per zoom level.
        val scale = 256f * resources.displayMetrics.density * 2f.pow(map.cameraZoom) / 360f
        fun px(p: LatLng) = width / 2f + ((p.longitude - center.longitude) * scale).toFloat()
        fun py(p: LatLng) = height / 2f - ((p.latitude - center.latitude) * scale).toFloat()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        for (line in lines) {
            paint.color = line.color
            paint.strokeWidth = line.width
            line.points.zipWithNext { a, b -> canvas.drawLine(px(a), py(a), px(b), py(b), paint) }
        }
        paint.style = Paint.Style.FILL
        paint.color = Color.RED
        val radius = 5f * resources.displayMetrics.density
        for (m in markers) {
            val p = m.position ?: continue
            canvas.drawCircle(px(p), py(p), radius, paint)
        }
    }
}

class AMap internal constructor(private val host: View) {
    private val markerList = mutableListOf<Marker>()
    private val polylineList = mutableListOf<Polyline>()

    val markers: List<Marker> get() = markerList.toList()
    val polylines: List<Polyline> get() = polylineList.toList()
    var cameraTarget: LatLng? = null
        private set
    var cameraZoom: Float = 10f
        private set

    var myLocationStyle: MyLocationStyle? = null
    val uiSettings: UiSettings = UiSettings()
    var isMyLocationEnabled: Boolean = false

    fun clear() {
        markerList.clear()
        polylineList.clear()
        host.invalidate()
    }

    fun addMarker(options: MarkerOptions): Marker {
        val marker = Marker(options.position, options.snippet)
        markerList.add(marker)
        host.invalidate()
        return marker
    }

    fun addPolyline(options: PolylineOptions): Polyline {
        val line = Polyline(options.points, options.width, options.color)
        polylineList.add(line)
        host.invalidate()
        return line
    }

    fun moveCamera(update: CameraUpdate) {
        update.target?.let { cameraTarget = it }
        update.zoom?.let { cameraZoom = it }
        host.invalidate()
    }

    // No animation in the stand-in: the camera jumps straight to the new state.
    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun getMapContentApprovalNumber(): String = "地图审图号：示例（离线地图）"
}

class UiSettings {
    var isMyLocationButtonEnabled: Boolean = true
    var isZoomControlsEnabled: Boolean = true
    val zoomPosition: Int = 0
}

class CameraUpdate(val target: LatLng?, val zoom: Float?)

object CameraUpdateFactory {
    @JvmStatic
    fun zoomTo(zoom: Float): CameraUpdate = CameraUpdate(null, zoom)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng?, zoom: Float): CameraUpdate = CameraUpdate(latLng, zoom)
}
