/*
 * Two fixed environments, Production and SandBox, as singleton objects of a sealed class.
 */
package com.tools.pay

/** The server environment the SDK talks to. */
sealed class Env

object Production : Env()

object SandBox : Env()
