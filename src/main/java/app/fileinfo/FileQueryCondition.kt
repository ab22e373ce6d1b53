/*
 * Holds the filters and paging for FileInfoRepo.query; null or -1 marks a field as unset.
 */
package app.fileinfo

class FileQueryCondition {
    var parentId: String? = null
    var displayName: String? = null
    var fileType = -1
    var isDir: Boolean? = null
    var offset = -1
    var limit = -1
}
