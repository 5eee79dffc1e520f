package com.product.base.network.exception

/** The team server answered with an HTTP status other than success. */
class StatusCodeException(val statusCode: Int, message: String? = null) : Exception(message ?: "HTTP $statusCode")
