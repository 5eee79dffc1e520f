/*
 * Carries a single isBlack flag, false by default.
 */
package com.tools.pay.entity

data class StrategyResult(val isBlack: Boolean = false)
