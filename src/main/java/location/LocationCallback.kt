/*
 * Adapts the Tencent location listener to two plain callbacks, sending each update either to
 * onLocation or to onError.
 */
package location

import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener

class LocationCallback(
    private val onError: () -> Unit,
    private val onLocation: (TencentLocation) -> Unit
) : TencentLocationListener {

    /**
     * 当位置更新时，会调用该回调方法返回相应的位置
     *
     * 只有定位无错且带有 POI 列表时才回调定位结果，否则回调错误。
     *
     * @param reason           error说明
     */
    override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {

        // A null POI list also fails, since isEmpty() == false holds only for a non-null,
        // non-empty list; e.g. error 0 with no POIs calls onError.
        if (error == 0 && location != null && location.poiList?.isEmpty() == false) {
            onLocation(location)
        } else {
            onError()
        }
    }

    /**
     * 当获取的位置的卫星状态发生变化时，会回调该方法。
     */
    override fun onStatusUpdate(name: String?, status: Int, desc: String?) {
    }
}
