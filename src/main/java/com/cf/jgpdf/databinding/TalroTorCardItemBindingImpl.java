/*
 * Shows a card's image and label from two ObservableField<Integer> values of a ConvertConfig, each
 * treated as a resource id. There are four dirty bits: 0x1 when the primary value changes, 0x2
 * when the secondary value changes, 0x4 when the item is replaced and 0x8 on full invalidation.
 * executeBindings masks them so each field's change refreshes only its own view, while a new item
 * or an invalidation refreshes both. Each pass re-registers the current fields so later changes
 * reach onFieldChange.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.convert.ConvertConfig;
import com.cf.jgpdf.R;

public class TalroTorCardItemBindingImpl extends TalroTorCardItemBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty because all three views come through binding slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public TalroTorCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TalroTorCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the primary value and slot 1 to the secondary
        // value.
        super(bindingComponent, root, 2);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed, because 0x8 alone passes every mask in executeBindings.
            mDirtyFlags = 0x8L;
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
        // Only id 12, which setItem notifies, is accepted. Other ids return false, and a
        // non-ConvertConfig value throws ClassCastException.
        if (12 == variableId) {
            setItem((ConvertConfig) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ConvertConfig item) {
        this.mItem = item;
        synchronized(this) {
            // ORed so field-change bits already pending are kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPrimaryValue(fieldId);
            case 1 :
                return onChangeItemSecondaryValue(fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock so a change during binding sets fresh bits for
            // another pass.
            mDirtyFlags = 0;
        }
        ConvertConfig item = mItem;
        int iconRes = 0;
        int nameRes = 0;
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines 0x1, 0x4 and 0x8. If only the secondary value changed, the flags are
            // 0x2, and 0x2 & 0xd is 0, so the icon is neither recomputed nor written and the image
            // keeps its current value.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Integer> primaryValue = item != null ? item.getPrimaryValue() : null;
                // When the item or its field is null, null is registered, which drops the listener
                // on any earlier field.
                updateRegistration(0, primaryValue);
                // safeUnbox turns a null value into 0.
                iconRes = safeUnbox(primaryValue != null ? primaryValue.get() : null);
            }
            // 0xe combines 0x2, 0x4 and 0x8, so the label is refreshed by its own field, a new
            // item or an invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Integer> secondaryValue = item != null ? item.getSecondaryValue() : null;
                updateRegistration(1, secondaryValue);
                nameRes = safeUnbox(secondaryValue != null ? secondaryValue.get() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // An id of 0 clears the image rather than being passed to setImageResource.
            if (iconRes != 0) {
                this.mboundView1.setImageResource(iconRes);
            } else {
                this.mboundView1.setImageDrawable(null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (nameRes != 0) {
                // setText with an int looks up a string resource; 0 clears the text instead.
                this.mboundView2.setText(nameRes);
            } else {
                this.mboundView2.setText(null);
            }
        }
    }

    private boolean onChangeItemPrimaryValue(int fieldId) {
        // Only field id 0 marks the primary bit and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSecondaryValue(int fieldId) {
        // Same rule for the secondary value, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
