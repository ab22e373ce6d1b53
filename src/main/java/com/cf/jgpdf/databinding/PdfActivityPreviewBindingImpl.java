/*
 * Binds the PDF preview layout. Its six named views are located by id, cast from fixed slots and
 * handed to the base class, and the root layout is kept here. No variable or observed field is
 * bound, so executeBindings only clears the dirty flags and never touches a view.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaImageView;
import com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout;

public class PdfActivityPreviewBindingImpl extends PdfActivityPreviewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array, and the slot number decides the
        // cast in the private constructor. For example, convert_to_word lands in slot 6, which is
        // cast to AlphaImageView for convertToWordButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_container, 1);
        sViewsWithIds.put(R.id.file_name, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.pdf_preview_root, 4);
        sViewsWithIds.put(R.id.txt_bubble, 5);
        sViewsWithIds.put(R.id.convert_to_word, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public PdfActivityPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root layout and 1 to 6 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private PdfActivityPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (AlphaRelativeLayout) bindings[1]
            , (AlphaRelativeLayout) bindings[3]
            , (AlphaImageView) bindings[6]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. executeBindings clears it without reading or setting any
                // view.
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
