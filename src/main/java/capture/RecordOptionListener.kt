/*
 * Start and stop take a callback, so the panel updates itself only when the listener calls back.
 * Pause and resume take no callback.
 */
package capture

/** The video panel's controls (RecordOptionView); [onStartRecord] and [onStopRecord] get the panel's own update to run. */
interface RecordOptionListener {
    fun onWatermarkClick()
    fun onSwitchCameraClick()
    fun onStartRecord(started: () -> Unit)
    fun onStopRecord(stopped: () -> Unit)
    fun onPauseRecord()
    fun onResumeRecord()
}
