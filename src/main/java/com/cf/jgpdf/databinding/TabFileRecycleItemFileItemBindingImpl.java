/*
 * Binds one FileItem to its list row. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock;
 * if either bit is set, it derives every display value from the item in one pass and writes all
 * seven bound views. Row content therefore comes only from mItem at the moment executeBindings
 * runs, and a null item binds fixed defaults rather than failing.
 */
package com.cf.jgpdf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cf.jgpdf.R;

import app.common.util.CommonUtils;
import app.pdf.core.modules.file.entry.FileEntry;
import app.pdf.core.modules.tabfile.item.FileItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TabFileRecycleItemFileItemBindingImpl extends TabFileRecycleItemFileItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id; the six views with expressions, in slots 1 to 6, are
        // located through their binding tags during mapBindings.
        sViewsWithIds.put(R.id.tabfile_view_item_divider, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TabFileRecycleItemFileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private TabFileRecycleItemFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and each bound view carried marker tags used for mapping; clearing them frees
        // the tags afterwards.
        this.mboundView0.setTag(null);
        this.infoText.setTag(null);
        this.iconContainer.setTag(null);
        this.selectedIcon.setTag(null);
        this.checkBox.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // This is the same id 10 that setItem passes to notifyPropertyChanged; other ids return
        // false, telling the caller the variable is not part of this layout.
        if (10 == variableId) {
            setItem((FileItem) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable FileItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed rather than assigned, so a pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners the item changed; requestRebind then schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen together, so an update landing mid-bind raises fresh flags
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileItem item = mItem;
        String itemName = null;
        String itemModifyTime = "";
        String itemThumbnail = null;
        Drawable iconBackground = null;
        // -1 marks an unknown count. These defaults are what a null item binds: no name, info text
        // of a single space, the default icon background, unchecked, and checkBoxGone true.
        int itemChildCount = -1;
        boolean itemChecked = false;
        boolean itemSelectMode = false;
        boolean checkBoxGone = false;

        // 0x3 covers both an item change and a full rebind; bits 0x4 and 0x8 are set below only in
        // the local copy and are not read again.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean transparentBackground = false;
            // With a null item, name and thumbnail stay null, the child count stays -1, and the
            // icon keeps tab_file_item_icon_bg.
            if (item != null) {
                String displayName = item.file.entry.info.getDisplayName();
                // A null display name shows "untitled"; an empty one is shown as it is.
                itemName = displayName == null ? "untitled" : displayName;
                FileEntry entry = item.file.entry;
                // -1 leaves the child count out of the info line
                if (entry.childCountLoaded) {
                    itemChildCount = entry.childCount;
                } else {
                    itemChildCount = -1;
                }
                itemChecked = item.file.checked;
                Long lastTime = item.file.entry.info.getLastTime();
                if (lastTime != null) {
                    Date date = new Date(lastTime);
                    // The pattern formats to the minute with slashes between date parts, in the
                    // default locale; a null last time leaves the text empty.
                    itemModifyTime = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date);
                } else {
                    itemModifyTime = "";
                }
                itemThumbnail = item.file.entry.thumbnail;
                itemSelectMode = item.file.selectMode;
                // Archives count as files even when info reports a directory, so they keep the
                // icon background.
                transparentBackground = item.file.entry.info.isDir() && !item.file.entry.archive;
            }
            if (transparentBackground) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // The check box gets the inverse of select mode, while selectedIcon below gets select
            // mode itself, so the two always receive opposite values.
            checkBoxGone = !itemSelectMode;
            // folders that are not archives get no icon background
            iconBackground = ViewDataBinding.getDrawableFromResource(iconContainer, transparentBackground ? R.drawable.common_transparent : R.drawable.tab_file_item_icon_bg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a loaded child count of 3 gives 3, then tabfile_file_unit, a space and the
            // time. An unloaded count gives a leading space and then the time, and with no time
            // either the text is a single space.
            infoText.setText((itemChildCount >= 0 ? itemChildCount + infoText.getContext().getString(R.string.tabfile_file_unit) : "") + " " + itemModifyTime);
            ViewBindingAdapter.setBackground(iconContainer, iconBackground);
            CommonUtils.setViewGone(selectedIcon, itemSelectMode);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
            CommonUtils.setViewGone(this.checkBox, checkBoxGone);
            // The thumbnail may be null; the corner radius is read in pixels from
            // tab_file_icon_corner_radius on every bind.
            CommonUtils.bindThumbnail(this.iconImage, itemThumbnail, Float.valueOf(this.iconImage.getResources().getDimension(R.dimen.tab_file_icon_corner_radius)));
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
    // 0x1: item changed, 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
