// Stand-in for the AMap (Gaode) map SDK's model classes, written for Robolectric tests.
// This is not the real SDK: the classes only hold the values the app passes in.
package com.amap.api.maps.model

data class LatLng(val latitude: Double, val longitude: Double)

class MarkerOptions {
    var position: LatLng? = null
        private set
    var snippet: String? = null
        private set

    fun position(latLng: LatLng): MarkerOptions = apply { position = latLng }
    fun snippet(text: String?): MarkerOptions = apply { snippet = text }
}

class Marker(val position: LatLng?, val snippet: String?)

class PolylineOptions {
    private val pointList = mutableListOf<LatLng>()
    val points: List<LatLng> get() = pointList.toList()
    var width: Float = 10f
        private set
    var color: Int = 0xFF000000.toInt()
        private set

    fun addAll(latLngs: Iterable<LatLng>): PolylineOptions = apply { pointList.addAll(latLngs) }
    fun width(w: Float): PolylineOptions = apply { width = w }
    fun color(c: Int): PolylineOptions = apply { color = c }
}

class Polyline(val points: List<LatLng>, val width: Float, val color: Int)

// Location-layer styling is accepted and not drawn by the stand-in.
class MyLocationStyle {
    fun interval(ms: Long): MyLocationStyle = this
    fun strokeColor(color: Int): MyLocationStyle = this
    fun radiusFillColor(color: Int): MyLocationStyle = this
    fun myLocationIcon(icon: BitmapDescriptor): MyLocationStyle = this
}

class BitmapDescriptor(val resId: Int)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromResource(resId: Int): BitmapDescriptor = BitmapDescriptor(resId)
}
