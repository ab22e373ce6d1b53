/*
 * Shows an icon and a name taken from the PrintCategory held by the bound PrintCategoryPageVM.
 * setItem, or setVariable with id 12, stores the item and sets dirty bit 0x1, while invalidateAll
 * sets bit 0x2 for the first bind. executeBindings snapshots and clears the bits under the lock,
 * reads item.data, and applies its id as the image resource and its name as the text. The item is
 * not observed, so changes inside it appear only after setItem is called again or the binding is
 * invalidated.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.print.model.PrintCategory;
import app.print.page.PrintCategoryPageVM;

public class PrintEnterItemLayoutBindingImpl extends PrintEnterItemLayoutBinding  {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public PrintEnterItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed; all three slots, root, image and text, are filled from the layout
        // itself and cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private PrintEnterItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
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
                // Replaces the initial all-ones value with bit 0x2 alone, which falls inside the
                // 0x3 mask used by executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setItem((PrintCategoryPageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PrintCategoryPageVM Item) {
        // No updateRegistration call here: the item is not observed, so only this setter or
        // invalidateAll leads to a rebind.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrintCategoryPageVM item = mItem;
        int dataIcon = 0;
        PrintCategory data = null;
        java.lang.String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.data
                    data = item.data;
                }


                // With a null item or null data, dataIcon stays 0 and dataName stays null, and
                // those are the values passed to the image and text views below.
                if (data != null) {
                    // read data.id, the icon resource
                    dataIcon = data.id;
                    // read data.name
                    dataName = data.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setImageResource(dataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
