/*
 * Builds one PermissionExtInfo from string resources, the second formatted with a third string,
 * for any list of permission names, which it ignores.
 */
package location

import com.mivozo.camera.location.LocationListActivity
import app.permission.PermissionExtInfo

class DialogContentFactory(
    private val activity: LocationListActivity
) : (List<String>) -> PermissionExtInfo {

    // 定位权限说明弹窗的标题和内容
    override fun invoke(it: List<String>) = PermissionExtInfo(
        activity.getString(2131951823),
        activity.getString(2131951822, activity.getString(2131951733))
    )
}
