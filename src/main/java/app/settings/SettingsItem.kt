/*
 * Base settings row: type picks the layout, and clickable shows the divider.
 */
package app.settings

open class SettingsItem(val type: ItemType, val title: String, val clickable: Boolean)
