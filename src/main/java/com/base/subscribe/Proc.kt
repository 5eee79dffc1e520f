package com.base.subscribe

/** A callback that takes one value. */
typealias Proc<T> = (T) -> Unit
