/*
 * Reads device and app identifiers from system services and the package manager, and turns them
 * into one-way hex digests. getDeviceId feeds getAndroidId plus the package name through encodeId,
 * and each other call reads one value. Every String getter returns an empty string rather than
 * null.
 */
package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import java.security.MessageDigest

/** Device identity and version facts, as Android reports them. */
object DeviceUtils {

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The mobile network's operator code (MCC+MNC), empty without a SIM or telephony. */
    @JvmStatic
    fun getNetworkOperator(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperator ?: ""

    /** A stable id for this install: a digest of the Android id and the package. */
    @JvmStatic
    fun getDeviceId(context: Context): String = encodeId(getAndroidId(context) + context.packageName)

    /** One-way encoding of an identifier before it leaves the device (MD5, hex). */
    @JvmStatic
    fun encodeId(id: String?): String {
        // Null or empty input gives empty output, not the digest of an empty string.
        if (id.isNullOrEmpty()) return ""
        // Kotlin's toByteArray uses UTF-8, and each of MD5's 16 bytes prints as two lowercase hex
        // digits, so the result is always 32 characters.
        return MessageDigest.getInstance("MD5").digest(id.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    @JvmStatic
    fun getVersionCode(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode

    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** Android has no advertising id provider here, so the OAID is reported empty. */
    @JvmStatic
    fun fetchOaid(context: Context, callback: (String?) -> Unit) {
        // The callback runs at once, on the caller's thread, before this returns.
        callback("")
    }
}
