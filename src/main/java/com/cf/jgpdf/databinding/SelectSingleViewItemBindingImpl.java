/*
 * Keeps one radio row in step with a SelectItem. setItem stores the item and sets dirty bit 0x8.
 * Each of the item's three observable fields is registered in its own local slot, so a set on any
 * of them reaches onFieldChange and marks only its own bit. executeBindings takes and clears the
 * dirty bits under the lock. It then reads only the fields whose bits are set and writes them to
 * the radio button's checked state, the title text and the title colour. invalidateAll sets bit
 * 0x10, which every mask includes, so the first pass after construction writes all three views.
 */
package com.cf.jgpdf.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.selectsingle.SelectItem;
import app.common.util.CommonUtils;

/**
 * Binds one row of the single-choice list to a SelectItem: the radio button follows selected, and
 * the title shows text in the colour resource held by number.
 */
public class SelectSingleViewItemBindingImpl extends SelectSingleViewItemBinding  {

    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Text colours the title had from the layout. They are read once in the constructor, before
     * any binding pass can change them, and restored whenever number is 0.
     */
    private final ColorStateList mTitleDefaultColors;

    public SelectSingleViewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two tagged views. No view is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private SelectSingleViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: item.selected, item.text and item.number.
        super(bindingComponent, root, 3
            , (RadioButton) bindings[1]
            , (TextView) bindings[2]
            );
        // The layout tags served only to locate these views in mapBindings; they are cleared once
        // the views are held in fields.
        this.radioButton.setTag(null);
        this.title.setTag(null);
        // This is read here, before the first binding pass runs, so the saved colours are the
        // layout's and not a bound resource colour.
        this.mTitleDefaultColors = this.title.getTextColors();
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds all three views even if no item is ever
        // set. With no item, the button is unchecked, the text is null and the title keeps its
        // default colour.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until executeBindings copies and clears the flags.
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
        // 12 is the id this binding uses for item, the same id setItem announces. Any other id
        // returns false, so the caller knows the layout has no such variable.
        if (12 == variableId) {
            setItem((SelectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable SelectItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x8 is in all three masks of executeBindings. A new item therefore re-registers
            // all three fields and rewrites all three views. A null item unchecks the button,
            // clears the text and restores the default colour.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one given to updateRegistration in executeBindings: 0 is
        // selected, 1 is text and 2 is number. Each slot maps to its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId, 0x1L);
            case 1 :
                return onChangeItem(fieldId, 0x2L);
            case 2 :
                return onChangeItem(fieldId, 0x4L);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change matters and a rebind should be scheduled;
     * other field ids are ignored.
     */
    private boolean onChangeItem(int fieldId, long flag) {
        // An ObservableField reports id 0 from set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a field set while this pass runs
        // leaves its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectItem item = mItem;
        ObservableField<Boolean> itemSelected = null;
        ObservableField<String> itemText = null;
        ObservableField<Integer> itemNumber = null;
        boolean itemSelectedGet = false;
        String itemTextGet = null;
        int itemNumberGet = 0;

        // Mask 0x19 covers item.selected, item and the full rebind bit. Example: after
        // item.selected.set(true) only bit 0x1 is set, so this block and the checked update run
        // while the text and colour blocks are skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            if (item != null) {
                itemSelected = item.selected;
            }
            // Points slot 0 at the current item's field, so the field of a replaced item stops
            // reporting here.
            updateRegistration(0, itemSelected);
            if (itemSelected != null) {
                // safeUnbox turns a null value into false, so an unset field unchecks the button.
                itemSelectedGet = safeUnbox(itemSelected.get());
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (item != null) {
                itemText = item.text;
            }
            updateRegistration(1, itemText);
            if (itemText != null) {
                itemTextGet = itemText.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (item != null) {
                itemNumber = item.number;
            }
            updateRegistration(2, itemNumber);
            if (itemNumber != null) {
                // A null number unboxes to 0 and so selects the default colour below.
                itemNumberGet = safeUnbox(itemNumber.get());
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, itemSelectedGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.title, itemTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // 0 means no colour was given, so the layout's colour is used.
            if (itemNumberGet != 0) {
                CommonUtils.setTextColorRes(this.title, itemNumberGet);
            } else {
                this.title.setTextColor(mTitleDefaultColors);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.selected
        flag 1 (0x2L): item.text
        flag 2 (0x4L): item.number
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
