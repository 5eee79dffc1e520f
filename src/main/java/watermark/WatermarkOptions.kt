/*
 * Holds one switch that marks whether the watermark feature is on.
 */
package watermark

class WatermarkOptions {
    /**
     * 功能是否开启
     */
    @JvmField
    var enabled = false
}
