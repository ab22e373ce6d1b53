/*
 * Binds one archive record row to an ArchiveItemViewModel: the checkbox follows picItem.selected
 * both ways and is shown or hidden by picItem.loading, while the thumbnail, name, info line and
 * the row's click and long-press handlers come from the item's bean and commands. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose masks they hit.
 * Bit 0x8 comes only from invalidateAll and runs every block, including the one-time install of
 * the checkbox inverse listener.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.cf.jgpdf.R;

import app.ui.binding.LongPressHandler;
import app.main.core.common.ui.binding.command.ClickCommand;
import record.ArchiveItemViewModel;
import app.archive.model.QueryResult;
import app.common.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TalroTorRecordPicItemBindingImpl extends TalroTorRecordPicItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.imageView_parent, 5);
        viewIdMap.put(R.id.view, 6);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: slot 0 holds
        // picItem.selected and slot 1 holds picItem.loading. Returning true tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                androidx.databinding.ObservableBoolean selected = (androidx.databinding.ObservableBoolean) object;
                return onSelectedChanged(fieldId);
            case 1 :
                androidx.databinding.ObservableBoolean loading = (androidx.databinding.ObservableBoolean) object;
                return onCheckedChanged(fieldId);
        }
        return false;
    }
    public final boolean onSelectedChanged(int fieldId) {
        // An ObservableBoolean reports its change with field id 0; any other id is ignored and
        // leaves the flags untouched.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onCheckedChanged(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public TalroTorRecordPicItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 7 views: slots 0 to 4 come from binding tags in the layout and slots 5 and 6
        // from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private TalroTorRecordPicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.checkBox.setTag(null);
        this.thumbView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops pending bits; 0x8 alone still selects every
                // block because each mask includes it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (12 == variableId) {
            setPicItem((ArchiveItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicItem(@Nullable ArchiveItemViewModel picItem) {
        this.mPicItem = picItem;
        synchronized(this) {
            // Bit 0x4 marks the whole item as replaced, which reruns the selected, loading and
            // bean blocks because masks 0xd, 0xe and 0xc all include it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change flagged while the views are being
        // updated sets fresh bits and is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileName = null;
        java.lang.String thumb = null;
        java.lang.String sub = null;
        androidx.databinding.ObservableBoolean selected = null;
        ArchiveItemViewModel picItem = mPicItem;
        com.cf.jgpdf.repo.bean.FileInfoBean fileInfoBean = null;
        androidx.databinding.ObservableBoolean loading = null;
        boolean viewModelSelected = false;
        boolean viewModelLoading = false;
        QueryResult bean = null;
        ClickCommand<View> archiveClick = null;
        long longValue = 0l;
        ClickCommand<View> completeClick = null;

        // Example: after only selected toggles, dirtyFlags is 0x1, so 0x1 & 0xd runs the selected
        // block, while 0x1 & 0xe and 0x1 & 0xc are 0 and leave visibility, texts and listeners
        // untouched.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {

                        if (picItem != null) {
                            // read picItem.selected
                            selected = picItem.selected;
                        }
                        // Registers selected in slot 0, replacing any earlier registration, so a
                        // later selected.set() reaches onFieldChange; a null item or null selected
                        // leaves the checkbox unchecked.
                        updateRegistration(0, selected);

                        if (selected != null) {
                            // read picItem.selected.get()
                            viewModelSelected = selected.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (picItem != null) {
                            // read picItem.loading
                            loading = picItem.loading;
                        }
                        // Same pattern for loading in slot 1; with no item the checkbox visibility
                        // value stays false.
                        updateRegistration(1, loading);

                        if (loading != null) {
                            // read picItem.loading.get()
                            viewModelLoading = loading.get();
                        }
                }
                if ((dirtyFlags & 0xcL) != 0) {

                        if (picItem != null) {
                            // read picItem.archiveClick
                            archiveClick = picItem.archiveClick;
                            // read picItem.completeClick
                            completeClick = picItem.completeClick;
                            // read picItem.bean
                            bean = picItem.bean;
                            // The info line is built only when both bean and its source exist;
                            // otherwise sub stays null and infoText is set to null. It joins
                            // childCount, a fixed suffix and lastTime, formatted as year/month/day
                            // hours:minutes by a new formatter on each pass.
                            if (bean != null && bean.source != null) {
                            // read picItem.bean.source.lastTime
                            longValue = bean.source.getLastTime();
                            java.lang.String time = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.SIMPLIFIED_CHINESE)
                                    .format(new Date(longValue));
                            // read picItem.bean.childCount
                            sub = picItem.bean.childCount + "张  " + time;
                            }
                        }
                        // bean is assigned only inside the picItem check above, so for a null item
                        // these reads are skipped and thumb and fileName stay null.
                        if (bean != null) {
                            // read picItem.bean.source
                            fileInfoBean = bean.source;
                            // read picItem.bean.thumbnail
                            thumb = bean.thumbnail;
                        }

                        if (fileInfoBean != null) {
                            // read picItem.bean.source.displayName
                            fileName = fileInfoBean.getDisplayName();
                        }
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelected);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            CommonUtils.setViewVisible(this.checkBox, viewModelLoading);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only under bit 0x8 because the listener object never changes; it is what
            // pushes user taps on the checkbox back into picItem.selected.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CommonUtils.bindThumbnail(this.thumbView, thumb, Float.valueOf(this.thumbView.getResources().getDimension(R.dimen.tab_file_icon_corner_radius)));
            // A new LongPressHandler wraps completeClick each time the item is rebound, even when
            // completeClick is null.
            this.rootLayout.setOnLongClickListener(new LongPressHandler(completeClick));
            CommonUtils.bindOnClickCommand(this.rootLayout, archiveClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, sub);
        }
    }
    /**
     * Reads the checkbox state and writes it into picItem.selected. That set is observed in slot 0
     * and raises bit 0x1, so the checkbox is rebound with the value it already shows. Nothing is
     * written when the item or its selected field is null.
     */
    public InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of picItem.selected
            boolean picItemSelected = checkBox.isChecked();
            ArchiveItemViewModel picItem = mPicItem;
            // picItem != null
            boolean picItemJavaLangObjectNull = false;
            // picItem.selected
            androidx.databinding.ObservableBoolean picItemSelected1 = null;

            picItemJavaLangObjectNull = (picItem) != (null);
            if (picItemJavaLangObjectNull) {
                picItemSelected1 = picItem.selected;
                if (picItemSelected1 != null) {
                    picItemSelected1.set(picItemSelected);
                }
            }
        }
    };
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picItem.selected
        flag 1 (0x2L): picItem.loading
        flag 2 (0x4L): picItem
        flag 3 (0x8L): null
    flag mapping end*/
}
