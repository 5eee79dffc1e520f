/*
 * Lets tests act as the WeChat app on a Robolectric device. install registers WeChat's package so
 * the app finds WeChat installed. answer turns a sign-in intent that the app started into the
 * reply WeChat would send back, addressed to the app's own WXEntryActivity. account and the
 * running code count are shared by every answer, so codes differ across calls and across tests.
 */
package device

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Shadows.shadowOf

/**
 * Stand-in for WeChat on the device (a sign-in service that can't be had here): installed as its package, it answers
 * an app's sign-in request (the OpenSDK's SendAuth) with a code for the WeChat account signed in on this device,
 * delivered to the app's <package>.wxapi.WXEntryActivity with the extras and checksum that WeChat sends.
 */
object WeChat {
    const val PACKAGE = "com.tencent.mm"

    /** The WeChat account signed in on this device; the code carries it before its first '.'. */
    var account = "wxid_device"
    /**
     * Counts answers for the whole process and is never reset, so successive codes run account.1,
     * account.2 and so on.
     */
    private var codes = 0

    fun install(context: Context) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            applicationInfo = ApplicationInfo().apply { packageName = PACKAGE }
        })
    }

    /** WeChat's answer to [request], an intent the app started for WeChat; null when it is none of its sign-in requests. */
    fun answer(context: Context, request: Intent): Intent? {
        val extras = request.extras ?: return null
        if (request.component?.packageName != PACKAGE || extras.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_SENDAUTH) return null
        // The request is rebuilt from its extras so that the reply carries back the same state and
        // transaction.
        val asked = SendAuth.Req(extras)
        val resp = SendAuth.Resp().apply {
            errCode = BaseResp.ErrCode.ERR_OK
            code = "$account.${++codes}"
            state = asked.state
            transaction = asked.transaction
        }
        val content = "weixin://sendresp?appid=" + request.getStringExtra("_mmessage_appPackage")
        val version = extras.getInt("_mmessage_sdkVersion")
        // The checksum extra is computed from the same content, version and package put in the
        // other extras, so changing one of them alone makes them disagree.
        return Intent().setClassName(context.packageName, context.packageName + ".wxapi.WXEntryActivity")
            .putExtras(Bundle().also(resp::toBundle))
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", version)
            .putExtra("_mmessage_appPackage", PACKAGE)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, version, PACKAGE))
    }
}
