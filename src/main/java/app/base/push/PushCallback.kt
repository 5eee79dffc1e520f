/*
 * A one-method callback, usable as a Kotlin lambda, that gets back the list of channels.
 */
package app.base.push

/** Gets what a push request sent. */
fun interface PushCallback {
    fun onResult(result: ArrayList<Any>?)
}
