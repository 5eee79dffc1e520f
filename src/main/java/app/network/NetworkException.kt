package app.network

/** The server could not be reached or answered with an HTTP error ([code], -1 when there was no answer). */
class NetworkException(val code: Int) : Exception("network error $code")
