package app.config.modules.imagepicker.listener

import com.cf.jgpdf.modules.imagepicker.model.Folder

/**
 * A folder picked in the picker's folder list.
 */
interface FolderClickListener {
    fun onFolderClick(folder: Folder)
}
