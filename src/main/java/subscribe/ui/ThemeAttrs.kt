/*
 * Holds a one-entry attribute array, listDivider, for reading the theme's divider drawable.
 */
package subscribe.ui

/** The theme attribute list decorations read their divider drawable from. */
object ThemeAttrs {
    val attributes = intArrayOf(android.R.attr.listDivider)
}
