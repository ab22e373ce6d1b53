/*
 * Holds the puzzle screen state that the activity, its fragment and the paper chooser share: busy
 * flags, LiveData for titles, page count and the selected template and paper, plus a plain list of
 * files. The paper and template catalogues are built lazily on first read. The default template
 * index is computed once from templateType, so the activity has to set templateType before
 * anything reads defaultTemplatePosition.
 */
package com.cf.jgpdf.modules.puzzle

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.puzzle.model.PaperOption
import app.puzzle.model.Template as PuzzleTemplate
import app.stats.PuzzleEvent
import com.cf.jgpdf.R
import com.cf.jgpdf.common.PaperModel
import com.cf.baselib.util.AppUtil
import com.cf.jgpdf.modules.file.data.ResponseFileInfo

class PuzzleViewModel : ViewModel() {

    companion object {

        /**
         * The list order defines the index that PuzzlePaperSizeChooser receives. A3 and A4 use
         * unsuffixed models; the other four use the Vertical variants.
         */
        private fun createPapers(model: PuzzleViewModel): MutableList<PaperOption> {
            val papers = mutableListOf<PaperOption>()
            papers.add(PaperOption("A3", R.string.puzzle_paper_a3, PaperModel.D300.A3))
            papers.add(PaperOption("A4", R.string.puzzle_paper_a4, PaperModel.D300.A4))
            papers.add(PaperOption("A5", R.string.puzzle_paper_a5, PaperModel.D300.A5Vertical))
            papers.add(PaperOption("B3", R.string.puzzle_paper_b3, PaperModel.D300.B3Vertical))
            papers.add(PaperOption("B4", R.string.puzzle_paper_b4, PaperModel.D300.B4Vertical))
            papers.add(PaperOption("B5", R.string.puzzle_paper_b5, PaperModel.D300.B5Vertical))
            return papers
        }

        /**
         * Card templates carry ids 1 to 6 and the flag true, and grid layouts carry 101 to 110 and
         * false. The card labels are read from the application context on first access to
         * templates.
         */
        private fun createTemplates(model: PuzzleViewModel): MutableList<PuzzleTemplate> {
            val templates = mutableListOf<PuzzleTemplate>()
            templates.add(PuzzleTemplate(AppUtil.getContext().getString(R.string.common_id_card), R.drawable.puzzle_template_idcard, 1, true))
            templates.add(PuzzleTemplate(AppUtil.getContext().getString(R.string.common_credit_card), R.drawable.puzzle_template_bankcard, 2, true))
            templates.add(PuzzleTemplate(AppUtil.getContext().getString(R.string.common_house_hold), R.drawable.puzzle_template_household, 3, true))
            templates.add(PuzzleTemplate(AppUtil.getContext().getString(R.string.common_passport), R.drawable.puzzle_template_passport, 4, true))
            templates.add(PuzzleTemplate(AppUtil.getContext().getString(R.string.common_driver_id), R.drawable.puzzle_template_driver, 5, true))
            templates.add(PuzzleTemplate(AppUtil.getContext().getString(R.string.common_business_license), R.drawable.puzzle_template_bussiness, 6, true))
            templates.add(PuzzleTemplate("1x2", R.drawable.puzzle_template_1x2, 101, false))
            templates.add(PuzzleTemplate("1x3", R.drawable.puzzle_template_1x3, 102, false))
            templates.add(PuzzleTemplate("2x1", R.drawable.puzzle_template_2x1, 103, false))
            templates.add(PuzzleTemplate("2x2", R.drawable.puzzle_template_2x2, 104, false))
            templates.add(PuzzleTemplate("2x3", R.drawable.puzzle_template_2x3, 105, false))
            templates.add(PuzzleTemplate("3x1", R.drawable.puzzle_template_3x1, 106, false))
            templates.add(PuzzleTemplate("3x2", R.drawable.puzzle_template_3x2, 107, false))
            templates.add(PuzzleTemplate("3x2_left", R.drawable.puzzle_template_3x2_left, 108, false))
            templates.add(PuzzleTemplate("3x3", R.drawable.puzzle_template_3x3, 109, false))
            templates.add(PuzzleTemplate("8x1", R.drawable.puzzle_template_8x1, 110, false))
            return templates
        }
    }

    val isProcessing = ObservableBoolean(false)

    val isSaving = ObservableBoolean(false)

    // 未保存修改
    val hasUnsavedChanges = ObservableBoolean(false)

    @JvmField
    val isBusy = ObservableBoolean(false)

    // 已加水印
    @JvmField
    val watermark = ObservableBoolean(false)

    // 证件模式
    val isFixedTemplate = MutableLiveData<Boolean>()

    /**
     * Nothing here sets this value; other code has to post it.
     */
    val showTips = MutableLiveData<Boolean>()

    val titleText = MutableLiveData<String>()

    val subtitleText = MutableLiveData<String>()

    // 页数
    val pageCount = MutableLiveData<Int>()

    /**
     * Starts false, and PuzzlePaperSizeChooser resets it to false on every pick.
     */
    val isLoadingPapers = MutableLiveData<Boolean>(false)

    // 待排版文件
    val selectedFiles = mutableListOf<ResponseFileInfo>()

    // 已选模板
    val selectedTemplate = MutableLiveData<PuzzleTemplate>()

    // 已选纸张
    val selectedPaper = MutableLiveData<PaperOption>()

    // 模板
    val templates by lazy { createTemplates(this) }

    // 纸张
    val papers by lazy { createPapers(this) }

    // 默认模板
    val defaultTemplatePosition by lazy {
        // This is a linear search, and if no template id matches templateType it falls back to 0,
        // the first card template. With templateType 103 it returns 8: indices 0 to 5 are cards, 6
        // is "1x2", 7 is "1x3" and 8 is "2x1".
        var selectedPosition = 0
        for (i in 0 until templates.size) {
            if (templates[i].refId == templateType) {
                selectedPosition = i
                break
            }
        }
        selectedPosition
    }

    /**
     * Matches the activity's default, so an unset value still resolves to the "2x1" layout.
     */
    var templateType: Int = 103

    fun reportStatistics() {

        // Uses the user's selection if there is one, otherwise the default template; the page
        // count falls back to 1 when none has been posted.
        val templateRefId = (selectedTemplate.value ?: templates[defaultTemplatePosition]).refId
        val fileCount = selectedFiles.size
        val pageCount = pageCount.value ?: 1

        val event = PuzzleEvent()
        event.withVipStatus()
        // toByte keeps every id unchanged, since the largest is 110 and a byte holds up to 127.
        event.addParam("c_type", templateRefId.toByte())
        event.addParam("c_num", fileCount)
        event.addParam("page", pageCount)
        event.report()
    }
}
