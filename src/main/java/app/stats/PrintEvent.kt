/*
 * Reports a print row from page, click, action, item and file size, with source fixed at 1 and
 * err_code at 0. Action, item and fileSize default to 0 when not given.
 */
package app.stats

class PrintEvent : BaseEvent("scanking_print") {

    companion object {
        /**
         * 打印事件上报
         */
        fun reportPrint(
            page: Int, click: Int, action: Int = 0, item: Int = 0,
            fileSize: Int = 0
        ) {
            PrintEvent().addFiled("page", page)
                .addFiled("click", click)
                .addFiled("action", action)
                .addFiled("flie_size", fileSize)
                .addFiled("item", item)
                .addFiled("source", 1)
                .addFiled("err_code", 0)//错误码
                .report()
        }
    }
}
