/*
 * Settings row whose optional click callback receives its position and itself.
 */
package app.settings

class TextItem(title: String, clickable:Boolean, val onClick: ((Int, TextItem) -> Unit)?) : SettingsItem(
    ItemType.TEXT, title, clickable
)
