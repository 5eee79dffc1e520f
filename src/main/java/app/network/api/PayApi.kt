package app.network.api

/**
 * The app server's pay interface, made by Retrofit in [app.pay.ui2.PayApiModule]; nothing in the app calls a request
 * of it.
 */
interface PayApi
