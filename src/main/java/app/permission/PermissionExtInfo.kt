package app.permission

//解释的标题和内容
data class PermissionExtInfo(val title: String, val message: String)
