/*
 * Settings row with a mutable checked flag and an optional change callback.
 */
package app.settings

class RadioItem(title: String, var checked: Boolean, val onCheckedChange: ((Int, Boolean) -> Unit)?) : SettingsItem(ItemType.Radio, title, true)
