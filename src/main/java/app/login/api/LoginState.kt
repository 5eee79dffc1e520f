package app.login.api

/** The one-key login's last state code; -1 until a login ran. */
class LoginState(var state: Int)
