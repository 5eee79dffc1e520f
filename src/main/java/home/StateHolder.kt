package home

/**
 * Mutable flag holder; it starts false.
 */
class StateHolder {
    var enabled: Boolean = false

}
