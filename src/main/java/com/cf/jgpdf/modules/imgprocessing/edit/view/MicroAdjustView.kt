/*
 * Shows three seek bars with text labels for adjustment values held as fractions scaled by 100.
 * setDate turns each fraction into an integer progress and label. Each SeekBarChangeHandler turns
 * progress back into a fraction for the listener. Reset replays the last array given to setDate.
 */
package com.cf.jgpdf.modules.imgprocessing.edit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.cf.jgpdf.databinding.ImgEditMicroAdjustViewBinding

class MicroAdjustView : FrameLayout {

    interface ProgressChangeListener {
        fun onProgressChanged2(index: Int, progress: Float)
        fun onProgressCommitted(index: Int, progress: Float)
    }

    var binding: ImgEditMicroAdjustViewBinding
    /**
     * Kept for the reset button, so setDate must run before reset is clicked.
     */
    private lateinit var initProgressList: FloatArray

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet, 0) {
        binding = ImgEditMicroAdjustViewBinding.inflate(LayoutInflater.from(context), null, false)

        addView(binding.root)
        binding.resetButton.setOnClickListener({
            setDate(initProgressList)
        })
    }


    fun setDate(initProgressList: FloatArray) {
        this.initProgressList = initProgressList
        // Needs at least three entries, and toInt truncates. For example, 0.456 becomes progress
        // 45.
        val a = (initProgressList!![0] * 100.0f).toInt()
        val b = (initProgressList!![1] * 100.0f).toInt()
        val c = (initProgressList!![2] * 100.0f).toInt()

        binding.progressTxtA.setText(a.toString())
        binding.progressTxtB.setText(b.toString())
        binding.progressTxtC.setText(c.toString())

        // Setting progress notifies any attached handler when the value changes, so the listener
        // also receives these values.
        binding.seekBarA.progress = a
        binding.seekBarB.progress = b
        binding.seekBarC.progress = c
    }


    fun setSeekBarListener(listener: ProgressChangeListener?) {
        binding.seekBarA.setOnSeekBarChangeListener(SeekBarChangeHandler(0, binding.progressTxtA, listener))
        binding.seekBarB.setOnSeekBarChangeListener(SeekBarChangeHandler(1, binding.progressTxtB, listener))
        binding.seekBarC.setOnSeekBarChangeListener(SeekBarChangeHandler(2, binding.progressTxtC, listener))
    }

    /**
     * One handler per bar, tagged with its index. Progress 37 is sent as 0.37. The commit on
     * release reuses the last value seen in onProgressChanged, which starts at 0.
     */
    class SeekBarChangeHandler(val index: Int, val txt: TextView, val listener: ProgressChangeListener?) : SeekBar.OnSeekBarChangeListener {
        private var lastProgress = 0.0f
        override fun onStartTrackingTouch(bar: SeekBar?) {}
        override fun onProgressChanged(bar: SeekBar?, i: Int, z: Boolean) {
            txt.text = "" + i
            lastProgress = i / 100.0f
            listener?.onProgressChanged2(index, lastProgress)
        }

        override fun onStopTrackingTouch(bar: SeekBar?) {
            listener?.onProgressCommitted(index, lastProgress)
        }
    }

}
