/*
 * Gives a document reader's content view a fixed background colour: when a FrameLayout is added
 * under the watched parent, its direct children are scanned for it.
 */
package app.reader

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class ReaderViewHierarchyListener : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewRemoved(parent: View?, child: View?) {}

    override fun onChildViewAdded(parent: View, childView: View) {
        if (childView is FrameLayout) {
            for (i in 0 until childView.childCount) {
                val v = childView.getChildAt(i)
                // Matching is by substring of the runtime simple class name, and the return stops
                // after the first match.
                if (v.javaClass.simpleName.contains("FileReaderContentView")) {
                    // FileReaderContentView
                    v.setBackgroundColor(Color.parseColor("#F3F4F7"))
                    return
                }
            }
        }
    }

}
