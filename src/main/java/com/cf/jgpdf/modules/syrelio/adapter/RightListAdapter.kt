/*
 * Lists VIP rights, each row showing an icon, a title and a subtitle from a VipRightInfoBean.
 * ListAdapter diffs submitted lists with VipRightDiffCallback, and rows are filled by hand instead
 * of through binding variables.
 */
package com.cf.jgpdf.modules.syrelio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.diff.VipRightDiffCallback
import app.image.ImageLoader
import com.cf.jgpdf.databinding.SyreLioLayoutRightItemBinding
import com.cf.jgpdf.modules.appcorewraper.ScaleType
import com.cf.jgpdf.repo.mellazo.bean.VipRightInfoBean

class RightListAdapter : ListAdapter<VipRightInfoBean, RecyclerView.ViewHolder>(VipRightDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams
        // from the RecyclerView.
        val binding = SyreLioLayoutRightItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vipRightInfo = getItem(position)
        (holder as ViewHolder).binding.run {
            // The icon goes through ImageLoader with CENTER_CROP, and both texts are set on every
            // bind.
            ImageLoader.loadImageOptions(vipRightInfo.icon, syreLioRightIvIcon, ScaleType.CENTER_CROP)
            syreLioRightTvTitle.text = vipRightInfo.title
            syreLioRightTvSubtitle.text = vipRightInfo.subtitle
        }
    }

    class ViewHolder(val binding: SyreLioLayoutRightItemBinding) : RecyclerView.ViewHolder(binding.root)
}
