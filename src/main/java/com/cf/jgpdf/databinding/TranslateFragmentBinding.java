/*
 * Abstract binding that exposes the eight views of translate_fragment as public final fields. The
 * inflate overloads build the tree from that layout and bind wraps an existing one. Either way the
 * concrete subclass resolves the views by ID and hands them to the constructor, which only stores
 * them.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;

/**
 * Data binding for the translate page: the language toggles, the source editor, the result, the
 * copy and submit buttons, and the language list with the cover behind it. The layout has no
 * variables; TranslateFragment and its observers fill the views.
 */
public abstract class TranslateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView translateDestContent;

  @NonNull
  public final CheckBox translateDestLanguage;

  @NonNull
  public final RecyclerView translateOptions;

  @NonNull
  public final View translateOptionsCover;

  @NonNull
  public final EditText translateSrcContent;

  @NonNull
  public final CheckBox translateSrcLanguage;

  @NonNull
  public final TextView translateSubmit;

  /**
   * Parameters come in alphabetical order of field name; a subclass that swaps two of the same
   * type, such as the two CheckBoxes, would put the wrong view in a field with no cast error.
   */
  public TranslateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyText, TextView translateDestContent, CheckBox translateDestLanguage,
      RecyclerView translateOptions, View translateOptionsCover, EditText translateSrcContent,
      CheckBox translateSrcLanguage, TextView translateSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyText = copyText;
    this.translateDestContent = translateDestContent;
    this.translateDestLanguage = translateDestLanguage;
    this.translateOptions = translateOptions;
    this.translateOptionsCover = translateOptionsCover;
    this.translateSrcContent = translateSrcContent;
    this.translateSrcLanguage = translateSrcLanguage;
    this.translateSubmit = translateSubmit;
  }

  @NonNull
  public static TranslateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TranslateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the new tree is added to root; in both cases the binding for the new
    // root is returned.
    return ViewDataBinding.<TranslateFragmentBinding>inflateInternal(inflater, R.layout.translate_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TranslateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TranslateFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned root is detached and its layout attributes have nothing to
    // resolve against until it is added.
    return ViewDataBinding.<TranslateFragmentBinding>inflateInternal(inflater, R.layout.translate_fragment, null, false, component);
  }

  public static TranslateFragmentBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TranslateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from translate_fragment; the base lookup finds or creates its binding and
    // the cast narrows it to this type.
    return (TranslateFragmentBinding) bind(component, view, R.layout.translate_fragment);
  }
}
