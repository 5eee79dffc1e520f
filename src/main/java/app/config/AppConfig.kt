package app.config

/** App-wide switches. */
object AppConfig {
    /** Dialogs with private content may be captured (screenshots, recordings); off in the shipped app. */
    var allowScreenshots = false
}
