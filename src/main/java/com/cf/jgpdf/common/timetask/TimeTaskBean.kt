package com.cf.jgpdf.common.timetask

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as b

@Keep
class TimeTaskBean {

    @JvmField
    @b("task_id")
    var mTaskId: String? = null

    @JvmField
    @b("trigger_time")
    var mTriggerTime: String? = null

    @JvmField
    @b("repeat")
    var mRepeat: Boolean = false


    /**
     * Empty constructor lets an instance be built first and its fields filled afterwards.
     */
    constructor()

    constructor(taskId: String?, triggerTime: String?, repeat: Boolean) {
        mTaskId = taskId
        mTriggerTime = triggerTime
        mRepeat = repeat
    }

}
