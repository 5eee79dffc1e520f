/*
 * Pairs the addresses opened for the user and privacy agreements.
 */
package app.login.api

data class ProtocolParams(
    /**注册协议打开的网址*/
    val userProtocolUrl: String,
    /**隐私协议打开的网址*/
    val privacyProtocolUrl: String
)
