/*
 * An EventBus payload; PhotoListFragment reloads from page one only when needsRefresh is true.
 */
package app.team.ui

class PhotoUpdateEvent {

    /** 是否需要刷新 */
    var needsRefresh: Boolean = false

}
