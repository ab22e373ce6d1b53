package com.cf.jgpdf.modules.pdf.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cf.jgpdf.databinding.PdfPreviewItemLayoutBinding
import java.io.File

/**
 * The pages of the previewed PDF, one rendered image per row. Each row's page label
 * ("page/pages") shows while the list scrolls.
 */
class PdfPreviewAdapter : RecyclerView.Adapter<PdfPreviewAdapter.PageHolder>() {

    /**
     * The page image paths in page order; set it, then notify.
     */
    var paths: List<String> = emptyList()

    private val scrolling = ObservableBoolean(false)

    fun setScrolling(scrolling: Boolean) {
        this.scrolling.set(scrolling)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val binding = PdfPreviewItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.setSelected(scrolling)
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val binding = holder.binding
        binding.pageLabel.text = "${position + 1}/${paths.size}"
        Glide.with(binding.previewImage.context)
            .load(File(paths[position]))
            .into(binding.previewImage)
        binding.executePendingBindings()
    }

    override fun getItemCount(): Int = paths.size

    class PageHolder(val binding: PdfPreviewItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
