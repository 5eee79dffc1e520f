package subscribe.ui

/** What a dialog runs when its user asks for it (the network-error dialog's retry). */
typealias Callback = () -> Unit
