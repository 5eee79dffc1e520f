package com.tools.pay.entity

/** Per-package settings from the server. */
data class PkgConfig(val agreeButton: Boolean = false)
