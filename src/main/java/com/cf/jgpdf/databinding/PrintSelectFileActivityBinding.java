/*
 * Declares a binding base that exposes four child views as final fields: a search EditText, a
 * TabLayout, a TitleBar and a ViewPager2. It declares no bindable variables. The constructor hands
 * the binding component, root and local field count to ViewDataBinding and stores the views, which
 * the implementation in this package takes from its binding slots.
 */
package com.cf.jgpdf.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cf.jgpdf.common.ui.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

public abstract class PrintSelectFileActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPage;

  public PrintSelectFileActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText searchEditText, TabLayout tabLayout, TitleBar titleBar,
      ViewPager2 viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = searchEditText;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPage = viewPage;
  }
}
