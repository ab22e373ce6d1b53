/*
 * Callback receiving the chosen position and its SelectItem after a selection.
 */
package app.common.selectsingle

interface OnItemSelectListener {

    fun onItemSelected(position: Int, selectItem: SelectItem)

}
