package app.phonelogin.ui

/**
 * 单例对象
 */
internal val warn: NetworkStateMonitor by lazy { NetworkStateMonitor() }
