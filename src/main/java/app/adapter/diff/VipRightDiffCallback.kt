/*
 * Diffs VIP right entries using the bean's equals for both checks: equal beans are one unchanged
 * item, unequal ones a replacement.
 */
package app.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import com.cf.jgpdf.repo.mellazo.bean.VipRightInfoBean

class VipRightDiffCallback : DiffUtil.ItemCallback<VipRightInfoBean>() {
    override fun areItemsTheSame(oldItem: VipRightInfoBean, newItem: VipRightInfoBean): Boolean {
        return newItem == oldItem
    }

    override fun areContentsTheSame(oldItem: VipRightInfoBean, newItem: VipRightInfoBean): Boolean {
        return newItem == oldItem
    }
}
