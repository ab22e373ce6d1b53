/*
 * Binds an ImgPuzzleVM to the puzzle fragment. The model's item list feeds the recycler, its
 * watermark text sets the label of the watermark button, and three click commands drive the click
 * listeners. setViewModel and the two observable callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits under the lock, then uses bit masks so
 * only values whose inputs changed are recomputed and rewritten. The initial-bind bit additionally
 * triggers a one-time recycler setup.
 */
package com.cf.jgpdf.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.AlphaRelativeLayout;
import com.cf.jgpdf.common.ui.widget.AlphaTextView;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.imgprocessing.edit.view.zoom.ZoomRecyclerView;
import com.cf.jgpdf.modules.imgprocessing.preview.adaper.ImgPuzzleAdapter;
import com.cf.jgpdf.modules.imgprocessing.preview.viewmodel.ImgPuzzleVM;

import app.ui.binding.RecyclerViewBindings;
import app.main.core.common.ui.binding.command.ClickCommand;
import app.base.core.ui.binding.adapter.model.EmptyFileList;
import app.pdf.core.common.ui.binding.itembinding.ItemBinding;
import app.common.util.CommonUtils;

public class ImgFragmentPuzzleBindingImpl extends ImgFragmentPuzzleBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Only slots 5–10 are listed; slots 1–4 are the views that carry binding expressions, which
    // mapBindings locates through their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar, 5);
    sViewsWithIds.put(R.id.img_llayout_opt, 6);
    sViewsWithIds.put(R.id.img_txt_recognize_root, 7);
    sViewsWithIds.put(R.id.img_txt_recognize, 8);
    sViewsWithIds.put(R.id.save_text, 9);
    sViewsWithIds.put(R.id.save_vip_crow, 10);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  // bit 0: item list, bit 1: watermark text, bit 2: view model, bit 3: initial bind
  public long mDirtyFlags = -1L;

  public ImgFragmentPuzzleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 11 is the root plus ten mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ImgFragmentPuzzleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local field slots match updateRegistration(0, ...) for the item list and
    // updateRegistration(1, ...) for the watermark field.
    super(bindingComponent, root, 2, (LinearLayout) bindings[6], (ZoomRecyclerView) bindings[1], (AlphaTextView) bindings[2], (AlphaTextView) bindings[3], (TextView) bindings[8], (AlphaRelativeLayout) bindings[7], (AlphaRelativeLayout) bindings[4], (TextView) bindings[9], (ImageView) bindings[10], (TitleBar) bindings[5]);
    // The tags of the expression views in slots 1–4 are dropped once they are mapped.
    this.recyclerView.setTag(null);
    this.watermarkText.setTag(null);
    this.optionText.setTag(null);
    this.optionRoot.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The value 8 is bit 3 alone. Every mask in executeBindings includes it (e.g. 8 & 0xc = 8),
      // so a full invalidate recomputes every value and also runs the recycler setup.
      mDirtyFlags = 8;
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
    if (12 == variableId) {
      setViewModel((ImgPuzzleVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ImgPuzzleVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 2 appears in masks 0xc, 0xd and 0xe, so a new model refreshes the click commands, the
      // list and the watermark label.
      mDirtyFlags |= 0x4L;
    }
    // Tells property listeners that id 12, the view model, changed.
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot numbers are those given to updateRegistration in executeBindings.
    switch (localFieldId) {
      case 0 :
        ObservableArrayList changedList = (ObservableArrayList) object;
        return setItemVMsDirty(fieldId);
      case 1 :
        ObservableField changedField = (ObservableField) object;
        return setWatermarkDirty(fieldId);
    }
    return false;
  }

  public final boolean setItemVMsDirty(int fieldId) {
    // Content changes of the observed list arrive with fieldId 0; any other id is ignored and
    // returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final boolean setWatermarkDirty(int fieldId) {
    // ObservableField.set reports fieldId 0, which sets bit 1; other ids leave the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means a change that arrives during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ImgPuzzleVM viewModel = mViewModel;
    ItemBinding viewModelItemBinding = null;
    ClickCommand<View> viewModelOnSaveClick = null;
    ObservableArrayList viewModelItemVMs = null;
    ClickCommand<View> viewModelOnWatermarkClick = null;
    ClickCommand<View> viewModelOnToggleClick = null;
    String watermarkButtonText = null;
    ImgPuzzleAdapter viewModelAdapter = null;

    // 0xf covers bits 0–3; if none is set, nothing is recomputed.
    if ((dirtyFlags & 0xfL) != 0) {
      // 0xc is bits 2 and 3: the click commands depend only on which model is bound.
      if ((dirtyFlags & 0xcL) != 0) {
        if (viewModel != null) {
          viewModelOnWatermarkClick = viewModel.onWatermarkClick;
          viewModelOnSaveClick = viewModel.onSaveClick;
          viewModelOnToggleClick = viewModel.onToggleClick;
        }
      }
      // 0xd is bits 0, 2 and 3: a list content change, a new model or the initial bind.
      if ((dirtyFlags & 0xdL) != 0) {
          if (viewModel != null) {
            viewModelItemVMs = viewModel.itemVMs;
            viewModelItemBinding = viewModel.itemBinding;
            viewModelAdapter = viewModel.getAdapter();
          }
          // Re-points slot 0 at the current list, or unregisters it when there is no model, so
          // later list changes reach onFieldChange.
          updateRegistration(0, viewModelItemVMs);
      }
      // 0xe is bits 1, 2 and 3: a text change, a new model or the initial bind.
      if ((dirtyFlags & 0xeL) != 0) {
          ObservableField<String> viewModelWatermarkText = null;
          if (viewModel != null) {
            viewModelWatermarkText = viewModel.watermarkText;
          }
          // Observes the current text field, so a later set on it calls setWatermarkDirty.
          updateRegistration(1, viewModelWatermarkText);

          // A missing model, a missing field or a null value all count as empty. For example, with
          // no model bound the button shows the add-watermark string.
          boolean watermarkTextIsEmpty = TextUtils.isEmpty(viewModelWatermarkText != null ? (String) viewModelWatermarkText.get() : null);
        if((dirtyFlags & 0xeL) != 0) {
          if(watermarkTextIsEmpty) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }

        // Empty text offers to add a watermark; any other text offers to remove it.
        watermarkButtonText = ((watermarkTextIsEmpty) ? (watermarkText.getResources().getString(R.string.img_processing_add_watermark)) : (watermarkText.getResources().getString(R.string.img_processing_remove_watermark)));
      }
    }

    if ((dirtyFlags & 0x8L) != 0) {
        // Bit 3 is set only by invalidateAll, so setup runs on the first bind and again on each
        // later full invalidate.
        RecyclerViewBindings.setup(recyclerView, new EmptyFileList());
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // Runs whenever the list, the model or the initial bit changed, passing the adapter and
        // item binding read in the same pass.
        RecyclerViewBindings.bindItems(recyclerView, viewModelItemBinding, viewModelItemVMs, viewModelAdapter, null, null);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        // Writes the label chosen above; it shares mask 0xe with that computation.
        TextViewBindingAdapter.setText(this.watermarkText, watermarkButtonText);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // These three share mask 0xc, so they are rebound together. Note that optionRoot receives
        // the save command, while optionText receives the toggle command.
        CommonUtils.bindOnClickCommand(this.watermarkText, viewModelOnWatermarkClick, false);
        CommonUtils.bindOnClickCommand(this.optionText, viewModelOnToggleClick, false);
        CommonUtils.bindOnClickCommand(this.optionRoot, viewModelOnSaveClick, false);
    }
  }
}
