/*
 * Builds a PictureBean for a file and finds its edited copy, using crop and watermark JSON stored
 * in two KeyValueStore namespaces under the file's id. Every method reads the store and parses
 * with Gson again on each call, so nothing is cached between calls.
 */
package app.image

import base.storage.KeyValueStore
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.file.data.ResponseFileInfo
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.CutShapeEx
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.WaterMarkInfoEx
import com.cf.jgpdf.modules.photograph.PictureBean
import com.google.gson.Gson
import java.io.File

class EditedImageResolver {
    fun createPictureBean(file:ResponseFileInfo,pictureFrom: Mode.PictureFrom):PictureBean{
        val bean = PictureBean()
        bean.title = file.path
        bean.pictureFrom = pictureFrom
        bean.pictureId = file.fileId

        //剪切
        var js = KeyValueStore("new_cut_shape").get(file.fileId, "")
        // When no crop shape is stored, or the stored text does not parse to an object, the elvis
        // supplies a default CutShapeEx, so cutShape is never null.
        bean.cutShape = Gson().fromJson(js, CutShapeEx::class.java) ?: CutShapeEx()

        //水印
        js = KeyValueStore("new_watermark_name").get(file.fileId, "")
        // This has no fallback, unlike the crop shape, so waterMarkInfo can be null when no
        // watermark was saved.
        bean.waterMarkInfo = Gson().fromJson(js, WaterMarkInfoEx::class.java)
        return bean
    }

    fun getEditedPath(file:ResponseFileInfo):String {
        val js = KeyValueStore("new_cut_shape").get(file.fileId, "")
        val cut = Gson().fromJson(js, CutShapeEx::class.java) ?: CutShapeEx()
        // The edited path is used only if that file still exists on disk; otherwise the original
        // path is returned.
        if (File(cut.editPath).exists()) {
            return cut.editPath
        }
        return file.path
    }

    fun hasEditedFile(file:ResponseFileInfo):Boolean {
        val js = KeyValueStore("new_cut_shape").get(file.fileId, "")
        val cut = Gson().fromJson(js, CutShapeEx::class.java) ?: CutShapeEx()
        // Uses the same lookup and existence check as getEditedPath, so this is true exactly when
        // getEditedPath would return the edited path.
        if (File(cut.editPath).exists()) {
            return true
        }
        return false
    }
}
