/*
 * Wraps one optional authInfo string, null by default.
 */
package com.tools.pay.entity

data class AlipayAuthInfo(val authInfo: String? = null)
