package token

/** A number-auth token with the time it was got. */
class TokenStore(val token: String, val time: Long = System.currentTimeMillis())
