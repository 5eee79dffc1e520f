/*
 * Fields a request type doesn't use stay null. The resend request sets only phoneNumber.
 */
package com.callaren.phonelogin.data

/** Body of the login and SMS requests: the one-key token (type 7) or the phone number and code (type 8). */
class OneKeyLoginRequestBean : Bean {
    var accessToken: String? = null
    var phoneNumber: String? = null
    var verifyCode: String? = null
}
