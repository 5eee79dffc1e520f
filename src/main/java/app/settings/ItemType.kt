/*
 * Kinds of settings row; their ordinals serve as SettingsAdapter view types.
 */
package app.settings

enum class ItemType {
    TEXT,
    Radio
}
