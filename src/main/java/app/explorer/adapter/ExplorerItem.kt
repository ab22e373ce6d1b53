/*
 * Holds a query result plus selection and pin flags, and ranks it: plain folders 1, archive
 * folders 0, anything else -1.
 */
package app.explorer.adapter

import app.archive.model.QueryResult

class ExplorerItem(
  @JvmField var data: QueryResult,
  @JvmField var selected: Boolean,
  @JvmField var pinned: Boolean
) {
  fun sortRank(): Int {
    return when {
      data.isDir && !data.isArchive -> 1
      data.isDir -> 0
      else -> -1
    }
  }
}
