/*
 * Listener interface that reports a changed time as a Long.
 */
package app.filter

interface TimeCallback {
    fun onTimeChanged(time: Long)
}
