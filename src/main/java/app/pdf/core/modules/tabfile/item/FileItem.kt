package app.pdf.core.modules.tabfile.item

import app.pdf.core.modules.file.entry.FileEntry

/**
 * The item variable of tab_file_recycle_item_file_item: [file] holds the entry and its
 * selection state.
 */
class FileItem(@JvmField val file: State) {

    /**
     * [selectMode] shows the check box; [checked] is its state.
     */
    class State(
        @JvmField val entry: FileEntry,
        @JvmField val checked: Boolean,
        @JvmField val selectMode: Boolean,
    )
}
