/*
 * Concrete binding for the tab file fragment: the static tables tell mapBindings which slot of a
 * 15-entry array each view and the included panel land in, and the constructor casts those slots
 * into the parent's fields. The only accepted variable is never stored, so executeBindings does no
 * view work of its own and just runs the contained panel's bindings. Dirty state lives in
 * mDirtyFlags and is guarded by this object's monitor. Rebinds, pending checks and lifecycle owner
 * changes are all forwarded to the panel, so the two behave as one binding.
 */
package com.cf.jgpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.tabfile.viewmodel.FileTabViewModel;

public class TabFileFragmentBindingImpl extends TabFileFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 15 matches the slot count given to mapBindings: slot 0 is the root, slot 1 is the
        // included panel, and slots 2 to 14 are the views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Declares that the view in slot 0 contains one include of tab_file_layout_file_controller
        // whose binding goes into slot 1, so mapBindings creates a nested binding there instead of
        // storing a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"tab_file_layout_file_controller"},
            new int[] {1},
            new int[] {R.layout.tab_file_layout_file_controller});
        // Views that have an id but no binding expressions are found by id; each value is the slot
        // index used in the constructor casts below, so changing a number here means changing the
        // matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabfile_toolbar, 2);
        sViewsWithIds.put(R.id.tab_file_back_btn, 3);
        sViewsWithIds.put(R.id.tab_file_title, 4);
        sViewsWithIds.put(R.id.tab_file_main_title, 5);
        sViewsWithIds.put(R.id.tabfile_btn_select, 6);
        sViewsWithIds.put(R.id.tabfile_btn_new_file, 7);
        sViewsWithIds.put(R.id.tabfile_edittext_search, 8);
        sViewsWithIds.put(R.id.tab_file_layout_convert_file, 9);
        sViewsWithIds.put(R.id.tab_file_image_fold, 10);
        sViewsWithIds.put(R.id.tabfile_item_title, 11);
        sViewsWithIds.put(R.id.tabfile_view_item_divider, 12);
        sViewsWithIds.put(R.id.tabfile_swipe_refresh, 13);
        sViewsWithIds.put(R.id.tabfile_recyclerview_file_list, 14);
    }

    public TabFileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TabFileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving observable slot 0, which onFieldChange maps to
        // the included panel.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.cf.jgpdf.modules.tabfile.view.CustomConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.cf.jgpdf.databinding.TabFileLayoutFileControllerBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[12]
            );
        // Clears the marker tag that data binding puts on the bound root view, freeing the tag
        // once mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that view can find
        // it.
        setRootTag(root);
        // Marks everything dirty and schedules a first pass, so the panel binds even if no
        // variable is ever set.
        invalidateAll();
    }

    /**
     * Only a change event for BR._all marks the panel dirty (bit 0x1); any other property id is
     * ignored and reported as not handled.
     */
    public final boolean onChangeFileController(int fieldId) {
        if (fieldId == com.cf.jgpdf.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the panel runs, so a change arriving during execution sets
            // them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tabfileLayoutBottomPanel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the panel keeps its own flags under its own monitor.
        if (tabfileLayoutBottomPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any 0x1 bit, because a full rebind covers it.
                mDirtyFlags = 0x4L;
        }
        // The panel is invalidated first so the coming rebind finds its flags set too.
        tabfileLayoutBottomPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot; the cast value is not used further.
                TabFileLayoutFileControllerBinding fileController = (TabFileLayoutFileControllerBinding) object;
                return onChangeFileController(fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observers in the included layout follow the same lifecycle as this fragment
        // binding.
        tabfileLayoutBottomPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for variable id 10; a non-null argument of another type fails the cast
        // with a ClassCastException.
        if (10 == variableId) {
            // The view model is accepted but not bound to any view here.
            FileTabViewModel viewModel = (FileTabViewModel) variable;
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    // 0x1: included file controller changed, 0x4: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
