package app.config

/** App-wide switches. */
object AppConfig {
    /** Dialogs with private content may be captured (screenshots, recordings); off in the shipped app. */
    var allowScreenshots = false

    /** One server for all of the app's hosts (pay, notices, event reports, app server); empty: each keeps its own. */
    var serverUrl = ""

    /** WeChat's app id for this app (not in the tree): the WeChat sign-in asks WeChat with it; empty: no sign-in. */
    var wxAppId = ""
}
