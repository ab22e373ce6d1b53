package app.file.search

import app.archive.model.NameResolver
import base.storage.KeyValueStore
import app.fileinfo.Thumbnails
import common.util.StringUtil
import app.fileinfo.FileInfoRepo
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.CutShapeEx
import com.cf.jgpdf.repo.bean.FileInfoBean
import com.google.gson.Gson
import java.io.File

class FilePathResolver : NameResolver {

  /**
   * Returns the existing thumbnail's path, or creates one; null when no thumbnail file can be
   * derived.
   */
  override fun resolveName(file: File): String? {
    return Thumbnails.getThumbnailFile(file)?.run {
      if (!exists()) Thumbnails.createThumbnail(file) else absolutePath
    }
  }

  // Uses the saved cut-shape edit path of the most recently changed file,
  // falling back to that file's own path when none is stored or valid.
  override fun resolveName(fileList: List<FileInfoBean>): String? {
    // An empty list gives null; on equal lastTime the first such file wins.
    val favorite = fileList.maxByOrNull { it.lastTime }
    return favorite?.run {
      val json = KeyValueStore("new_cut_shape")
        .getString(fileId, "")
      val cutShape = Gson().fromJson(json, CutShapeEx::class.java)
      // A null parse result becomes a default instance, so only editPath decides the fallback.
      var result = (cutShape ?: CutShapeEx()).editPath
      if (result == null || !StringUtil.isValidPath(result!!)) {
        result = FileInfoRepo.getFile(fileId).absolutePath
      }
      result
    }
  }
}
