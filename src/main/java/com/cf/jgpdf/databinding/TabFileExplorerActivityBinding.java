/*
 * Typed holder for the nine views of tab_file_explorer_activity, plus static factories. Inflation
 * and binding both run through ViewDataBinding with this layout id, and overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). The constructor stores each view in a
 * final field, so the set of views is fixed for the binding's life.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;

/**
 * Data binding for the folder chooser: a toolbar with cancel, title and confirm, the path bar,
 * the folder list and the new-folder and select buttons. The layout has no variables;
 * FileExplorerActivity wires the views itself.
 */
public abstract class TabFileExplorerActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView mainTitle;

  /**
   * The root entry before the path bar; a tap goes back to the top folder.
   */
  @NonNull
  public final TextView tabfileExplorerBack;

  @NonNull
  public final TextView tabfileExplorerCancel;

  @NonNull
  public final TextView tabfileExplorerConfirm;

  @NonNull
  public final TextView tabfileExplorerCreateDir;

  /**
   * Two RecyclerViews sit side by side in the fields. This one holds the folder entries and the
   * next the path entries, so the adapter for each must go to the right one.
   */
  @NonNull
  public final RecyclerView tabfileExplorerRcviewList;

  @NonNull
  public final RecyclerView tabfileExplorerRcviewPath;

  @NonNull
  public final TextView tabfileExplorerSelect;

  @NonNull
  public final Toolbar tabfileExplorerToolbar;

  /**
   * Public, unlike the protected constructors of the other bindings here, but it still needs views
   * already found. A caller must pass them in this exact parameter order, since six share the
   * TextView type.
   */
  public TabFileExplorerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mainTitle, TextView tabfileExplorerBack, TextView tabfileExplorerCancel,
      TextView tabfileExplorerConfirm, TextView tabfileExplorerCreateDir,
      RecyclerView tabfileExplorerRcviewList, RecyclerView tabfileExplorerRcviewPath,
      TextView tabfileExplorerSelect, Toolbar tabfileExplorerToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTitle = mainTitle;
    this.tabfileExplorerBack = tabfileExplorerBack;
    this.tabfileExplorerCancel = tabfileExplorerCancel;
    this.tabfileExplorerConfirm = tabfileExplorerConfirm;
    this.tabfileExplorerCreateDir = tabfileExplorerCreateDir;
    this.tabfileExplorerRcviewList = tabfileExplorerRcviewList;
    this.tabfileExplorerRcviewPath = tabfileExplorerRcviewPath;
    this.tabfileExplorerSelect = tabfileExplorerSelect;
    this.tabfileExplorerToolbar = tabfileExplorerToolbar;
  }

  @NonNull
  public static TabFileExplorerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabFileExplorerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules. A null root yields an unattached tree
    // with no parent layout params.
    return ViewDataBinding.<TabFileExplorerActivityBinding>inflateInternal(inflater, R.layout.tab_file_explorer_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TabFileExplorerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabFileExplorerActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as a null root and false. The caller places the returned root, for example as the
    // activity's content.
    return ViewDataBinding.<TabFileExplorerActivityBinding>inflateInternal(inflater, R.layout.tab_file_explorer_activity, null, false, component);
  }

  public static TabFileExplorerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TabFileExplorerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated tab_file_explorer_activity. The result is cast to this
    // type.
    return (TabFileExplorerActivityBinding) bind(component, view, R.layout.tab_file_explorer_activity);
  }
}
