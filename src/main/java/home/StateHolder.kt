/*
 * Holds a single mutable boolean flag that starts as false.
 */
package home

class StateHolder {
    var state: Boolean = false

}
