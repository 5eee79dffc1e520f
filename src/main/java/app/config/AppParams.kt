package app.config

/** What the app hands to its native helper at start: the install's token. */
data class AppParams(val token: String)
