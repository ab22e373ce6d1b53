package app.data.store

import app.common.util.CommonUtils
import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean

/**
 * Data the app keeps on the device between runs.
 */
object Storage {

    /**
     * The cloud conversions that were started and are not downloaded yet, kept as JSON in the
     * "doc_convert_record" store. A record is found again by its convertId.
     */
    object ConvertRecords {

        /**
         * Every stored record, or null when none was ever stored.
         */
        fun loadAll(): ArrayList<RecordBean>? = CommonUtils.loadConvertRecords()

        /**
         * Stores the record, in place of the stored one with the same convertId.
         */
        fun save(record: RecordBean) {
            CommonUtils.saveConvertRecord(record)
        }

        fun remove(record: RecordBean) {
            CommonUtils.removeConvertRecord(record)
        }
    }
}
