/*
 * Maps any list, whatever it contains, to a PermissionExtInfo built from the two stored strings.
 */
package app.media

import app.permission.PermissionExtInfo

class NamedRequestMapper(private val first: String, private val second: String): (List<*>) -> PermissionExtInfo {
    override fun invoke(p1: List<*>): PermissionExtInfo = PermissionExtInfo(first, second)
}
