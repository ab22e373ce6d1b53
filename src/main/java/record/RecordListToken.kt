/*
 * Captures List<RecordBean> as a Gson TypeToken for deserializing record lists.
 */
package record

import com.cf.jgpdf.modules.talrotor.datamgr.bean.RecordBean
import com.google.gson.reflect.TypeToken

class RecordListToken : TypeToken<List<RecordBean>>() {}
