/*
 * Share action entry whose identity rests on actionName alone.
 */
package app.share.model

import androidx.annotation.RawRes
import com.cf.jgpdf.share.model.ActionName

class ActionModel(val actionName: ActionName) {
    var label: String? = null
    @RawRes
    var rawResId: Int? = 0

    /**
     * label and rawResId are ignored, so two models with the same actionName are equal and
     * collapse into one in sets or map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ActionModel) {
            return false
        }
        return this.actionName == other.actionName
    }

    override fun hashCode(): Int {
        return this.actionName.hashCode()
    }

    override fun toString(): String {
        return "ActionModel(actionName=" + this.actionName + ")"
    }
}
