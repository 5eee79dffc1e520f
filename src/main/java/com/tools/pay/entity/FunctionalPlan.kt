/*
 * A plan with an id, a name and a list of function strings.
 */
package com.tools.pay.entity

data class FunctionalPlan(val id: Long = 0, val name: String? = null, val functions: List<String>? = null)
