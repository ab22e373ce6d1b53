/*
 * Maps the inflated document edit layout into views, watches four LiveData slots of a
 * DocumentViewModel, and pushes their values into visibility, title text and click handlers.
 * setViewModel, invalidateAll and onFieldChange record changes as bits in mDirtyFlags under a lock
 * on this object. executeBindings takes and clears those bits under the same lock, then recomputes
 * only the expressions whose masks overlap them. Each LiveData is read and re-registered inside
 * the branch that uses it, so a new view model moves the observers onto the new instance's
 * LiveData.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cf.jgpdf.R;

import app.main.core.common.ui.binding.command.ClickCommand;
import app.common.util.CommonUtils;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class DocEditDocumentFragmentBindingImpl extends DocEditDocumentFragmentBinding {

    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array.
     * Slots 0 to 8 hold the tagged views that do have expressions, and slots 9 to 23 hold these
     * id-only views: 24 slots in all, as passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_container, 9);
        sViewsWithIds.put(R.id.archive_file_name, 10);
        sViewsWithIds.put(R.id.dash_line, 11);
        sViewsWithIds.put(R.id.doc_select_all_txt, 12);
        sViewsWithIds.put(R.id.doc_recyclerview, 13);
        sViewsWithIds.put(R.id.puzzle_entrance_tips, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.img_save_to_album, 16);
        sViewsWithIds.put(R.id.img_pdf_preview, 17);
        sViewsWithIds.put(R.id.img_share, 18);
        sViewsWithIds.put(R.id.puzzle_entrance, 19);
        sViewsWithIds.put(R.id.img_txt_recognize, 20);
        sViewsWithIds.put(R.id.img_txt_ocr_result, 21);
        sViewsWithIds.put(R.id.img_txt_select, 22);
        sViewsWithIds.put(R.id.img_sort, 23);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * These three headers have binding expressions but no id, so they are kept only in this
     * subclass, taken from fixed slots 6, 7 and 8 of the bindings array.
     */
    @NonNull
    public final com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout headerLeft;
    @NonNull
    public final com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout headerRight;
    @NonNull
    public final com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout headerMore;

    public DocEditDocumentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private DocEditDocumentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: selectDocList in slot 0, selectable in slots 1
        // and 3, and selectedText in slot 2, as registered in executeBindings. Each indexed cast
        // must match the view type the layout has in that slot, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[15]
            , (com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            );
        // Clears the tags the inflated layout put on bound views so that mapBindings could find
        // them; the views keep no stale tag afterwards.
        this.imgBack.setTag(null);
        this.imgMore.setTag(null);
        this.rootConstraintLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLeft = (com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout) bindings[6];
        this.headerLeft.setTag(null);
        this.headerRight = (com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout) bindings[7];
        this.headerRight.setTag(null);
        this.headerMore = (com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout) bindings[8];
        this.headerMore.setTag(null);
        this.titleText.setTag(null);
        this.emptyHint.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Queues the first full bind. mDirtyFlags starts as all ones from its initializer, and
        // invalidateAll narrows it to 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone forces every branch of executeBindings, because each of the masks
                // 0x3f, 0x30, 0x33, 0x32, 0x34 and 0x38 contains it. 0x40 and 0x80 are worked out
                // during the pass itself.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set; executeBindings clears all of them at
        // once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the generated property id for viewModel. Any other id leaves the binding unchanged
        // and returns false.
        if (9 == variableId) {
            setViewModel((com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is contained in every mask that reads a view model member, so the next pass
            // re-reads all of them from the new instance.
            mDirtyFlags |= 0x10L;
        }
        // Notifies property listeners before the rebind is queued.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slots 1 and 3 both watch
        // viewModel.selectable, so one change to it arrives twice and sets both 0x2 and 0x8.
        switch (localFieldId) {
            case 0 :
                MutableLiveData viewModelSelectDocList = (MutableLiveData) object;
                return onChangeViewModelSelectDocList(fieldId);
            case 1 :
                MutableLiveData viewModelOcrAllFinished = (MutableLiveData) object;
                return onChangeViewModelOcrAllFinished(fieldId);
            case 2 :
                MutableLiveData viewModelTitle = (MutableLiveData) object;
                return onChangeViewModelTitle(fieldId);
            case 3 :
                MutableLiveData viewModelSelectable = (MutableLiveData) object;
                return onChangeViewModelSelectable(fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its bit only for fieldId 0, the id that LiveData changes are reported
     * with. Returning true makes the superclass schedule a rebind; false drops the change.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelOcrAllFinished(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectable(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSelectDocList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change that lands during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cf.jgpdf.modules.docedit.viewmodel.DocumentViewModel viewModel = mViewModel;
        ClickCommand<View> viewModelEditAction;
        ClickCommand<View> viewModelSelectAction;
        boolean notOcrAllFinished;
        boolean notOcrAllFinishedUnboxed;
        java.lang.String viewModelTitleGet;
        boolean viewModelSelectableGet;
        boolean viewModelSelectableGetInv;

        // 0x3f covers the six bits set from outside. When none of them is set, every value takes
        // its default and the later checks on derived bits find nothing to do.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Click commands are read only when the view model itself changed or everything was
            // invalidated. A null view model binds null commands to both buttons.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.editAction
                viewModelEditAction = viewModel.editAction;
                // read viewModel.selectAction
                viewModelSelectAction = viewModel.selectAction;
            } else {
                viewModelEditAction = null;
                viewModelSelectAction = null;
            }
            // 0x1 belongs to this mask because the empty-hint result below depends on selectable
            // as well as on the document list, so a change to the list alone still re-reads
            // selectable.
            if ((dirtyFlags & 0x33L) != 0) {
                LiveData viewModelOcrAllFinished;
                if (viewModel != null) {
                    // read viewModel.selectable: the bottom bar and the close button show in
                    // multi-select, which the fragment turns on through selectable
                    viewModelOcrAllFinished = viewModel.selectable;
                } else {
                    viewModelOcrAllFinished = null;
                }
                // Registers the selectable LiveData in slot 1, which replaces the observer on the
                // previous view model's LiveData.
                updateLiveDataRegistration(1, viewModelOcrAllFinished);
                // A null LiveData or a null value unboxes to false, which makes notOcrAllFinished
                // true. For example, selectable holding true gives false.
                notOcrAllFinished = !safeUnbox(viewModelOcrAllFinished != null ? (Boolean) viewModelOcrAllFinished.getValue() : null);
                // Sets one derived bit for the branch taken: 0x40 when selectable is true, so the
                // document list is read below, and 0x80 otherwise.
                if ((dirtyFlags & 0x33L) != 0) {
                    if (notOcrAllFinished) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // This copy feeds rootConstraintLayout and headerLeft, which are refreshed only
                // under 0x32, so a change to the document list alone leaves them untouched.
                if ((dirtyFlags & 0x32L) != 0) {
                    notOcrAllFinishedUnboxed = safeUnbox(Boolean.valueOf(notOcrAllFinished));
                } else {
                    notOcrAllFinishedUnboxed = false;
                }
            } else {
                notOcrAllFinished = false;
                notOcrAllFinishedUnboxed = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelTitle;
                if (viewModel != null) {
                    // read viewModel.selectedText
                    viewModelTitle = viewModel.selectedText;
                } else {
                    viewModelTitle = null;
                }
                // selectedText is observed in slot 2; its String value, or null, becomes the title
                // text.
                updateLiveDataRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = (java.lang.String) viewModelTitle.getValue();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelSelectable;
                if (viewModel != null) {
                    // read viewModel.selectable
                    viewModelSelectable = viewModel.selectable;
                } else {
                    viewModelSelectable = null;
                }
                // This is the same selectable LiveData as in slot 1, observed again in slot 3 for
                // the header buttons.
                updateLiveDataRegistration(3, viewModelSelectable);
                viewModelSelectableGet = safeUnbox(viewModelSelectable != null ? (Boolean) viewModelSelectable.getValue() : null);
                // headerRight receives the selectable value and headerMore receives its inverse,
                // so exactly one of the two gets true.
                viewModelSelectableGetInv = safeUnbox(Boolean.valueOf(!viewModelSelectableGet));
            } else {
                viewModelSelectableGet = false;
                viewModelSelectableGetInv = false;
            }
        } else {
            viewModelEditAction = null;
            viewModelSelectAction = null;
            viewModelTitleGet = null;
            viewModelSelectableGet = false;
            viewModelSelectableGetInv = false;
            notOcrAllFinished = false;
            notOcrAllFinishedUnboxed = false;
        }
        // the document list is only looked at while OCR has finished
        boolean ocrUnfinishedOrNoSelection;
        // 0x40 was set above only when selectable is true. With selectable false, the list is
        // neither read nor re-registered in slot 0 on this pass.
        if ((dirtyFlags & 0x40L) != 0) {
            LiveData viewModelSelectDocList;
            if (viewModel != null) {
                // read viewModel.selectDocList
                viewModelSelectDocList = viewModel.getSelectDocList();
            } else {
                viewModelSelectDocList = null;
            }
            updateLiveDataRegistration(0, viewModelSelectDocList);
            ArrayList viewModelSelectDocListGetValue;
            if (viewModelSelectDocList != null) {
                viewModelSelectDocListGetValue = (ArrayList) viewModelSelectDocList.getValue();
            } else {
                viewModelSelectDocListGetValue = null;
            }
            // An absent or empty list counts as size 0 and yields true; for example, three
            // selected documents give false.
            ocrUnfinishedOrNoSelection = (viewModelSelectDocListGetValue != null ? viewModelSelectDocListGetValue.size() : 0) == 0;
        } else {
            ocrUnfinishedOrNoSelection = false;
        }
        // The empty-hint value is used only under 0x33. With none of those bits set, the view is
        // not touched.
        long emptyHintDirtyFlags = dirtyFlags & 0x33L;
        if (emptyHintDirtyFlags != 0) {
            // Selectable false forces true whatever the list holds. Selectable true with an empty
            // list keeps true from the size check, and selectable true with two items keeps false.
            if (notOcrAllFinished) {
                ocrUnfinishedOrNoSelection = true;
            }
        } else {
            ocrUnfinishedOrNoSelection = false;
        }

        // Each view update below runs only when one of the bits it depends on is set, so unrelated
        // changes do not rewrite it.
        if ((dirtyFlags & 0x32L) != 0) {
            CommonUtils.setViewGone(this.rootConstraintLayout, notOcrAllFinishedUnboxed);
            CommonUtils.setViewGone(this.headerLeft, notOcrAllFinishedUnboxed);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            CommonUtils.bindOnClickCommand(this.imgBack, viewModelEditAction, false);
            // Both buttons are bound in one step because both commands come from the same view
            // model read under 0x30.
            CommonUtils.bindOnClickCommand(this.imgMore, viewModelSelectAction, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            CommonUtils.setViewGone(this.headerRight, viewModelSelectableGet);
            CommonUtils.setViewGone(this.headerMore, viewModelSelectableGetInv);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The title is set through the library's TextView adapter, which receives null when no
            // view model or no selectedText value exists.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if (emptyHintDirtyFlags != 0) {
            // emptyHint receives the combined flag, which is true when selectable is false or the
            // selected list is empty.
            CommonUtils.setViewGone(this.emptyHint, ocrUnfinishedOrNoSelection);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectDocList
        flag 1 (0x2L): viewModel.ocrAllFinished
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel.selectable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): !viewModel.ocrAllFinished is false
        flag 7 (0x80L): !viewModel.ocrAllFinished is true
    flag mapping end*/
}
