/*
 * Implements ViewBinding with a getRoot that returns null, holding no views of its own.
 */
package com.cf.jgpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InviteDialogActivityRuleBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
