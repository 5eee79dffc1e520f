/*
 * Groups a nullable list of FunctionalPlan entries.
 */
package com.tools.pay.entity

data class FunctionalPlanGroup(val plans: List<FunctionalPlan>? = null)
