package errors

import android.util.Log

/** Stand-in for the crash-report service (its server can't be had here): a caught error is written to the log. */
object ErrorReporter {
    fun report(throwable: Throwable) {
        Log.e("ErrorReporter", "caught", throwable)
    }
}
