/*
 * Opens a new archive. It first finds or creates the category folder the archive belongs under,
 * then may create the archive's own folder, copies each requested file into it and builds an
 * ArchiveResponse. ArchiveSession carries the user, the request, the category config and
 * currentFileId. Each step moves currentFileId down to the folder the next step writes into. Every
 * failure path returns Result2 with success false and no response.
 */
package app.archive.loader

import app.archive.FileCategory
import app.archive.label.FileTypeLabels
import app.archive.model.ArchiveRequest
import app.fileinfo.Thumbnails
import app.util.AppContextHolder
import app.fileinfo.FileInfoBuilder
import app.fileinfo.FileInfoRepo
import com.cf.jgpdf.generated.greendao.FileInfoBeanDao
import com.cf.jgpdf.modules.file.data.ArchiveResponse
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.repo.filecore.FileType
import java.io.File

class ArchiveOpenTask(archive: ArchiveRequest) : BaseTask<ArchiveOpenTask.Result2?>() {

    /**
     * Created when the task is constructed, from BaseTask's userId; every step of execute reads
     * and updates it.
     */
    private val session = ArchiveSession(userId, archive)

    override fun execute(): Result2? {
        var success = false
        // An unresolved type leaves success false, so the task returns a failed Result2 without
        // touching storage.
        val type = FileType.fromValue(session.archive.fileType.value)
        if (type != null) {
            val value = FileCategory.of(type)
            session.fileConfig = value
            if (value.isCategory) {
                // Category that holds files of this type, chosen by the type's enum position
                val config = when (type.ordinal) {
                    // Keys are enum ordinals, so reordering or inserting FileType constants
                    // changes which category is picked; ordinal 26 and any ordinal outside 23 to
                    // 46 fall to CATEGORY_NORMAL.
                    23 -> FileType.CATEGORY_NORMAL
                    24 -> FileType.CATEGORY_ID_CARD
                    25 -> FileType.CATEGORY_HOUSEHOLD
                    27 -> FileType.CATEGORY_PHOTO
                    28 -> FileType.CATEGORY_RECEIPT
                    29 -> FileType.CATEGORY_MATERIALS
                    30 -> FileType.CATEGORY_CONTRACT
                    31 -> FileType.CATEGORY_MANUSCRIPTS
                    32 -> FileType.CATEGORY_WHITE_BOARD
                    33 -> FileType.CATEGORY_CREDIT_CARD
                    34 -> FileType.CATEGORY_DRIVER_ID
                    35 -> FileType.CATEGORY_TEXTBOOK
                    36 -> FileType.CATEGORY_AWARD_PAPER
                    37 -> FileType.CATEGORY_DAILY_NOTE
                    38 -> FileType.CATEGORY_NOTE
                    39 -> FileType.CATEGORY_BLACK_BOARD
                    40 -> FileType.CATEGORY_FINE_ARTS
                    41 -> FileType.CATEGORY_BUSINESS_LICENSE
                    42 -> FileType.CATEGORY_OCR
                    43 -> FileType.CATEGORY_BUSINESS_CARD
                    44 -> FileType.CATEGORY_TRANSLATE
                    45 -> FileType.CATEGORY_EXCEL_OCR
                    46 -> FileType.CATEGORY_PDF_2_PIC
                    else -> FileType.CATEGORY_NORMAL
                }
                // CATEGORY_NORMAL skips the lookup, so that case always registers a new category
                // folder below.
                if (config != FileType.CATEGORY_NORMAL) {
                    // The FileType property is compared as a Byte, so the enum's value is narrowed
                    // before the query.
                    val typeValue = config.value.toByte()
                    val repo = FileInfoRepo.repo
                    val query = repo.fileInfoDao.queryByUserId(repo.userId)
                    query.where(FileInfoBeanDao.Properties.FileType.eq(typeValue))
                    val list = query.list().orEmpty()
                    if (list.isNotEmpty()) {
                        // Reuses whichever of the user's folders of this category type the query
                        // lists first.
                        session.currentFileId = list.first().fileId
                        success = true
                    }
                }
                if (!success) {
                    val categoryConfig = FileCategory.of(config)
                    val context = AppContextHolder.get()
                    // The folder name comes from the archive type's categoryNameRes, while access
                    // comes from the category's own config; with no resource the name is empty.
                    val name = if (session.fileConfig.categoryNameRes != null) {
                        context.resources.getString(session.fileConfig.categoryNameRes!!)
                    } else ""
                    val fileInfo = FileInfoBuilder().apply {
                        userId(session.userId)
                        isDir = true
                        // currentFileId is still empty at this point, so the category folder is
                        // registered with an empty parent id.
                        parentId(session.currentFileId)
                        access = categoryConfig.access
                        displayName(name)
                        fileType(config)
                    }.build()
                    success = FileInfoRepo.register(fileInfo)
                    if (success) {
                        session.currentFileId = fileInfo.fileId
                    }
                }
            } else {
                // Non-category archives have no category folder and go directly under the empty
                // parent id.
                session.currentFileId = ""
                success = true
            }
        }
        if (!success) {
            return Result2(false, null)
        }

        // The type is resolved again; null here makes payload null and the result a failure.
        val payload = FileType.fromValue(session.archive.fileType.value)?.let {
            // With needsRootDir the archive gets its own folder under the category, named after
            // the archive and carrying the password, or an empty string, as extra data; otherwise
            // files go straight into currentFileId.
            val fileId: String? = if (session.fileConfig.needsRootDir) {
                val dirFile = FileInfoBuilder().apply {
                    userId(session.userId)
                    isDir = true
                    parentId(session.currentFileId)
                    access = session.fileConfig.access
                    displayName(session.archive.name)
                    fileType(it)
                    extraData(session.archive.password.orEmpty())
                }.build()
                dirFile.parentId = session.currentFileId
                if (!FileInfoRepo.register(dirFile)) {
                    return@let null
                }
                dirFile.fileId
            } else {
                session.currentFileId
            }
            if (fileId == null) {
                return@let null
            }
            // From here currentFileId is the folder that receives the copies, and it is also the
            // id that extraData may return.
            session.currentFileId = fileId
            val filesInfo = mutableListOf<ResponseFileInfo>()
            for (requestFileInfo in session.archive.files) {
                val extensionName = File(requestFileInfo.path).extension
                // Every copied file gets the type's label as its display name.
                val defaultName = FileTypeLabels.getTypeName(it)
                val fileInfo = FileInfoBuilder().apply {
                    userId(session.userId)
                    isDir = false
                    displayName(defaultName)
                    parentId(session.currentFileId)
                    access = session.fileConfig.access
                    fileType(it)
                    extName = extensionName
                    srcPath = requestFileInfo.path
                    extraData(requestFileInfo.extras.orEmpty())
                }.build()
                // One failed copy discards the whole payload, so the task returns a failed
                // Result2.
                if (!FileInfoRepo.copyIn(requestFileInfo.path, fileInfo)) {
                    return@let null
                }
                // The response path is the absolute path of the stored copy returned by getFile,
                // not the source path.
                val originFile = FileInfoRepo.getFile(fileInfo.fileId)
                var thumb: String? = null
                if (session.archive.encrypted) {
                    // Thumbnails are made only for encrypted archives, and matches needs the whole
                    // extension in lower case: 'png' gets one, but 'PNG' or 'pngx' does not.
                    if (Regex("jpg|jpeg|png|webp").matches(originFile.extension)) {
                        thumb = Thumbnails.createThumbnail(originFile)
                    }
                }
                val responseFileInfo = ResponseFileInfo(
                    path = originFile.absolutePath,
                    type = it,
                    fileId = fileInfo.fileId,
                    previewPath = thumb,
                    extras = fileInfo.extraData,
                    lastTime = fileInfo.lastTime
                )
                filesInfo.add(responseFileInfo)
            }
            // Callers get the target folder id only when the category config asks for it.
            val extraData = if (session.fileConfig.includeParentId) session.currentFileId else null
            ArchiveResponse(it, extraData, filesInfo, session.archive.name, session.archive.password)
        }
        return if (payload != null) {
            Result2(true, payload)
        } else {
            Result2(false, null)
        }
    }

    /**
     * success is true exactly when response is non-null.
     */
    class Result2(
        val success: Boolean,
        val response: ArchiveResponse?,
    )
}
