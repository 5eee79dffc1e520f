package app.pay.ui2

/** Hands on the component that made it ([PayApiModule.getAdapter]). */
class StringBuilderHelper(val module: PayApiModule)
