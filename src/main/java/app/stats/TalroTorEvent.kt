/*
 * Reports a document conversion row with VIP status, operation type, action, error code, file
 * size, page count, MD5, path and source. report forwards every argument to reportTalroTor.
 */
package app.stats

class TalroTorEvent : BaseEvent("scanking_doc_convert") {

    companion object {
        fun reportTalroTor(
            cType: Int, action: Int, source: Byte, fileSize: Int,
            fileMD5: String = "", filePage: Int = 0, errCode: Int = 0, filePath: String = ""
        ) {
            // cType and action are narrowed with toByte, so values past 127 wrap; for example, 200
            // becomes -56.
            TalroTorEvent().withVipStatus()
                .addFiled("c_type", cType.toByte()) //操作主类型
                .addFiled("action", action.toByte()) //行为动作
                .addFiled("err_code", errCode) //错误码
                .addFiled("file_size", fileSize) //文件大小
                .addFiled("file_page", filePage) //文档页数
                .addFiled("file_md5", fileMD5) //文档MD5值
                .addFiled("file_path", filePath) //文档路径
                .addFiled("source", source) //触发来源
                .report()
        }

        fun report(
            cType: Int, action: Int, source: Byte, fileSize: Int,
            fileMD5: String = "", filePage: Int = 0, errCode: Int = 0, filePath: String = ""
        ) = reportTalroTor(cType, action, source, fileSize, fileMD5, filePage, errCode, filePath)
    }
}
