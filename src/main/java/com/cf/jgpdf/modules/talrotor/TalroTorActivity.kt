/*
 * Shows two three-column grids of conversion cards, one for converting to PDF and one for
 * converting from PDF, and routes each tap by the card's ConvertType. Picture-to-PDF opens an
 * image picker, HTML-to-PDF opens a VIP dialog, and every other type opens file selection. Picked
 * images go through a TalroTorVipPermission dialog before ResultPageActivity converts them. On
 * creation the activity also starts the core dispatcher's scan. If the launching intent carries a
 * non-empty file list, that list is handed straight to TalroTorHelper.checkVipAndConvert.
 */
package com.cf.jgpdf.modules.talrotor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cf.jgpdf.R
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.ui.BaseActivity
import com.cf.jgpdf.databinding.TalroTorActivityBinding
import com.cf.jgpdf.databinding.TalroTorCardItemBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.talrotor.record.RecordActivity
import com.cf.jgpdf.modules.talrotor.resultpage.ResultPageActivity
import com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileActivity
import com.cf.jgpdf.modules.imagepicker.ImagePicker2
import com.cf.jgpdf.modules.imagepicker.model.Image
import com.cf.jgpdf.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.jgpdf.modules.vippermission.HumanVipDlg
import com.cf.jgpdf.permission.PermissionEntrance
import com.cf.jgpdf.repo.mellazo.MellaZoCenter

import app.vip.dialog.TalroTorVipPermission
import app.vip.dialog.DialogActionListener
import app.convert.ConvertConfig
import app.convert.ConvertActivityClickListener
import kotlin.jvm.internal.Ref

public class TalroTorActivity : BaseActivity() {

    lateinit var viewBinding: TalroTorActivityBinding

    public companion object {
        public fun launch(activity: Activity) {
            // The activity is started inside the callback given to the storage permission request,
            // so whether it opens depends on how that request calls back.
            PermissionEntrance.requestStoragePermission(activity) {
                var intent = Intent(activity, TalroTorActivity::class.java)
                activity.startActivity(intent)
            }
        }

        public fun showHumanVipDialog(context: TalroTorActivity) {
            // The holder is created first so the listener can be built around it; the dialog is
            // placed in it afterwards, and the listener reaches that dialog through the same
            // holder.
            val dialog = Ref.ObjectRef<Dialog?>()
            val dialogAct = DialogActionListener(dialog, context)
            dialog.element = HumanVipDlg(context, dialogAct)
            dialog.element?.show()
        }

        fun openRecordPage(activity: TalroTorActivity) {
            RecordActivity.start(activity)
        }

        private fun openSelectFile(activity: TalroTorActivity, convertType: ConvertType) {
            SelectFileActivity.start(activity, convertType)
        }

        private fun onGetAlbumResult(activity: TalroTorActivity, list: List<Image>) {
            val permission = TalroTorVipPermission()
            // The conversion starts only inside the dialog callback, with the dialog's result
            // passed on and the picked images copied into an ArrayList for the result page.
            permission.showDialog(activity) { _, result ->
                ResultPageActivity.startConvertImages(activity, ArrayList(list), result)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LayoutInflater.from(this).inflate(R.layout.doc_convert_activity, null, false)
        // The layout inflated here must hold the views that TalroTorActivityBinding expects, since
        // the binding is built from this root.
        viewBinding = TalroTorActivityBinding.bind(root)
        setContentView(viewBinding.root)
        viewBinding.titleBar.apply {
            setTitle(R.string.common_doc_convert)
            setBackIcon({ finish() }, R.drawable.common_icon_back)
            // The title bar's extra text action opens the conversion record page.
            setMoreText({
                            openRecordPage(this@TalroTorActivity)
                        }, R.string.doc_convert_record)
        }

        //to pdf list
        val otherToPdfList = arrayOf(
            ConvertConfig(ConvertType.WORD_2_PDF, R.drawable.doc_convert_word_to_pdf, R.string.doc_convert_word_to_pdf),
            ConvertConfig(ConvertType.EXCEL_2_PDF, R.drawable.doc_convert_excel_to_pdf, R.string.doc_convert_excel_to_pdf),
            ConvertConfig(ConvertType.PPT_2_PDF, R.drawable.doc_convert_ppt_to_pdf, R.string.doc_convert_ppt_to_pdf),
            ConvertConfig(ConvertType.PIC_2_PDF, R.drawable.doc_convert_pic_to_pdf, R.string.doc_convert_pic_to_pdf),
        )
        // With three columns, the four to-PDF cards fill one full row and put one card on a second
        // row.
        viewBinding.otherToPdfRecyclerview.adapter = CardDataAdapter(otherToPdfList.toList())
        viewBinding.otherToPdfRecyclerview.layoutManager = GridLayoutManager(baseContext, 3)

        //from pdf list
        val pdfToOtherList = arrayOf(
            ConvertConfig(ConvertType.PDF_2_WORD, R.drawable.doc_convert_pdf_to_word, R.string.doc_convert_pdf_to_word),
            ConvertConfig(ConvertType.PDF_2_PPT, R.drawable.doc_convert_pdf_to_ppt, R.string.doc_convert_pdf_to_ppt),
            ConvertConfig(ConvertType.PDF_2_PIC, R.drawable.doc_convert_pdf_to_pic, R.string.doc_convert_pdf_to_pic),
        )

        viewBinding.pdfToOtherRecyclerview.adapter = CardDataAdapter(pdfToOtherList.toList())
        viewBinding.pdfToOtherRecyclerview.layoutManager = GridLayoutManager(baseContext, 3)

        viewBinding.humanConvertBanner.setOnClickListener(ConvertActivityClickListener(this))

        // The scan is started on every creation, before the intent extras are checked.
        GCoreWrapper.getInstance().dispatcher.startScan()
        //intent execute convert
        val fileList = intent.getParcelableArrayListExtra<FileItemBean>("extra_file_item")
        // The intent is acted on only when the file list exists and has at least one entry; a
        // launcher that sends files must also send extra_convert_type, because it is cast to
        // ConvertType directly.
        if (fileList != null && fileList.size > 0) {
            val convertType = intent.getSerializableExtra("extra_convert_type") as ConvertType
            // The file_from extra defaults to 1 when absent and is narrowed to a Byte before it is
            // passed on.
            TalroTorHelper.checkVipAndConvert(this, convertType, fileList,
                                                intent.getIntExtra("file_from", 1).toByte())
        }
    }

    /**
     * Serves a fixed list of ConvertConfig cards and sends every card tap through one shared click
     * listener.
     */
    inner class CardDataAdapter(convertConfig: List<ConvertConfig>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var itemList: List<ConvertConfig> = convertConfig

        override fun getItemCount(): Int {
            return itemList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val curHolder = holder as CardViewHolder
            val curData = itemList[position]
            curHolder.itemViewBinding.setItem(curData)
            curHolder.itemViewBinding.root.setOnClickListener(itemClickListener)
            // The tag carries the card's ConvertType, which the shared listener reads back to
            // decide what a tap does.
            curHolder.itemViewBinding.root.tag = curData.convertType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = TalroTorCardItemBinding.inflate(LayoutInflater.from(baseContext))
            return CardViewHolder(binding)
        }

        /**
         * The listener is given to every card, so it relies only on the clicked view's tag, never
         * on the position.
         */
        private val itemClickListener = View.OnClickListener { view ->
            val type = view.tag as ConvertType
            when (type) {
                //出来pic 2 pdf选择图片
                ConvertType.PIC_2_PDF -> {
                    val imagePicker = ImagePicker2.create(this@TalroTorActivity) { list ->
                        onGetAlbumResult(this@TalroTorActivity, list)
                    }.apply {
                        // Camera use and the camera entry are turned off, and hasSelectedOriginal
                        // is set to true for this picker.
                        config.let {
                            it.isUseCamera = false
                            it.isShowCamera = false
                            it.hasSelectedOriginal = true
                        }
                        val conf = MellaZoCenter.getTalroTorConf()
                        // The remote config supplies the second limit value; when getTalroTorConf
                        // returns null, 20 is used instead.
                        limit(1, conf?.pic2pdfCount ?: 20)
                    }
                    // Picked images come back through the callback given to create, which forwards
                    // them to onGetAlbumResult.
                    imagePicker.start()
                }
                ConvertType.HTML_2_PDF -> {
                    //出来human convert 弹窗
                    showHumanVipDialog(this@TalroTorActivity)
                }
                else -> {
                    //选取文档
                    openSelectFile(this@TalroTorActivity, type)
                }
            }
        }
    }

    /**
     * Keeps the item binding so that onBindViewHolder can set the data, the listener and the tag
     * without any view lookups.
     */
    inner class CardViewHolder(itemBinding: TalroTorCardItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        var itemViewBinding = itemBinding

    }
}
