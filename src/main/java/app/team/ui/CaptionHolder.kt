/*
 * Holds one nullable title that can change, and it stays null until a caller sets it.
 */
package app.team.ui

class CaptionHolder {

    /** 标题内容 */
    var title: String? = null

}
