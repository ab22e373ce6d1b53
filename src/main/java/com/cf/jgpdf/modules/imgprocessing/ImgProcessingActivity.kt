/*
 * Hosts the image processing screens. start() puts the pictures, archive id and update flag into
 * the intent, and onCreate copies them into the shared ImgProcessingVM together with a new
 * ImgEditController. It then shows either the puzzle preview fragment or the crop fragment,
 * depending on certificate mode. Back presses go first to the visible fragments, then to the
 * fragment back stack, and finally to the activity. onDestroy empties the controller's bitmap
 * cache.
 */
package com.cf.jgpdf.modules.imgprocessing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProviders
import app.crop.imaging.CertificateModeUtils
import app.config.base.ui.page.back.BackPressHandler
import app.util.Logger
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.ImgProcessingActivityBinding
import com.cf.jgpdf.modules.imgprocessing.edit.control.ImgEditController
import com.cf.jgpdf.modules.imgprocessing.edit.ui.ImgEditFragment
import com.cf.jgpdf.modules.imgprocessing.preview.ImgPuzzleFragment
import com.cf.jgpdf.modules.photograph.PictureBean

//#########################################################################################
//###                    文档裁切及以下功能的 主activity (页面切换与管理) 
//#########################################################################################
class ImgProcessingActivity : BaseActivity() {

	/**
	 * While this is true, dispatchTouchEvent consumes every touch, so no view receives it.
	 */
	var touchBlocked : Boolean = false

	lateinit var viewModel: ImgProcessingVM
	lateinit var binding: ImgProcessingActivityBinding

	companion object {
		/**
		 * These extra keys must match the ones read in onCreate, where a missing update flag is
		 * read as true.
		 */
		fun start(context: Context, archiveId: String?, pictures: ArrayList<PictureBean>, isUpdate : Boolean) {
			val intent = Intent(context, ImgProcessingActivity::class.java)
			intent.putExtra("extra_pictures", pictures)
			intent.putExtra("extra_archiveId", archiveId)
			intent.putExtra("extra_is_update", isUpdate)
			context.startActivity(intent)
		}
	}
	
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
		// while blocked, every touch is consumed here
		if (touchBlocked) {
			return true
		}
		return super.dispatchTouchEvent(ev)
	}
	
	override fun onBackPressed() {
		var handled = false
		val fragManager = supportFragmentManager
		// the topmost visible fragment gets the first chance to handle back
		for (frag in fragManager.fragments.reversed()) {
			// Only fragments that are both visible and hinted as user-visible are asked, and the
			// first one that returns true ends the search.
			if (frag != null && frag.isVisible && frag.userVisibleHint) {
				if (frag is BackPressHandler) {
					if (frag.onBackPressed()) {
						handled = true
						break
					}
				}
			}
		}
		if (!handled) {
			// If no fragment handled back, one back stack entry is popped before the activity
			// itself is allowed to finish.
			if (fragManager.backStackEntryCount > 0) {
				fragManager.popBackStack()
				handled = true
			}
		}
		if (!handled) {
			super.onBackPressed()
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ImgProcessingActivityBinding.bind(LayoutInflater.from(this).inflate(R.layout.img_processing_activity, null, false))
		viewModel = ViewModelProviders.of(this).get(ImgProcessingVM::class.java)
		// A new controller is created on every onCreate, so after recreation the retained
		// ViewModel holds one tied to the current activity.
		viewModel.imgEditController = ImgEditController(this)	
		
		setContentView(binding.root)

		// 拿到外部  PictureShare
		val picturesExtra = intent.getParcelableArrayListExtra<PictureBean>("extra_pictures")
		viewModel.pictures = picturesExtra
		viewModel.archiveId = intent.getStringExtra("extra_archiveId")
		viewModel.isUpdate = intent.getBooleanExtra("extra_is_update", true)

		// supportFragmentManager 开启 事务, 准备 替换 fragment
		val trans = supportFragmentManager.beginTransaction()
		if (CertificateModeUtils.isCertificateMode()){
			// 排版预览
			trans.replace(R.id.img_flayout_root, ImgPuzzleFragment()) 
		} else {	
			// 裁剪界面
			trans.replace(R.id.img_flayout_root, ImgEditFragment()) 				
		}
		Logger.debug("test-lg", "ImgProcessingActivity show fragment ")
		// This commits even after the state has been saved, so the fragment swap may be lost if
		// the state is restored.
		trans.commitAllowingStateLoss()
	}

	override fun onDestroy() {
		super.onDestroy()
		// evictAll drops every bitmap that the controller's cache holds when this activity is
		// destroyed.
		viewModel.imgEditController.bitmapCache.cache.evictAll()
	}
}
