/*
 * Fixed watermark data for the home screen: three skin icon resource ids and the eleven watermark
 * entries for the model list, each pairing a drawable, a name string and a number.
 */
package home

import com.mivozo.camera.R
import app.watermark.ui.Watermark as WatermarkItem

object WatermarkDefaults {
    /**
     * A mutable list, so callers can change the icons at run time, unlike the read-only entry list
     * below.
     */
    val iconResIds = mutableListOf(R.drawable.ic_udc_skin_kuisu, R.drawable.ic_udc_skin_wangguan, R.drawable.ic_udc_skin_bianyue)

    /**
     * Third arguments run 0 to 10 in list order, the same codes WatermarkSelectHandler names; name
     * string suffixes do not follow that order, e.g. the entry with 1 uses watermark_type_7.
     */
    val watermarkItems = listOf(

        WatermarkItem(R.drawable.app_toolbar_img_01, R.string.watermark_type_0, 0),
        WatermarkItem(R.drawable.app_toolbar_img_02, R.string.watermark_type_7, 1),
        WatermarkItem(R.drawable.app_toolbar_shadow_01, R.string.watermark_type_2, 2),
        WatermarkItem(R.drawable.app_toolbar_shadow_02, R.string.watermark_type_8, 3),
        WatermarkItem(R.drawable.app_toolbar_shadow_03, R.string.watermark_type_3, 4),
        WatermarkItem(R.drawable.app_toolbar_img_03, R.string.watermark_type_1, 5),
        WatermarkItem(R.drawable.app_toolbar_shadow_04, R.string.watermark_type_6, 6),
        WatermarkItem(R.drawable.app_toolbar_img_04, R.string.watermark_type_4, 7),
        WatermarkItem(R.drawable.app_toolbar_img_05, R.string.watermark_type_sc, 8),
        WatermarkItem(R.drawable.app_toolbar_img_06, R.string.watermark_type_5, 9),
        WatermarkItem(R.drawable.app_menu_img_01, R.string.watermark_type_t, 10),
    )
}
