/*
 * Lets the user crop a signature from an album picture. openAlbumGetSignature stores the caller's
 * callback in the companion and starts a single-image picker. The picker's callback opens this
 * activity, which decodes the image at screen size, places an initial crop box and wires the title
 * bar and buttons. loadBitmapAsync runs the crop off the main thread and hands the result or error
 * to the consumers. The stored callback is cleared once the activity finishes.
 */
package com.cf.jgpdf.modules.signature

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import app.util.BitmapDecoder
import app.common.device.DeviceUtils
import app.signature.SignatureCloseClickListener
import app.signature.SignatureConfirmClickListener
import app.signature.SignatureCropCallable
import app.signature.SignatureErrorConsumer
import app.signature.SignatureResultConsumer
import app.signature.SignatureRotateClickListener
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.SignatureActivityBinding
import com.cf.jgpdf.modules.imagepicker.ImagePicker2
import com.cf.jgpdf.modules.imgprocessing.edit.dataex.CutShapeEx
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SignatureActivity : BaseActivity() {
    lateinit var vBinding: SignatureActivityBinding
    var imagePath: String = ""
    var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vBinding = SignatureActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(vBinding.root)
        // Throws if the extra is absent. In the shown code it is set by
        // OpenAlbumGetSignatureCallback.
        imagePath = intent.getStringExtra("extra_ori_pic_path")!!
        val size = DeviceUtils.screenSize()
        // Decoding is bounded by the screen size. If it yields null, no image or crop shape is
        // set.
        bitmap = BitmapDecoder.decode(imagePath, size.width, size.height)
        bitmap?.let {
            val w = it.width
            val h = it.height
            val shape = CutShapeEx(w, h)
            // The crop box is centred, half the bitmap wide and a quarter of the width tall. For a
            // 1000x800 bitmap: edgeW 500, edgeH 250, l 250, t 275.
            val edgeW = w / 2f
            val edgeH = edgeW / 2f
            val l = (w - edgeW) / 2f
            val t = (h - edgeH) / 2f
            // Corner order is top-left, top-right, bottom-left, bottom-right.
            val arr = floatArrayOf(
                    l, t, l + edgeW, t,
                    l, t + edgeH, l + edgeW, t + edgeH
            )
            shape.setPoints(arr, w, h)
            shape.rotation = BitmapDecoder.readRotation(imagePath)
            vBinding.signaturePicEditView.imageView.setImageBitmap(it)
            vBinding.signaturePicEditView.editor.setCutShape(shape, it)
        }
        vBinding.signatureTitleBar.setBackIcon(SignatureCloseClickListener(this))
        vBinding.signatureTitleBar.setTitle(R.string.common_signature)
        vBinding.signatureRotation.setOnClickListener(SignatureRotateClickListener(this))
        vBinding.signatureConfirm.setOnClickListener(SignatureConfirmClickListener(this))
    }

    override fun onPause() {
        super.onPause()
        // Cleared only when finishing, so a pause that keeps the activity alive keeps the bitmap
        // and callback.
        if (isFinishing) {
            bitmap = null
            resultCallback = null
        }
    }

    companion object {

        /**
         * Static slot, so only one pending callback exists at a time, and a new
         * openAlbumGetSignature call replaces it.
         */
        var resultCallback: ((Bitmap)->Unit)? = null

        /**
         * Lets the user pick one picture from the album, crop the signature out of it here, and
         * hands the cropped bitmap to callback.
         */
        fun openAlbumGetSignature(activity: Activity, callback: (Bitmap) -> Unit) {
            resultCallback = callback
            val imagePicker = ImagePicker2.create(activity, OpenAlbumGetSignatureCallback(activity))
            imagePicker.config.run {
                showCamera = false
                showGif = false
                multiSelect = false
                selectLimit = 1
            }
            imagePicker.start()
        }

        /**
         * The subscription is not kept, so it is not disposed when the activity finishes.
         */
        fun loadBitmapAsync(activity: SignatureActivity) {
            Observable.fromCallable(
                    SignatureCropCallable(activity)
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            SignatureResultConsumer(activity),
                            SignatureErrorConsumer(activity)
                    )
        }
    }

}
