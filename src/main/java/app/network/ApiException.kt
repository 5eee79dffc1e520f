package app.network

/** The server answered but refused; [message] is its code (e.g. "9200" team full, "9201" wrong invite code). */
class ApiException(message: String) : Exception(message)
