/*
 * Holds the single container view of the document activity layout and inflates that layout through
 * the data binding library; the generated subclass supplies the view.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.jgpdf.R;

public abstract class DocumentActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout documentContainer;

  public DocumentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout documentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentContainer = documentContainer;
  }

  @NonNull
  public static DocumentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller attaches the root itself.
    return ViewDataBinding.<DocumentActivityBinding>inflateInternal(inflater, R.layout.document_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
