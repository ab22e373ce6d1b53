package app.core.main.module.tabfile.factory

import app.archive.model.NameResolver
import app.explorer.adapter.ExplorerItem
import app.file.search.FilePathResolver
import app.pdf.core.modules.file.entry.FileEntry
import app.pdf.core.modules.tabfile.item.FileItem
import com.cf.jgpdf.repo.bean.FileInfoBean
import java.io.File

/**
 * Makes the rows of the file tab: as the list tasks' name resolver it gives each entry its
 * thumbnail (the edited image of a page, the newest page of a document), and it turns a list
 * entry into the item its layout binds.
 */
class FileItemFactory(private val resolver: NameResolver = FilePathResolver()) : NameResolver {

    override fun resolveName(file: File): String? = resolver.resolveName(file)

    override fun resolveName(files: List<FileInfoBean>): String? = resolver.resolveName(files)

    /**
     * A checked entry is a pinned one; the check box shows while the entry is selected.
     */
    internal fun create(item: ExplorerItem): FileItem =
        FileItem(FileItem.State(FileEntry.of(item.data), item.pinned, item.selected))
}
