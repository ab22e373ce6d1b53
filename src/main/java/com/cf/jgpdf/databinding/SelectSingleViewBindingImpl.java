/*
 * Binds a ColorState item to the select_single_view layout: two ImageViews get background
 * resources, and the title gets its text and text color. setItem and changes to the item's four
 * observable integer fields only set bits in mDirtyFlags. executeBindings takes and clears those
 * bits and reruns just the affected reads and view updates. Slots 0 to 3 observe bottomDecoration,
 * title, textColor and topDecoration, which drive the right icon, title text, title color and left
 * icon.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.cf.jgpdf.BR;
import com.cf.jgpdf.R;

import app.common.selectsingle.ColorState;
import app.common.util.CommonUtils;

public class SelectSingleViewBindingImpl extends SelectSingleViewBinding {

    /**
     * Only the recycler has an id without a binding expression, placed at index 4 for mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pic_quality_recycler, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    // bits 0-3: observed item fields, 4: item, 5: invalidate all
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a five-slot array: 0 to 3 from the layout's binding tags and 4 for the
     * recycler.
     */
    public SelectSingleViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SelectSingleViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 4 passed up is the number of observation slots, one per ColorState field read in
        // executeBindings.
        super(bindingComponent, root, 4, (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (android.widget.TextView) bindings[3]);
        this.leftIcon = (android.widget.ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[2];
        this.rightIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20, which every mask in executeBindings includes, so the next pass rereads
            // all four fields.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 12 maps to item; any other id returns false and leaves state unchanged.
        if (12 == variableId) {
            setItem((ColorState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ColorState Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x10 is in every field mask, so a new item rereads all four fields and moves
            // each slot to its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemRightIcon(fieldId);
            case 1:
                return onChangeItemTitle(fieldId);
            case 2:
                return onChangeItemSelected(fieldId);
            case 3:
                return onChangeItemLeftIcon(fieldId);
        }
        return false;
    }

    /**
     * Only the BR._all id marks the slot dirty; other ids return false. The other three handlers
     * follow the same pattern for bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeItemRightIcon(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemTitle(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemSelected(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemLeftIcon(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under the lock. Example: a change to item.title sets 0x2, so only
            // the 0x32 branches run, and the title text is reset while the icons and color stay.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColorState item = this.mItem;
        int itemRightIcon = 0;
        int itemTitle = 0;
        int itemTitleColor = 0;
        int itemLeftIcon = 0;

        // 0x3f covers all six bits, so any nonzero snapshot enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Integer> itemRightIconField = null;
                if (item != null) {
                    // read item.bottomDecoration
                    itemRightIconField = item.bottomDecoration;
                }
                updateRegistration(0, itemRightIconField);
                // read item.rightIcon.get()
                itemRightIcon = safeUnbox(itemRightIconField != null ? itemRightIconField.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<Integer> itemTitleField = null;
                if (item != null) {
                    // read item.title
                    itemTitleField = item.title;
                }
                updateRegistration(1, itemTitleField);
                // read item.title.get()
                itemTitle = safeUnbox(itemTitleField != null ? itemTitleField.get() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Integer> itemTitleColorField = null;
                if (item != null) {
                    // read item.textColor
                    itemTitleColorField = item.textColor;
                }
                updateRegistration(2, itemTitleColorField);
                // read item.titleColor.get()
                itemTitleColor = safeUnbox(itemTitleColorField != null ? itemTitleColorField.get() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<Integer> itemLeftIconField = null;
                if (item != null) {
                    // read item.topDecoration
                    itemLeftIconField = item.topDecoration;
                }
                updateRegistration(3, itemLeftIconField);
                // read item.leftIcon.get()
                itemLeftIcon = safeUnbox(itemLeftIconField != null ? itemLeftIconField.get() : null);
            }
        }
        // Each write is guarded by the same mask as its read, so a view updates only when its own
        // field, the item, or a full invalidate changed.
        if ((dirtyFlags & 0x38L) != 0) {
            CommonUtils.setViewBackgroundRes(this.leftIcon, itemLeftIcon);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CommonUtils.setViewBackgroundRes(this.rightIcon, itemRightIcon);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // This int overload of setText treats itemTitle as a string resource id.
            this.title.setText(itemTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            CommonUtils.setTextColorRes(this.title,
                    itemTitleColor);
        }
    }
}
