/*
 * Locale.ROOT keeps a dot as the decimal separator: 1.5 and 2 give "1.500000, 2.000000".
 */
package geo

import android.content.Context
import java.util.Locale

/** Text of a position for the watermark's coordinate line. */
object AddressResolver {

    fun formatCoordinate(context: Context, latitude: Double, longitude: Double): String =
        String.format(Locale.ROOT, "%.6f, %.6f", latitude, longitude)
}
