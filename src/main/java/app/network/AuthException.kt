package app.network

/** A third-party login could not be made; [message] is its code ("89": no WeChat app id). */
class AuthException(message: String) : Exception(message)
