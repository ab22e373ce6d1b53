/*
 * Supplies ViewPager2 with one page per drawable in a fixed list. Each page inflates
 * WelcomeAdapterBinding and shows that page's image. The item count equals the list size, and the
 * activity uses it to detect the last page.
 */
package com.cf.jgpdf.main.welcome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.WelcomeAdapterBinding

class WelcomeAdapter :
    RecyclerView.Adapter<WelcomeAdapter.ViewHolder>() {

    private val list by lazy {
        arrayListOf(
            R.drawable.welcome_page1,
            R.drawable.welcome_page2,
            R.drawable.welcome_page3,
        )
    }


    class ViewHolder(val binding: WelcomeAdapterBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WelcomeAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // Position is used directly as the list index, so it must be in 0 until size.
            image.setImageResource(list[position])
        }
    }

    override fun getItemCount() = list.size
}
