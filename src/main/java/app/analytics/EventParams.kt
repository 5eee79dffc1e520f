package app.analytics

/** One parameter of a reported event. */
data class EventParams(val name: String, val value: String)
