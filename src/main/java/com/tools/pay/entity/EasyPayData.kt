/*
 * A pay order id with an H5 pay URL; both are null by default.
 */
package com.tools.pay.entity

data class EasyPayData(val payOrderId: String? = null, val h5PayUrl: String? = null)
