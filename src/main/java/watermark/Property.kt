package watermark

import android.net.Uri

/**
 * The value and isShow fields are mutable so that the parts can be edited in place after they are
 * built.
 */
data class Property(
  val type: PropertyType,
  var value: String,
  var isShow: Boolean = true,
  val isModified: Boolean = false,
  val uri:Uri? = null
)
