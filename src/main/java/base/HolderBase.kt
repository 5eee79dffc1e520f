/*
 * Fixes the preferences file name for every subclass and passes the type code through to BasePrefs
 * unchanged.
 */
package base

import app.prefs.BasePrefs

/**
 * A store of [BasePrefs] as the phone login's pieces make it ([app.phonelogin.ui.SingletonHolder]): type 1 opens the
 * phone login's device-uuid file, whose name this gives.
 */
abstract class HolderBase(type: Int) : BasePrefs(type) {
    override fun getPrefsName(): String = "sp_phone_login_device_uuid"
}
