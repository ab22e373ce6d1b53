/*
 * Runs the image picker screen for a caller and returns the chosen images through a callback.
 * create stores the callback in the companion and returns a launcher. The launcher starts this
 * activity, which forwards its config to ImagePickerActivity. On an OK result it hands the list to
 * the callback once, then clears it. The callback is one static slot, so a second create before
 * the result replaces the first.
 */
package com.cf.jgpdf.modules.imagepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.main.modules.picker.ActivityAction
import com.cf.jgpdf.modules.imagepicker.model.Config
import com.cf.jgpdf.modules.imagepicker.model.Image
import com.cf.jgpdf.modules.imagepicker.ui.imagepicker.ImagePickerActivity
import java.util.ArrayList

class ImagePicker2 : Activity() {
    private var selectedImages = ArrayList<Image>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            val images: ArrayList<Image> = data.getParcelableArrayListExtra("ImagePickerImages")!!
            selectedImages = images
            resultCallback?.invoke(images)
            resultCallback = null
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every result, including cancel, so this activity closes once the picker
        // returns; on cancel the callback is never called.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = intent.getParcelableExtra<Config>("ImagePickerConfig")
        val intent = Intent(this, ImagePickerActivity::class.java)
        intent.putExtra("ImagePickerConfig", config)
        startActivityForResult(intent, 100)
    }


    override fun onDestroy() {
        super.onDestroy()
        resultCallback = null
    }

    companion object {
        private var resultCallback: ((ArrayList<Image>) -> Unit)? = null

        fun create(activity: Activity, callback: ((ArrayList<Image>) -> Unit)): ActivityAction {
            resultCallback = callback
            return PickerLauncher(activity)
        }
    }

    class PickerLauncher(private val activity: Activity) : ActivityAction(activity) {
        override fun launch() {
            activity.startActivity(Intent(activity, ImagePicker2::class.java).apply {
                putExtra("ImagePickerConfig", config)
            })
        }
    }
}
