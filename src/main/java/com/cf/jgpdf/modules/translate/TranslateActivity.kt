/*
 * Hosts the translation screen: it sets up the title bar, places a TranslateFragment in the
 * container, and creates a TranslateViewModel scoped to this activity. The text to translate
 * arrives as an intent extra written by start() and is posted into the view model's sourceContent.
 * The translate config is fetched from the cloud API on the cloud executor. The result or error is
 * handed to consumers on the main thread, and the success consumer holds the view model.
 */
package com.cf.jgpdf.modules.translate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.TranslateActivityBinding
import com.cf.jgpdf.modules.ocr.bean.RecognizeResult
import com.cf.jgpdf.modules.translate.ui.TranslateFragment
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.RequestBaseBean
import app.translate.ui.TranslateBackClickListener
import app.translate.ui.TranslateConfigConsumer
import app.translate.ui.TranslateConfigErrorConsumer
import app.cloud.api.CloudClientHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TranslateActivity : BaseActivity() {

    lateinit var binding: TranslateActivityBinding
    lateinit var viewModel: TranslateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.translate_activity)
        // Scoped to this activity, so any fragment asking the activity's ViewModelProvider gets
        // this same instance and shares its state.
        viewModel = ViewModelProviders.of(this).get(TranslateViewModel::class.java)
        binding.titleBar.setBackIcon(TranslateBackClickListener(this))
        binding.titleBar.setTitle(R.string.translate)

        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and replacing it would discard the restored instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.translate_container, TranslateFragment())
                    .commitNow()
        }

        // Runs on every creation, including after rotation, so the extra is posted again each
        // time; a missing extra posts null.
        viewModel.sourceContent.postValue(intent.getStringExtra(EXTRA_TRANSLATE_SRC_CONTENT))

        // Query the translate config on the cloud executor and deliver it on the main thread
        val bean = RequestBaseBean()
        CloudClientHolder.prepareCloudApi(bean).queryTranslateCfg(bean)
                .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TranslateConfigConsumer(viewModel), TranslateConfigErrorConsumer)
    }


    companion object {
        private const val EXTRA_TRANSLATE_SRC_CONTENT = "extra_translate_src_content"

        fun start(activity: Activity, result: RecognizeResult) {
            val intent = Intent(activity, TranslateActivity::class.java)
            // Picks the typeset text when auto-typesetting was on, otherwise the raw recognized
            // text from before typesetting.
            if (result.isAutoTypeset) {
                intent.putExtra(EXTRA_TRANSLATE_SRC_CONTENT, result.recognizeResult)
            } else {
                intent.putExtra(EXTRA_TRANSLATE_SRC_CONTENT, result.recognizeResultBeforeTypeset)
            }
            activity.startActivity(intent)
        }
    }

}
