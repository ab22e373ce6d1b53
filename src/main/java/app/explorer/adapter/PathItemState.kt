/*
 * Pairs a query result with a current-directory flag, and can be printed by name and copied.
 */
package app.explorer.adapter

import app.archive.model.QueryResult
import common.util.StringUtil

class PathItemState(
  val item: QueryResult,
  var isCurrentDir: Boolean
) : Cloneable {
  override fun toString(): String {
    return StringUtil.newBuilder("PathItemState(name=")
      .append(item.source.displayName)
      .append(", isCurrentDir=").append(isCurrentDir)
      .append(')')
      .toString()
  }

  /**
   * Rebuilds the QueryResult from the original's fields, so the copy's isCurrentDir can change
   * without touching the original.
   */
  public override fun clone(): PathItemState {
    return PathItemState(
      QueryResult(item.childCount, item.source, item.thumbnail, item.isDir, item.isArchive),
      isCurrentDir
    )
  }
}
