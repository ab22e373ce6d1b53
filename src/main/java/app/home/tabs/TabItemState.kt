/*
 * Per-tab view state kept in TabViewModel; every tab starts visible.
 */
package app.home.tabs

class TabItemState {

    /**
     * 是否可见
     */
    var visible : Boolean = true
}
