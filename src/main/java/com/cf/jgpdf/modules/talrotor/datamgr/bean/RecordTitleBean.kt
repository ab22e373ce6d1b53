/*
 * Pairs a conversion status with a count, and picks the title once from the status: 3 success, 1
 * or 2 in progress, any other value such as -3 failed.
 */
package com.cf.jgpdf.modules.talrotor.datamgr.bean

import com.cf.jgpdf.R
import common.util.StringUtil

class RecordTitleBean( val status: Int, var number: Int) {

    var title: String = setTitleText(status)

    private fun setTitleText(status: Int): String {
        val desc = when (status) {
            3 -> {
                StringUtil.getString(R.string.convert_success)
            }
            1, 2 -> {
                StringUtil.getString(R.string.convert_doing)
            }
            else -> {
                StringUtil.getString(R.string.convert_failed)
            }
        }
        return desc
    }

}
