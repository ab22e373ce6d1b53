/*
 * Reports a PDF action row with VIP status and the current picture mode name, read from
 * memoryCache at call time. It also carries the source, action, signature, watermark, encryption
 * and conversion bytes. obtain and navigate forward their arguments unchanged to reportPdf.
 */
package app.stats

import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper

/**
 * PDF事件
 */
class PdfEvent : BaseEvent("scanking_pdf") {

    companion object {
        fun reportPdf(
            source: Byte, action: Byte, mark: Byte,
            encrypt: Byte, signature: Byte, talroTor: Byte
        ) {
            // talroTor is sent under the doc_convert key. Fields are added in a different order
            // from the parameters, but each value keeps its own key.
            PdfEvent()
                .withVipStatus()
                .addFiled("picmode", GCoreWrapper.getInstance().memoryCache.pictureMode.name)
                .addFiled("source", source) //触发来源
                .addFiled("action", action) //行为动作
                .addFiled("signature", signature) //签名
                .addFiled("mark", mark) //是否选择水印
                .addFiled("encrpt", encrypt) //是否加密
                .addFiled("doc_convert", talroTor) //是否同时添加文档转换
                .report()
        }

        // Called by these names as well.
        fun obtain(
            source: Byte, action: Byte, mark: Byte,
            encrypt: Byte, signature: Byte, talroTor: Byte
        ) = reportPdf(source, action, mark, encrypt, signature, talroTor)

        fun navigate(
            source: Byte, action: Byte, mark: Byte,
            encrypt: Byte, signature: Byte, talroTor: Byte
        ) = reportPdf(source, action, mark, encrypt, signature, talroTor)
    }
}
