/*
 * Fetches the package configuration from PaySdk and returns it untyped.
 */
package app.team.pay

import com.tools.pay.PaySdk

suspend fun queryPkgConfigCoroutine(): Any? {
    return PaySdk.queryPkgConfig()
}
