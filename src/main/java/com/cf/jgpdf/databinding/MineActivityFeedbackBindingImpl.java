/*
 * Fills the feedback screen's binding with views located by ID and performs no bindings of its
 * own. The constructor maps eight IDs to slots 1 to 8, hands those views to the base class by
 * position and keeps the root from slot 0. It then requests one rebind, whose executeBindings pass
 * just clears the dirty flag.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.common.ui.widget.TitleBar;

public class MineActivityFeedbackBindingImpl extends MineActivityFeedbackBinding  {

    /**
     * Slot 0 is reserved for the root, which is why mapBindings is asked for 9 entries for these 8
     * IDs.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feedback_title_bar, 1);
        sViewsWithIds.put(R.id.tv_feedback_tip1, 2);
        sViewsWithIds.put(R.id.tv_service_qq, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
        sViewsWithIds.put(R.id.tv_feedback_tip2, 5);
        sViewsWithIds.put(R.id.et_feedback_msg, 6);
        sViewsWithIds.put(R.id.et_feedback_contact, 7);
        sViewsWithIds.put(R.id.tv_feedback_commit, 8);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public MineActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MineActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // et_feedback_contact (slot 7) goes to etFeedbackContact and et_feedback_msg (slot 6) to
        // etFeedbackMsg. Both are EditText, so the cast would not catch a mix-up.
        super(bindingComponent, root, 0
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (TitleBar) bindings[1]
            , (ImageView) bindings[4]
            , (AlphaTextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // The root must be a ConstraintLayout or this cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, so hasPendingBindings reports true until the requested pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every field change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroing the flags is the whole pass, since no view takes a value from a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
