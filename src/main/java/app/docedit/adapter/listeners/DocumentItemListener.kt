/*
 * Callback that the document adapter's row listeners report taps and long presses to.
 */
package app.docedit.adapter.listeners

import com.cf.jgpdf.modules.docedit.bean.DocumentBean

interface DocumentItemListener {
    fun onItemLongClick(position: Int, bean: DocumentBean)
    fun onItemClick(position: Int, bean: DocumentBean)
}
