package subscribe.ui

/** The multi-product page's load failed with [error]. */
class ErrorState(val error: Throwable) : BooleanStateBase()
