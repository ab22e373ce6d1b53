package app.archive.model

import com.cf.jgpdf.repo.bean.FileInfoBean
import java.io.File

/**
 * Picks a display name either for one file on disk or for a list of beans; null when there is
 * none.
 */
interface NameResolver {

    fun resolveName(file: File): String?

    fun resolveName(files: List<FileInfoBean>): String?

}
