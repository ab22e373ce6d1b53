/*
 * Holds state shared by the image processing screens. The picture mode and source are read once
 * from GCoreWrapper's memory cache at construction; the picture list, archive id and update flag
 * are filled in by the activity. Bitmap loads are forwarded to ImgEditController, which must be
 * assigned before any load call. executePictureStats counts filter types and notes whether any
 * picture was adjusted, then reports both through UseProcessEvent.
 */
package com.cf.jgpdf.modules.imgprocessing

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import app.crop.imaging.CertificateModeUtils
import app.stats.UseProcessEvent
import com.cf.jgpdf.common.Mode
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.imgprocessing.edit.control.ImgEditController
import com.cf.jgpdf.modules.photograph.PictureBean
import com.cf.jgpdf.repo.filecore.FileType
import com.cf.scan.core.Scanner

// shared state of the image processing screens
class ImgProcessingVM : ViewModel() {

	// ############ 公共 ############
	var pictureMode: Mode.PictureMode 		 // 模式: 证件/文件/文字
	var pictureFrom: Mode.PictureFrom 		 // 来源: 相机/相册
	
	var pictures: ArrayList<PictureBean> = ArrayList()	 // 所有图片列表
	var archiveId: String? = null 					 // id根据 入参
	lateinit var imgEditController : ImgEditController		 // init in onCreate


	// ############ 裁剪功能数据 ############
	var editMode = Mode.EditMode.CUT				 // 编辑模式: 裁剪/旋转/NONE
	var isUpdate = true			 					 // 跳转 是否新增图片 还是 玩原图片上改

	/**
	 * This is another name for executePictureStats.
	 */
	fun reportPictureStats() = executePictureStats()

	fun executePictureStats() {
		// 图片调节 count ,  对比度 明暗 不为null 纬度

		val filterTypes = arrayOf(
				Scanner.FilterType.FILTER_NONE to 0,
				Scanner.FilterType.FILTER_LIGHT_COLOR to 0,
				Scanner.FilterType.FILTER_DOC_BW to 0,
				Scanner.FilterType.FILTER_ENHANCE_GRAY to 0,
				Scanner.FilterType.FILTER_ENHANCE_COLOR to 0,
				Scanner.FilterType.FILTER_DOC_ECONOMY_BW to 0
		)
		// linkedMapOf keeps insertion order, so the reported counts follow the order of
		// filterTypes.
		val filterTypeMap: MutableMap<Scanner.FilterType, Int> = linkedMapOf(*filterTypes)

		// The value 2 means no picture was adjusted. It becomes 1 once any picture has contrast or
		// luminance other than 0.5, or refined other than 0.
		var userAdjust = 2
		for (pictureBean in pictures){
			if (userAdjust==2 && (pictureBean.cutShape.let { it.contrast != 0.5f || it.luminance != 0.5f || it.refined !=0.0f })){
				userAdjust = 1
			}
			// Filters DOC_BW, DOC_BW and NONE give counts of 1,0,2,0,0,0. A type not in the list
			// is appended as an extra count.
			filterTypeMap[pictureBean.cutShape.filterType] = (filterTypeMap[pictureBean.cutShape.filterType] ?: 0) + 1
		}
		val num = StringBuffer()
		for (type in filterTypeMap.keys) {
			num.append(filterTypeMap[type]).append(",")
		}
		// The map is never empty, so there is always a trailing comma to cut off.
		val filterList = if(CertificateModeUtils.isCertificateMode()) "" // 证件不收 list 过滤效果
		else  num.substring(0, num.length - 1)

		UseProcessEvent.reportUseProcess(3, 2, 0,
				filterList, userAdjust.toByte())
	}

	// ############ 生成pdf功能数据 ############
	fun getFileType() : FileType {
		// Modes without an entry fall back to JUST_ARCHIVE.
		return Mode.fileTypeByMode[pictureMode] ?: FileType.JUST_ARCHIVE
	}
	
	init {
		
		pictureMode = GCoreWrapper.getInstance().memoryCache.pictureMode       //〔拿--->配置值〕

		pictureFrom = GCoreWrapper.getInstance().memoryCache.pictureFrom        //〔拿--->配置值〕
	}

	fun loadOrgPreviewBmp(picBean: PictureBean, index: Int, listener: (Bitmap) -> Unit) {
		imgEditController.loadOrgPreviewBmp(index, picBean, ImgProcessingVMLoadOrgPreviewBmp1(listener))
	}

	// The screens name these as follows.
	val imageList: ArrayList<PictureBean>
		get() = pictures

	/**
	 * The preview load is the same as loadOrgPreviewBmp.
	 */
	fun loadPreviewBitmap(picBean: PictureBean, index: Int, listener: (Bitmap) -> Unit) =
		loadOrgPreviewBmp(picBean, index, listener)

	fun loadClipBmp(picBean: PictureBean, index: Int, listener: (Bitmap) -> Unit) {
		imgEditController.loadClipBmp(index, picBean, ImgProcessingVMLoadClipBmp1(listener))
	}
}
