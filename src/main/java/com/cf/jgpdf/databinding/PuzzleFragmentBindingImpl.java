/*
 * Binds the puzzle screen's views to a PuzzleViewModel and a PuzzleFragment.EventHandler. Setters
 * and observable-field callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed. The event handler is shared by four reusable click listeners, created on
 * first need: one closes the template list, one forwards to onToggleClicked, one adds or erases
 * the watermark, and one runs the save flow with a VIP check. Three observation slots watch the
 * view model's watermark and isBusy booleans.
 */
package com.cf.jgpdf.databinding;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.cf.jgpdf.BR;
import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.ActionType;
import com.cf.jgpdf.common.ui.widget.bottomsheet.AwesomeBSDialog;
import com.cf.jgpdf.modules.puzzle.PuzzleViewModel;
import com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment;
import com.cf.jgpdf.modules.puzzle.ui.OnSaveVipCallback;
import com.cf.jgpdf.modules.puzzle.ui.WaterMarkCallback;
import com.cf.jgpdf.modules.puzzle.util.WaterMarkInputCallback;
import com.cf.jgpdf.modules.tabmine.VipPage;
import com.cf.jgpdf.user.User;
import com.cf.jgpdf.user.model.VipInfo;

import app.dialog.DismissAlertListener;
import app.dialog.DismissDialogOnlyListener;
import app.puzzle.model.Template;

import kotlin.jvm.internal.Intrinsics;

public class PuzzleFragmentBindingImpl extends PuzzleFragmentBinding {

    /**
     * Maps ids of views without binding expressions to indexes 5 to 13 of the bindings array so
     * mapBindings can place them; indexes 0 to 4 hold the views the layout tags for binding.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.puzzle_scroll_view, 5);
        sViewsWithIds.put(R.id.puzzle_canvas_container, 6);
        sViewsWithIds.put(R.id.puzzle_page_index, 7);
        sViewsWithIds.put(R.id.puzzle_paper_size, 8);
        sViewsWithIds.put(R.id.puzzle_template_recycler_view, 9);
        sViewsWithIds.put(R.id.puzzle_tab_bar_divider, 10);
        sViewsWithIds.put(R.id.puzzle_tab_bar, 11);
        sViewsWithIds.put(R.id.puzzle_action_save, 12);
        sViewsWithIds.put(R.id.puzzle_action_crown, 13);
    }

    /**
     * The RelativeLayout at bindings index 4; it receives a click listener, so it gets its own
     * field here.
     */
    @NonNull
    public final android.widget.RelativeLayout rootView;
    /**
     * Cached listeners: executeBindings creates each once and afterwards only replaces the handler
     * inside it. Going by the code rather than the names, the TemplateClickListener goes on
     * puzzleActionPage, the WatermarkClickListener on puzzleActionWatermark, the SaveClickListener
     * on rootView and the ViewClickListener on puzzleActionTemplate.
     */
    public TemplateClickListener watermarkListener;
    public WatermarkClickListener saveListener;
    public SaveClickListener templateListener;
    public ViewClickListener viewListener;
    // bits 0-2: observed view model fields, 3: eventHandler, 4: viewModel, 5: invalidate all
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 14-slot array: 0 to 4 from binding tags, 5 to 13 from
     * sViewsWithIds.
     */
    public PuzzleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private PuzzleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observation slots used in executeBindings: slot 0 for watermark,
        // slots 1 and 2 both for isBusy.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.cf.jgpdf.modules.puzzle.ui.PuzzleScrollView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        // Clears the binding tags on the bound views now that mapBindings has read them.
        this.puzzleActionPage.setTag(null);
        this.puzzleActionTemplate.setTag(null);
        this.puzzleActionWatermark.setTag(null);
        this.rootLayout.setTag(null);
        this.rootView = (android.widget.RelativeLayout) bindings[4];
        this.rootView.setTag(null);
        // setRootTag links root to this binding; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x20, a bit every mask in executeBindings includes, so the next
        // pass refreshes all views and listeners.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by an observed field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 5 and 12 are the same ids the setters pass to notifyPropertyChanged; any other id
     * returns false and changes nothing, telling the caller the variable is not part of this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setEventHandler((com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment.EventHandler) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.cf.jgpdf.modules.puzzle.PuzzleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is tested only by the listener mask 0x28, so a new handler rewires click listeners
     * without rereading the view model.
     */
    @Override
    public void setEventHandler(@Nullable com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment.EventHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model rereads all three observed
     * fields and moves the slots to its instances; listeners are left alone.
     */
    @Override
    public void setViewModel(@Nullable PuzzleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes; localFieldId is the slot given to
     * updateRegistration, and the return value says whether a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWatermark(fieldId);
            case 1 :
                return onChangeViewModelTemplateSelected(fieldId);
            case 2 :
                return onChangeViewModelEnabled(fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all id marks slot 0 dirty; any other fieldId returns false. The two handlers
     * below follow the same rule for bits 0x2 and 0x4.
     */
    public final boolean onChangeViewModelWatermark(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTemplateSelected(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears mDirtyFlags under the lock, so a change arriving mid-pass sets a fresh
        // bit for the next pass instead of being lost. Example: toggling watermark sets 0x1, so
        // only the 0x31 branches run, rereading watermark and setting the button text, while the
        // icon, enabled state and listeners stay as they are.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelWatermark = false;
        android.graphics.drawable.Drawable ViewModelTemplateSelectedPuzzleActionTemplateAndroidDrawableTemplateSelectedPuzzleActionTemplateAndroidDrawableTemplate = null;
        boolean viewModelTemplateSelected = false;
        boolean viewModelEnabled = false;
        java.lang.String viewModelWatermarkPuzzleActionWatermarkAndroidStringPuzzleWatermarkViewModelWatermarkPuzzleActionWatermarkAndroidStringPuzzleWatermarkErase = null;
        com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment.EventHandler eventHandler = this.mEventHandler;
        com.cf.jgpdf.modules.puzzle.PuzzleViewModel viewModel = this.mViewModel;
        TemplateClickListener watermarkListener = null;
        WatermarkClickListener saveListener = null;
        SaveClickListener templateListener = null;
        ViewClickListener viewListener = null;

        // With a null handler the four locals stay null, and the later setOnClickListener calls
        // remove the listeners from the views.
        if ((dirtyFlags & 0x28L) != 0 && eventHandler != null) {
            watermarkListener = this.watermarkListener;
            if (watermarkListener == null) {
                watermarkListener = new TemplateClickListener();
                this.watermarkListener = watermarkListener;
            }
            watermarkListener.value = eventHandler;

            saveListener = this.saveListener;
            if (saveListener == null) {
                saveListener = new WatermarkClickListener();
                this.saveListener = saveListener;
            }
            saveListener.value = eventHandler;

            templateListener = this.templateListener;
            if (templateListener == null) {
                templateListener = new SaveClickListener();
                this.templateListener = templateListener;
            }
            templateListener.value = eventHandler;

            viewListener = this.viewListener;
            if (viewListener == null) {
                viewListener = new ViewClickListener();
                this.viewListener = viewListener;
            }
            viewListener.value = eventHandler;
        }
        // 0x37 covers the three slot bits, the view-model bit and the full-invalidate bit; a
        // handler change alone skips this block.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelWatermarkField = null;
                if (viewModel != null) {
                    // read viewModel.watermark
                    viewModelWatermarkField = viewModel.watermark;
                }
                // Points slot 0 at the current view model's field, or at nothing when the view
                // model is null, so later changes arrive in onFieldChange with id 0.
                updateRegistration(0, viewModelWatermarkField);
                if (viewModelWatermarkField != null) {
                    // With no view model or field the flag stays false, which selects the plain
                    // watermark label below.
                    viewModelWatermark = viewModelWatermarkField.get();
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelWatermark) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.watermark ? @string/puzzle_watermark_erase : @string/puzzle_watermark
                viewModelWatermarkPuzzleActionWatermarkAndroidStringPuzzleWatermarkViewModelWatermarkPuzzleActionWatermarkAndroidStringPuzzleWatermarkErase = ((viewModelWatermark) ? (puzzleActionWatermark.getResources().getString(R.string.puzzle_watermark_erase)) : (puzzleActionWatermark.getResources().getString(R.string.puzzle_watermark)));
            }
            // With isBusy true the template action gets the selected icon, otherwise the plain
            // one; no view model also means the plain icon.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableBoolean viewModelTemplateSelectedField = null;
                if (viewModel != null) {
                    // read viewModel.isBusy, which records whether the template list is shown
                    viewModelTemplateSelectedField = viewModel.isBusy;
                }
                updateRegistration(1, viewModelTemplateSelectedField);
                if (viewModelTemplateSelectedField != null) {
                    viewModelTemplateSelected = viewModelTemplateSelectedField.get();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelTemplateSelected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.templateSelected ? @drawable/puzzle_icon_template_selected : @drawable/puzzle_icon_template
                ViewModelTemplateSelectedPuzzleActionTemplateAndroidDrawableTemplateSelectedPuzzleActionTemplateAndroidDrawableTemplate = ((viewModelTemplateSelected) ? (getDrawableFromResource(puzzleActionTemplate, R.drawable.puzzle_icon_template_selected)) : (getDrawableFromResource(puzzleActionTemplate, R.drawable.puzzle_icon_template)));
            }
            // Slot 2 registers the same isBusy field as slot 1, so a single change marks both bits
            // and refreshes both the template icon and the page action's enabled state.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelEnabledField = null;
                if (viewModel != null) {
                    // read viewModel.isBusy, set while the template list is shown or a layer is transformed
                    viewModelEnabledField = viewModel.isBusy;
                }
                updateRegistration(2, viewModelEnabledField);
                if (viewModelEnabledField != null) {
                    viewModelEnabled = viewModelEnabledField.get();
                }
            }
        }
        // Runs after the reads so each view gets the listener for the current handler, or null
        // when there is none.
        if ((dirtyFlags & 0x28L) != 0) {
            this.puzzleActionPage.setOnClickListener(watermarkListener);
            this.puzzleActionTemplate.setOnClickListener(viewListener);
            this.puzzleActionWatermark.setOnClickListener(saveListener);
            this.rootView.setOnClickListener(templateListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.puzzleActionTemplate, ViewModelTemplateSelectedPuzzleActionTemplateAndroidDrawableTemplateSelectedPuzzleActionTemplateAndroidDrawableTemplate);
        }
        // puzzleActionPage is enabled exactly when isBusy is true; without a view model it is
        // disabled.
        if ((dirtyFlags & 0x34L) != 0) {
            this.puzzleActionPage.setEnabled(viewModelEnabled);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.puzzleActionWatermark, viewModelWatermarkPuzzleActionWatermarkAndroidStringPuzzleWatermarkViewModelWatermarkPuzzleActionWatermarkAndroidStringPuzzleWatermarkErase);
        }
    }
    // Listener Stub Implementations
    public static class ViewClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the handler assigned in executeBindings; a click forwards the view to
         * onToggleClicked.
         */
        public com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToggleClicked(arg0); 
        }
    }
    /**
     * Closes the template list first. Then it saves at once when no selected template is VIP-only
     * and isFixedTemplate is not true. Otherwise it saves only when the user's vipInfo reports
     * isVip() == 1, and asks VipPage to check in every other case.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        public com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            PuzzleFragment.EventHandler handler = this.value;
            handler.setTemplateListVisible(false);
            Template template = handler.getFragment().getViewModel().getSelectedTemplate().getValue();
            // VIP content can only be saved from a VIP account
            if ((template != null ? !template.getRequireVip() : true)
                    && !Intrinsics.areEqual(handler.getFragment().getViewModel().isFixedTemplate().getValue(), Boolean.valueOf(true))) {
                PuzzleFragment.doSave(handler.getFragment());
            } else {
                VipInfo vipInfo = User.Companion.getInstance().vipInfo;
                // A null vipInfo is handled the same as a non-VIP account.
                if (vipInfo != null && vipInfo.isVip() == 1) {
                    PuzzleFragment.doSave(handler.getFragment());
                } else {
                    Context context = handler.getFragment().requireContext();
                    VipPage.INSTANCE.checkVip(context, 24, OnSaveVipCallback.INSTANCE);
                }
            }
        }
    }
    /**
     * Closes the template list, then either clears the title text when the watermark flag is set
     * or opens an input dialog prefilled with the current title text.
     */
    public static class WatermarkClickListener implements android.view.View.OnClickListener{
        public com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            PuzzleFragment.EventHandler handler = this.value;
            handler.setTemplateListVisible(false);
            boolean watermarkOn = handler.getFragment().getViewModel().watermark.get();
            if (watermarkOn) {
                // an existing watermark is erased
                handler.getFragment().getViewModel().getTitleText().postValue("");
            } else {
                // Entered text goes to a WaterMarkInputCallback wrapping a WaterMarkCallback for
                // this fragment; each of the two actions has its own dismiss listener.
                Context context = handler.getFragment().requireContext();
                String text = handler.getFragment().getViewModel().getTitleText().getValue();
                WaterMarkCallback callback = new WaterMarkCallback(handler.getFragment());
                AwesomeBSDialog.InputBuilder builder = new AwesomeBSDialog.InputBuilder(context);
                builder.setTitle(context.getString(R.string.img_add_water_mark_title));
                builder.hint = builder.context.getResources().getString(R.string.img_input_water_mark_hint);
                builder.setInputType(1);
                // A null title text prefills an empty field instead of passing null to the
                // builder.
                builder.setInputText(text != null ? text : "");
                builder.textCallback = new WaterMarkInputCallback(context, callback);
                builder.addAction(context.getString(R.string.action_positive), ActionType.POSITIVE, new DismissAlertListener());
                builder.addAction(context.getString(R.string.action_negative), ActionType.NEGATIVE, new DismissDialogOnlyListener());
                builder.build().show();
            }
        }
    }
    /**
     * Attached to puzzleActionPage; a click only hides the template list.
     */
    public static class TemplateClickListener implements android.view.View.OnClickListener{
        public com.cf.jgpdf.modules.puzzle.ui.PuzzleFragment.EventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.setTemplateListVisible(false); 
        }
    }
}
