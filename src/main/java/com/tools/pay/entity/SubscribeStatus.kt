/*
 * A package name, a token and an isSign flag, which is false by default.
 */
package com.tools.pay.entity

data class SubscribeStatus(val pkg: String? = null, val token: String? = null, val isSign: Boolean = false)
