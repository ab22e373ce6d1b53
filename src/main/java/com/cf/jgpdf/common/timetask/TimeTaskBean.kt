/*
 * Holds one timed task's id, trigger time and repeat flag. SerializedName maps each field to a
 * JSON key for Gson, and Keep stops shrinking from removing the class.
 */
package com.cf.jgpdf.common.timetask

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class TimeTaskBean {

    @JvmField
    @SerializedName("task_id")
    var mTaskId: String? = null

    @JvmField
    @SerializedName("trigger_time")
    var mTriggerTime: String? = null

    @JvmField
    @SerializedName("repeat")
    var mRepeat: Boolean = false


    /**
     * The no-argument constructor lets Gson create an instance before it fills the fields from
     * JSON.
     */
    constructor()

    constructor(taskId: String?, triggerTime: String?, repeat: Boolean) {
        mTaskId = taskId
        mTriggerTime = triggerTime
        mRepeat = repeat
    }

}
