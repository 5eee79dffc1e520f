/*
 * A pay order id with a QR code string; both are null by default.
 */
package com.tools.pay.entity

data class DouGongPayData(val payOrderId: String? = null, val qrCode: String? = null)
