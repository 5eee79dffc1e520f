/*
 * Three shared marker symbols for the registration, completed and cancelled states.
 */
package app.select

import app.internal.Symbol

object SelectStates{
    @JvmField
    val REG_STATE: Symbol = Symbol("STATE_REG")
    @JvmField
    val COMPLETED_STATE: Symbol = Symbol("STATE_COMPLETED")
    @JvmField
    val CANCELLED_STATE: Symbol = Symbol("STATE_CANCELLED")
}
