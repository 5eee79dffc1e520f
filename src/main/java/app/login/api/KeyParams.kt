/*
 * Carries a key with a flag that picks the debug base address.
 */
package app.login.api

data class KeyParams(
    /**密钥*/
    val key: String,
    /**是否使用debug的网址*/
    val useDebugBaseUrl: Boolean,
)
