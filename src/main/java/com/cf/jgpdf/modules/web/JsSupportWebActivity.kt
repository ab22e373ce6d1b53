/*
 * Hosts a WebViewFragment in an activity configured by a WebParams parcel sent under the
 * "web_param" extra. The static starters pack a URL and title into that parcel and launch the
 * activity. onCreate copies the parcel into fragment arguments and attaches the fragment under the
 * tag "cf_web_content", reusing one already registered under that tag. The fragment gets the first
 * chance at the back key, and the soft keyboard is hidden whenever the activity pauses.
 */
package com.cf.jgpdf.modules.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.modules.web.fragment.WebViewFragment
import com.cf.jgpdf.modules.web.model.WebParams
import app.common.util.CommonUtils
import app.util.Logger
import app.web.model.FlagSet

open class JsSupportWebActivity : BaseActivity() {
    private var webFragment: WebViewFragment? = null
    private var webParams: WebParams? = null

    companion object {
        @JvmStatic
        fun startWithUrlAndTitle(context: Context, url: String, title: String) {
            start(context, CommonUtils.buildWebParams {
                it.url = url
                it.title = title
            })
        }

        @JvmStatic
        fun start(context: Context, param: WebParams) {
            val intent = Intent(context, JsSupportWebActivity::class.java)
            intent.putExtra("web_param", param)
            // A context that is not an activity has no task to launch into, so NEW_TASK is needed;
            // from an activity the screen joins the caller's task.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        private val TAG = JsSupportWebActivity::class.java.simpleName

    }

    /**
     * Makes the bottom container visible and adds the view to fill it; each call adds another
     * child rather than replacing one.
     */
    public fun addBottomBarView(bottomBarView: View) {
        val container: RelativeLayout = findViewById<View>(R.id.web_bottom_container) as RelativeLayout
        container.setVisibility(View.VISIBLE)
        container.addView(
            bottomBarView,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity_base)

        webParams = intent.getParcelableExtra("web_param")

        // After recreation the fragment manager already holds the fragment, so looking it up by
        // tag avoids building a second instance.
        webFragment = supportFragmentManager.findFragmentByTag("cf_web_content") as WebViewFragment?

        if (webFragment == null) {
            val url = webParams?.url
            val title = webParams?.title?:""
            // Missing params fall back to source 0 and feature flags 0, while a missing URL is
            // passed on as null.
            val source = webParams?.source?:0
            val webFeature = webParams?.webFeature?:0
            val featureSet = FlagSet(webFeature)
            webFragment = WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString("load_url", url)
                    putString("web_title", title)
                    putString("load_data", "")
                    putInt("source", source)
                    putInt("web_view_feature", featureSet.flags)
                }

            }
        }

        // Only a fresh start adds the fragment; on recreation the fragment manager restores it
        // into the container itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.web_content, webFragment!!, "cf_web_content"
            ).commitAllowingStateLoss()
        }

        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Logger.log(TAG, "handle back")
            // The fragment is asked only while visible; a null fragment or a false result falls
            // through to the default back handling.
            val handled =
                if (webFragment?.isVisible == true) webFragment?.handleBackPressed() ?: false else false
            if (handled) {
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    public override fun onPause() {
        try {
            Logger.log(TAG, "hideInputMethod ")
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view the !! throws, and the catch below only logs it.
            val focus = this@JsSupportWebActivity.currentFocus
            imm.hideSoftInputFromWindow(
                focus!!.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (e: Exception) {
            Logger.log(TAG, "hideInputMethod error!")
        }
        // Called after the try block, so a failure while hiding the keyboard never skips the
        // lifecycle call.
        super.onPause()
    }
}
