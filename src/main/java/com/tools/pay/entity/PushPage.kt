/*
 * Generic wrapper holding one page's data of any type, null when absent.
 */
package com.tools.pay.entity

data class PushPage<T>(val data: T? = null)
