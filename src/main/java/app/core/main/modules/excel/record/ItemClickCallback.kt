package app.core.main.modules.excel.record

/**
 * A tap on a row of the table recognition records, with the row's result id and title.
 */
interface ItemClickCallback {
    fun onItemClick(itemId: String, itemTitle: String)
}
