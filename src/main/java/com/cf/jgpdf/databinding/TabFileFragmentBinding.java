/*
 * Holds typed references to every view with an id in the tab_file_fragment layout, plus the
 * binding of the included file-controller panel, so fragment code reaches views without lookups.
 * The generated subclass TabFileFragmentBindingImpl fills these fields from the view tree through
 * the constructor. Callers obtain an instance through inflate, which creates the view hierarchy
 * and its binding in one step. The fields are final and set once, so a binding stays tied to the
 * one view tree it was built for.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cf.jgpdf.R;
import com.cf.jgpdf.modules.tabfile.view.CustomConstraintLayout;

public abstract class TabFileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton tabFileBackBtn;

  @NonNull
  public final ImageView tabFileImageFold;

  @NonNull
  public final ConstraintLayout tabFileLayoutConvertFile;

  @NonNull
  public final CustomConstraintLayout rootLayout;

  @NonNull
  public final TextView tabFileMainTitle;

  @NonNull
  public final TextView tabFileTitle;

  @NonNull
  public final ImageView tabfileBtnNewFile;

  @NonNull
  public final ImageView tabfileBtnSelect;

  @NonNull
  public final EditText tabfileEdittextSearch;

  @NonNull
  public final TextView tabfileItemTitle;

  /**
   * This is the binding of the included bottom panel layout, not a view; its own fields expose the
   * select-all, rename, move and delete controls.
   */
  @NonNull
  public final TabFileLayoutFileControllerBinding tabfileLayoutBottomPanel;

  @NonNull
  public final RecyclerView tabfileRecyclerviewFileList;

  @NonNull
  public final SwipeRefreshLayout tabfileSwipeRefresh;

  @NonNull
  public final ConstraintLayout tabfileToolbar;

  @NonNull
  public final View tabfileViewItemDivider;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * listeners; the subclass passes 1.
   */
  public TabFileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton tabFileBackBtn, ImageView tabFileImageFold, ConstraintLayout tabFileLayoutConvertFile,
      CustomConstraintLayout rootLayout, TextView tabFileMainTitle, TextView tabFileTitle,
      ImageView tabfileBtnNewFile, ImageView tabfileBtnSelect, EditText tabfileEdittextSearch, TextView tabfileItemTitle,
      TabFileLayoutFileControllerBinding tabfileLayoutBottomPanel, RecyclerView tabfileRecyclerviewFileList,
      SwipeRefreshLayout tabfileSwipeRefresh, ConstraintLayout tabfileToolbar, View tabfileViewItemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabFileBackBtn = tabFileBackBtn;
    this.tabFileImageFold = tabFileImageFold;
    this.tabFileLayoutConvertFile = tabFileLayoutConvertFile;
    this.rootLayout = rootLayout;
    this.tabFileMainTitle = tabFileMainTitle;
    this.tabFileTitle = tabFileTitle;
    this.tabfileBtnNewFile = tabfileBtnNewFile;
    this.tabfileBtnSelect = tabfileBtnSelect;
    this.tabfileEdittextSearch = tabfileEdittextSearch;
    this.tabfileItemTitle = tabfileItemTitle;
    this.tabfileLayoutBottomPanel = tabfileLayoutBottomPanel;
    // Registers the panel as contained in this binding, so the panel's rebind requests are routed
    // through this binding instead of being scheduled on their own; it must follow the field
    // assignment above.
    setContainedBinding(this.tabfileLayoutBottomPanel);
    this.tabfileRecyclerviewFileList = tabfileRecyclerviewFileList;
    this.tabfileSwipeRefresh = tabfileSwipeRefresh;
    this.tabfileToolbar = tabfileToolbar;
    this.tabfileViewItemDivider = tabfileViewItemDivider;
  }

  @NonNull
  public static TabFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.tab_file_fragment through the data binding base class, which returns the
    // subclass registered for that layout; with attachToRoot false, the root is used only for
    // layout params. Uses the app-wide default DataBindingComponent.
    return ViewDataBinding.<TabFileFragmentBinding>inflateInternal(inflater, R.layout.tab_file_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
