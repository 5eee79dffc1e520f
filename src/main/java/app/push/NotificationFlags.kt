/*
 * Holds one mutable enabled switch, false until set.
 */
package app.push

class NotificationFlags {
    var enabled: Boolean = false
}
