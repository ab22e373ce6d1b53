/*
 * Binds the invited-successful dialog layout. It gathers the root LinearLayout and three child
 * views by id, and turns one Integer variable, the VIP day count, into the day text. setVipDays
 * stores the value and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then ask for a
 * rebind. executeBindings later takes and clears the flags under the lock. When either bit is set,
 * it formats the day string into syreLioTvDays.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.jgpdf.R;

public class SyreLioDialogInvitedSuccessfulBindingImpl extends SyreLioDialogInvitedSuccessfulBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // these three land in slots 1 to 3, and the private constructor casts them in the same
        // order.
        sViewsWithIds.put(R.id.free_vip_img_close, 1);
        sViewsWithIds.put(R.id.free_vip_btn_receive, 2);
        sViewsWithIds.put(R.id.free_vip_tv_days, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so a binding is pending from construction. The constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SyreLioDialogInvitedSuccessfulBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 4 slots: the root plus the
        // three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SyreLioDialogInvitedSuccessfulBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit, separate from the vipDays bit 0x1. Both fall inside the
            // 0x3 mask that executeBindings tests, so either one causes the day text to be set.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4, the same id notifyPropertyChanged reports for vipDays, is taken. A value of
        // another type throws ClassCastException on the cast, and any other id returns false with
        // nothing changed.
        if (4 == variableId) {
            setVipDays((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVipDays(@Nullable Integer vipDays) {
        this.mVipDays = vipDays;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setVipDays call made during the
            // pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer vipDays = mVipDays;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null vipDays into 0, so an unset count shows as 0 days. For
            // example, setVipDays(7) formats free_vip_invited_days with 7 as its argument.
            this.syreLioTvDays.setText(this.syreLioTvDays.getResources().getString(R.string.free_vip_invited_days, safeUnbox(vipDays)));
        }
    }
}
