package watermark

import android.net.Uri

/**
 * The value and show fields are mutable so that the parts can be edited in place after they are
 * built.
 */
data class Property(
  val type: PropertyType,
  var value: String,
  var show: Boolean = true,
  val modified: Boolean = false,
  val uri:Uri? = null
)
