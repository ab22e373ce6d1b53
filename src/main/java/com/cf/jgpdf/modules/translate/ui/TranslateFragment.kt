/*
 * Lets the user type text, pick a source and a target language from one shared options list, and
 * send the text for translation through a cloud call. The view model comes from the host activity
 * in onActivityCreated, which then attaches observers to its LiveData. onCreateView builds the
 * binding, the click and checked listeners, and two adapters that write the user's picks back into
 * the view model. The two language toggles and a cover view all route through updateOptionsState,
 * which swaps the list's adapter, locks the other toggle and animates the list and cover in or
 * out. Pending requests are held in a CompositeDisposable, which onDestroyView clears and also
 * stops the animations.
 */
package com.cf.jgpdf.modules.translate.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.translate.ui.TranslateErrorConsumer
import app.translate.ui.TranslateResultConsumer
import app.translate.model.TranslateSource
import app.translate.model.TranslateTarget
import app.translate.observer.DestLanguageObserver
import app.translate.observer.DestListObserver
import app.translate.observer.SrcLanguageObserver
import app.translate.observer.SrcListObserver
import app.vip.dialog.VipDialogHelper
import app.cloud.api.CloudAPIBuilder
import app.stats.DocumentEvent
import app.core.base.util.AnimUtils
import app.core.main.util.FadeInListener
import app.core.main.util.FadeOutListener
import app.core.main.util.HideAnimListener
import app.util.Logger
import app.core.main.util.ShowAnimListener
import app.util.ToastUtil
import app.base.common.data.state.LoadingState
import app.common.util.CommonUtils
import com.cf.jgpdf.R
import com.cf.jgpdf.databinding.TranslateFragmentBinding
import com.cf.jgpdf.modules.talrotor.view.VipDlgContentView
import com.cf.jgpdf.modules.translate.TranslateViewModel
import com.cf.jgpdf.modules.translate.adapter.TranslateOptionsAdapter
import com.cf.jgpdf.modules.translate.model.TranslateStatus
import com.cf.jgpdf.repo.cloud.CloudExecutor
import com.cf.jgpdf.repo.cloud.bean.translate.request.TranslateReqBean
import com.cf.jgpdf.user.User
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.AlwaysTrueLongClickListener
import unnamed.TranslateObserver

class TranslateFragment : Fragment() {

    lateinit var binding: TranslateFragmentBinding
    private lateinit var animUtils: AnimUtils
    lateinit var srcAdapter: TranslateOptionsAdapter<TranslateSource>
    lateinit var destAdapter: TranslateOptionsAdapter<TranslateTarget>
    private lateinit var viewModel: TranslateViewModel
    private val disposables = CompositeDisposable()

    private val uiHelper by lazy {
        object : LoadingState<Boolean>() {
            override fun show(context: Context, param: Boolean) {
                // Intentionally does nothing.
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = activity
        viewModel = if (activity != null)
            // Scoping to the activity means every fragment of that activity asking for
            // TranslateViewModel gets the same instance. With no activity, null!! throws a
            // NullPointerException.
            ViewModelProviders.of(activity).get(TranslateViewModel::class.java) else null!!

        viewModel.selectedLanguage.observe(viewLifecycleOwner, SrcLanguageObserver(this))
        viewModel.selectedLanguageGroup.observe(viewLifecycleOwner, DestLanguageObserver(this))
        // Source and result content share one observer class, told apart only by the first
        // argument.
        viewModel.sourceContent.observe(viewLifecycleOwner, TranslateObserver(0, this))
        viewModel.resultContent.observe(viewLifecycleOwner, TranslateObserver(1, this))
        viewModel.languages.observe(viewLifecycleOwner, SrcListObserver(this))
        viewModel.targets4Src.observe(viewLifecycleOwner, DestListObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        animUtils = AnimUtils(context)

        binding = TranslateFragmentBinding.inflate(inflater, container, false)
        binding.translateSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reported on every tap, before any validation or login check.
                DocumentEvent.reportDocument(5, 3)

                val textStr: String?
                if (binding.translateSrcContent.getText() != null) {
                    textStr = binding.translateSrcContent.getText().toString()
                } else {
                    textStr = null
                }
                // Whitespace-only input such as "   " counts as empty, so it shows the toast and
                // sends nothing.
                if (textStr == null || textStr.isBlank() == true) {
                    ToastUtil.show(R.string.translate_empty_src)
                    return
                }
                // Stored trimmed ("  hi " becomes "hi") before the login check, so a tourist sent
                // to log in still keeps the entered text in the view model.
                viewModel.sourceContent.value = textStr.trim()

                // Tourists get the login dialog and no request is made.
                if (User.getInstance().isTourist()) {
                    CommonUtils.showLoginDialogDefault(requireActivity(), null, 1)
                    return
                }

                uiHelper.show(requireContext())

                // Used by both the result consumer and the error consumer, so the loading state is
                // dismissed on any outcome before the status is shown. SUCCESS shows nothing,
                // NORMAL_TIMES_LIMIT opens the VIP dialog instead of a toast, and FAIL or any
                // other status asks the user to retry.
                val errorHandler: (TranslateStatus) -> Unit = { ret ->
                    uiHelper.dismiss()
                    when (ret) {
                        TranslateStatus.SUCCESS -> {}

                        TranslateStatus.EMPTY_SRC -> ToastUtil.show(R.string.translate_empty_src)
                        TranslateStatus.UNKNOWN_SRC_LANG -> ToastUtil.show(R.string.translate_unknown_src)
                        TranslateStatus.UNKNOWN_DEST_LANG -> ToastUtil.show(R.string.translate_unknown_dest)
                        TranslateStatus.LENGTH_OVERFLOW -> ToastUtil.show(R.string.translate_length_overflow)
                        TranslateStatus.VIP_TIMES_LIMIT -> ToastUtil.show(R.string.translate_vip_times_limit)
                        TranslateStatus.NORMAL_TIMES_LIMIT -> {
                            VipDialogHelper.showVipDialog(requireContext()
                                , VipDlgContentView.DialogInfo(
                                    getString(R.string.translate_use_out_of_tip),
                                    getString(R.string.open_vip),
                                    null,
                                    9
                                ))
                        }
                        TranslateStatus.FAIL -> ToastUtil.show(R.string.translate_retry)
                        else -> ToastUtil.show(R.string.translate_retry)
                    }
                }

                // Nothing is submitted until both languages are selected
                val srcType = viewModel.selectedLanguage.value?.src ?: return
                val destType = viewModel.selectedLanguageGroup.value?.target ?: return
                val reqBean = TranslateReqBean()
                reqBean.srcType = srcType
                reqBean.destType = destType
                val srcContent = viewModel.sourceContent.value?.trim()
                reqBean.srcContent = srcContent
                if (srcContent == null || srcContent.isBlank()) {
                    errorHandler(TranslateStatus.EMPTY_SRC)
                } else {
                    // The request runs on CloudExecutor's executor, and results come back on the
                    // main thread so the consumers can touch views. The subscription is kept in
                    // disposables so onDestroyView can dispose it.
                    disposables.add(CloudAPIBuilder.build(reqBean).submitTranslate(reqBean)
                        .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TranslateResultConsumer(viewModel, errorHandler), TranslateErrorConsumer(errorHandler)))
                }
            }
        })
        binding.copyText.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                viewModel.copyText()
            }
        })
        // Checking the toggle opens the list with source options; unchecking it closes the list.
        binding.translateSrcLanguage.setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                updateOptionsState(this@TranslateFragment, isChecked, 1)
            }
        })
        binding.translateDestLanguage.setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                updateOptionsState(this@TranslateFragment, isChecked, 2)
            }
        })
        // Tapping the cover closes the list with from = 0, which unchecks both toggles. Each
        // toggle that actually changes state then calls back with isShown false and from 1 or 2,
        // which re-enables the opposite toggle.
        binding.translateOptionsCover.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                updateOptionsState(this@TranslateFragment,false,0)
            }
        })

        binding.translateSrcContent.setMovementMethod(ScrollingMovementMethod.getInstance())
        binding.translateDestContent.setMovementMethod(ScrollingMovementMethod.getInstance())
        binding.translateSrcContent.setOnLongClickListener(AlwaysTrueLongClickListener.zeroInstance)
        binding.translateDestContent.setOnLongClickListener(AlwaysTrueLongClickListener.oneInstance)

        // A valid pick sets the selected source and replaces targets4Src with that source's
        // targets. postValue means observers see the change on a later main-thread pass. With
        // three languages, index 3 is only logged.
        srcAdapter = TranslateOptionsAdapter({ index, _ ->
            val sources = viewModel.languages.value
            if (sources != null) {
                if (index >= 0 && index < sources.size) {
                    viewModel.selectedLanguage.postValue(sources[index])
                    viewModel.targets4Src.postValue(sources[index].targets)
                } else {
                    Logger.d("TranslateViewModel", "invalid src index: $index")
                }
            }
            // Runs whether or not the pick was valid. Unchecking fires the toggle's listener,
            // which closes the list.
            binding.translateSrcLanguage.setChecked(false)
        })
        // The index is checked against targets4Src, the same list whose targets are compared when
        // the target list is opened.
        destAdapter = TranslateOptionsAdapter({ index, _ ->
            val targets = viewModel.targets4Src.value
            if (targets != null) {
                if (index >= 0 && index < targets.size) {
                    viewModel.selectedLanguageGroup.postValue(targets[index])
                } else {
                    Logger.d("TranslateViewModel", "invalid dest index: $index")
                }
            }
            binding.translateDestLanguage.setChecked(false)
        })

        // The list starts with source options until a toggle chooses which adapter it shows.
        binding.translateOptions.setAdapter(srcAdapter)
        DocumentEvent.reportDocument(5, 1)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes in-flight requests but leaves the container usable, so a new view of this
        // fragment can add requests again.
        disposables.clear()
        // Cancelling and resetting both animations keeps them from running against a view that is
        // gone.
        animUtils.primaryAnimation.cancel()
        animUtils.primaryAnimation.reset()
        animUtils.secondaryAnimation.cancel()
        animUtils.secondaryAnimation.reset()
    }

    companion object {
        // from: 1 = source language options, 2 = target language options, anything else = cover tapped
        fun updateOptionsState(fragment: TranslateFragment,isShown: Boolean, from: Int) {
            // Every call animates, with or without a change of adapter: true slides and fades the
            // list and cover in, false reverses both.
            if (isShown) {
                // Disabling the other toggle keeps only one kind of options open at a time.
                if (from == 1) {
                    fragment.binding.translateOptions.setAdapter(fragment.srcAdapter)
                    fragment.binding.translateDestLanguage.setEnabled(false)

                } else if (from == 2) {
                    fragment.binding.translateOptions.setAdapter(fragment.destAdapter)
                    fragment.binding.translateSrcLanguage.setEnabled(false)

                    val text = fragment.viewModel.selectedLanguageGroup.value!!.target

                    // Marks the current target in destAdapter. With targets [A, B, C] and current
                    // target B, selectedPosition becomes 1. If there is no match, foundPos stays
                    // -1 and the selection is left as it was. An empty target selects item 0 when
                    // the adapter has items.
                    if (text != null && text.isNotEmpty()) {
                        val targets = fragment.viewModel.targets4Src.value!!
                        var foundPos = -1
                        for (i in targets.indices) {
                            if (targets[i].target == text) {
                                foundPos = i
                                break
                            }
                        }

                        // The match index comes from targets4Src, so it is also checked against
                        // the adapter's own item count.
                        if (foundPos >= 0 && foundPos < fragment.destAdapter.getItemCount()) {
                            fragment.destAdapter.selectedPosition = foundPos
                        }
                    } else {
                        if(fragment.destAdapter.itemCount > 0) {
                            fragment.destAdapter.selectedPosition = 0
                        }
                    }
                }
                val optionsList = fragment.binding.translateOptions
                // The list drops in from 35% of its height above its rest position while fading
                // in. For a 400 px list it starts at -140 px.
                val anim1 = ObjectAnimator.ofFloat(
                    optionsList,
                    View.TRANSLATION_Y,
                    -optionsList.height * 0.35f,
                    0.0f
                )
                val alphaAnim1 = ObjectAnimator.ofFloat(optionsList, View.ALPHA, 0.0f, 1.0f)
                AnimatorSet().apply {
                    duration = 200
                    addListener(ShowAnimListener(optionsList))
                    playTogether(anim1, alphaAnim1)
                    start()
                }

                // The cover fades in over the same 200 ms as the list.
                val optionsCover = fragment.binding.translateOptionsCover
                val alphaAnim = ObjectAnimator.ofFloat(optionsCover, View.ALPHA, 0.0f, 1.0f)
                alphaAnim.apply {
                    duration = 200
                    addListener(FadeInListener(200, optionsCover))
                    start()
                }

                fragment.binding.translateSubmit.setTranslationZ(-10f)
            } else {
                val optionsCover = fragment.binding.translateOptionsCover
                val alphaAnim = ObjectAnimator.ofFloat(optionsCover, View.ALPHA, 1.0f, 0.0f)
                alphaAnim.apply {
                    duration = 200
                    addListener(
                        FadeOutListener(
                            200,
                            optionsCover
                        ))
                    start()
                }


                // This mirrors the show animation: the list rises 35% of its height while fading
                // out.
                val optionsList = fragment.binding.translateOptions
                val anim1 = ObjectAnimator.ofFloat(
                    optionsList,
                    View.TRANSLATION_Y,
                    0.0f,
                    -optionsList.height * 0.35f
                )
                val alphaAnim1 = ObjectAnimator.ofFloat(optionsList, View.ALPHA, 1.0f, 0.0f)
                AnimatorSet().apply {
                    duration = 200
                    addListener(HideAnimListener(optionsList))
                    playTogether(anim1, alphaAnim1)
                    start()
                }


                fragment.binding.translateSubmit.setTranslationZ(0f)

                // Closing from toggle 1 re-enables toggle 2, and closing from toggle 2 re-enables
                // toggle 1. Any other source, such as the cover, unchecks both, and their
                // listeners then handle re-enabling.
                if (from != 1) {
                    if (from != 2) {
                        fragment.binding.translateSrcLanguage.setChecked(false)
                        fragment.binding.translateDestLanguage.setChecked(false)
                    } else {
                        fragment.binding.translateSrcLanguage.setEnabled(true)
                    }
                } else {
                    fragment.binding.translateDestLanguage.setEnabled(true)
                }
            }
        }
    }

}
