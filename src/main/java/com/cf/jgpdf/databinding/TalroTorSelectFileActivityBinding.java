/*
 * Declares the search field, list and title bar of a file selection screen, plus a SelectFileVM
 * slot; the generated subclass wires the view model's items into the list. inflate loads
 * R.layout.doc_convert_select_file_activity, and the library chooses the concrete binding for that
 * layout.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;
import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.cf.jgpdf.modules.talrotor.selectdoc.SelectFileVM;

public abstract class TalroTorSelectFileActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Set through setViewModel and null until then. While it is null, the subclass binds the list
   * with null items, adapter and item binding.
   */
  @Bindable
  public SelectFileVM mViewModel;

  public TalroTorSelectFileActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextSearch, RecyclerView recyclerView,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSearch = editTextSearch;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable SelectFileVM viewModel);

  @Nullable
  public SelectFileVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TalroTorSelectFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the views detached from any parent, using the default binding component.
    return ViewDataBinding.<TalroTorSelectFileActivityBinding>inflateInternal(inflater, R.layout.doc_convert_select_file_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
