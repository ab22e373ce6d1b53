package com.cf.jgpdf.modules.talrotor

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.convert.ConvertConfig
import app.convert.ConvertFragmentClickListener
import app.vip.dialog.DialogActionListener
import app.vip.dialog.TalroTorVipPermission
import app.stats.MainEvent
import com.cf.jgpdf.R
import com.cf.jgpdf.common.ConvertType
import com.cf.jgpdf.common.ui.BaseFragment
import com.cf.jgpdf.common.ui.widget.AlphaImageView
import com.cf.jgpdf.databinding.TalroTorCardItemBinding
import com.cf.jgpdf.databinding.TalroTorFragmentBinding
import com.cf.jgpdf.modules.appcorewraper.GCoreWrapper
import com.cf.jgpdf.modules.talrotor.resultpage.ResultPageActivity
import com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileActivity
import com.cf.jgpdf.modules.imagepicker.ImagePicker2
import com.cf.jgpdf.modules.imagepicker.model.Image
import com.cf.jgpdf.modules.vippermission.HumanVipDlg
import com.cf.jgpdf.repo.mellazo.MellaZoCenter
import kotlin.jvm.internal.Ref

class TalroTorFragment : BaseFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Set only in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: TalroTorFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.doc_convert_fragment, null, false)

        // Every child view of the layout is required
        val humanConvertBanner = root.findViewById<AlphaImageView>(R.id.human_convert_banner)
            ?: throw NullPointerException("Missing required view with ID: humanConvertBanner")
        val otherToPdfRecyclerview = root.findViewById<RecyclerView>(R.id.other_to_pdf_recyclerview)
            ?: throw NullPointerException("Missing required view with ID: otherToPdfRecyclerview")
        val pdfToOtherRecyclerview = root.findViewById<RecyclerView>(R.id.pdf_to_other_recyclerview)
            ?: throw NullPointerException("Missing required view with ID: pdfToOtherRecyclerview")
        val titleBar = root.findViewById<TextView>(R.id.title_bar)
            ?: throw NullPointerException("Missing required view with ID: titleBar")
        // The binding is built by hand from the views looked up above, so the argument order must
        // match the binding's constructor.
        viewBinding = TalroTorFragmentBinding(
            root as RelativeLayout,
            humanConvertBanner,
            otherToPdfRecyclerview,
            pdfToOtherRecyclerview,
            titleBar
        )
        // Three cards in a three-column grid fill exactly one row.
        val pdf2OtherTypes = arrayListOf(
            ConvertConfig(
                ConvertType.PDF_2_WORD,
                R.drawable.doc_convert_pdf_to_word,
                R.string.doc_convert_pdf_to_word
            ),
            ConvertConfig(
                ConvertType.PDF_2_PPT,
                R.drawable.doc_convert_pdf_to_ppt,
                R.string.doc_convert_pdf_to_ppt
            ),
            ConvertConfig(
                ConvertType.PDF_2_PIC,
                R.drawable.doc_convert_pdf_to_pic,
                R.string.doc_convert_pdf_to_pic
            ),
        )
        // Each grid gets its own CardDataAdapter, and each adapter owns its list of cards.
        viewBinding.pdfToOtherRecyclerview.adapter = CardDataAdapter(pdf2OtherTypes)
        viewBinding.pdfToOtherRecyclerview.layoutManager = GridLayoutManager(activity?.baseContext, 3)

        // Four cards in a three-column grid give two rows: three cards in the first and one in the
        // second.
        val other2PdfTypes = arrayListOf(
            ConvertConfig(
                ConvertType.WORD_2_PDF,
                R.drawable.doc_convert_word_to_pdf,
                R.string.doc_convert_word_to_pdf
            ),
            ConvertConfig(
                ConvertType.EXCEL_2_PDF,
                R.drawable.doc_convert_excel_to_pdf,
                R.string.doc_convert_excel_to_pdf
            ),
            ConvertConfig(
                ConvertType.PPT_2_PDF, R.drawable.doc_convert_ppt_to_pdf,
                R.string.doc_convert_ppt_to_pdf
            ),
            ConvertConfig(
                ConvertType.PIC_2_PDF,
                R.drawable.doc_convert_pic_to_pdf,
                R.string.doc_convert_pic_to_pdf
            ),
        )

        viewBinding.otherToPdfRecyclerview.adapter = CardDataAdapter(other2PdfTypes)
        viewBinding.otherToPdfRecyclerview.layoutManager = GridLayoutManager(activity?.baseContext, 3)

        // The listener receives this fragment, so banner clicks are handled outside the class with
        // access to it.
        viewBinding.humanConvertBanner.setOnClickListener(ConvertFragmentClickListener(this))

        // This runs every time the view is created, not only the first time the fragment is shown.
        GCoreWrapper.getInstance().dispatcher.startScan()

        return viewBinding.root
    }

    override fun releaseViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The holder keeps the item binding so onBindViewHolder can set data without looking views up
     * again.
     */
    inner class CardViewHolder(binding: TalroTorCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var binding: TalroTorCardItemBinding = binding
    }

    inner class CardDataAdapter(list: List<ConvertConfig>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ConvertConfig> = list

        /**
         * A single listener is shared by every card of this adapter; it finds the card's
         * conversion type from the view tag set in onBindViewHolder.
         */
        val itemClicked = View.OnClickListener {
            // If the tag were not a ConvertType, this cast would throw ClassCastException.
            val tp = it.tag as ConvertType
            // Reports three bytes: the constant 5, the type's ordinal narrowed to a byte, and 0.
            MainEvent.report(
                5.toByte(), tp.ordinal.toByte(),
                0.toByte()
            )
            // Ordinal 4 picks images from the album, ordinal 6 opens the human conversion dialog
            when (tp.ordinal) {
                4 -> {
                    // If the fragment is detached, activity is null and the click does nothing.
                    activity?.let { act ->
                        ImagePicker2.create(act) { result ->
                            handleAlbumResult(this@TalroTorFragment, result)
                        }.also {
                            // The picker is set to disable multi-mode and to hide the camera
                            // entry.
                            it.config.run {
                                multiMode = false
                                isShowCamera = false
                                isUseCustomImageLoader = true
                            }

                            val conf = MellaZoCenter.getTalroTorConf()
                            // The selection range is 1 up to the configured count; if the config
                            // or its field is null, the maximum is 20.
                            it.setSelectCount(1, conf?.pic2pdfCount ?: 20)
                            it.start()
                        }
                    }
                }
                6 -> {
                    showHumanVipDialog(this@TalroTorFragment)
                }

                else -> {
                    // Every other type opens the file chooser with the clicked type, so new types
                    // land here unless they get their own branch.
                    openSelectFile(this@TalroTorFragment, tp)
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * The cast relies on every holder coming from onCreateViewHolder below.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = holder as CardViewHolder
            val item = items[position]
            holder.binding.setItem(item)
            // The tag is read only when the card is clicked, so both the listener and the tag are
            // set before any click can happen.
            holder.binding.root.setOnClickListener(itemClicked)
            holder.binding.root.tag = item.convertType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The item is inflated without a parent and wrapped in a CardViewHolder, which
            // onBindViewHolder expects.
            val binding = TalroTorCardItemBinding.inflate(
                LayoutInflater.from(activity?.baseContext)
            )
            return CardViewHolder(binding)
        }
    }

    companion object {
        /**
         * Nothing happens if the fragment has no activity.
         */
        fun openSelectFile(fragment: TalroTorFragment, type: ConvertType) {
            fragment.apply {
                activity?.apply {
                    SelectFileActivity.start(
                        this, type
                    )
                }
            }
        }

        fun showHumanVipDialog(fragment: TalroTorFragment) {
            fragment.apply {
                activity?.apply {
                    val dlgRef = Ref.ObjectRef<Dialog?>().also { it.element = null }
                    val listener = DialogActionListener(dlgRef, this)
                    val dlg = HumanVipDlg(this, listener)
                    dlgRef.element = dlg
                    dlg.show()
                }
            }
        }

        /**
         * The picked images are copied into a new ArrayList before they are handed to
         * ResultPageActivity.
         */
        fun handleAlbumResult(fragment: TalroTorFragment, result: MutableList<Image>): Unit {
            fragment.activity?.let { act ->
                val d = TalroTorVipPermission()
                // Conversion starts only if the permission dialog calls this callback; its second
                // argument, ban, is passed straight to startConvertImages.
                d.showDialog(
                    act
                ) { _, ban ->
                    ResultPageActivity.startConvertImages(
                        act, ArrayList(result), ban
                    )
                }
            }
        }
    }
}
