/*
 * Holds direct references to the three id-carrying views of the vip_services_dialog layout: the
 * close image, the service list and the title text. Its static methods either inflate that layout
 * or attach to a view already inflated from it. Each overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. As a result,
 * only the two-argument-component inflate forms and the two-argument bind reach the library.
 * VipServicesDialogBindingImpl supplies the views through the constructor.
 */
package com.cf.jgpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.jgpdf.R;

/**
 * Data binding for the VIP services sheet: a title, the list of services and a close button.
 * The layout has no variables; nothing in the tree inflates it yet.
 */
public abstract class VipServicesDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vipServicesClose;

  @NonNull
  public final RecyclerView vipServicesList;

  @NonNull
  public final TextView vipServicesTitle;

  /**
   * Called by the subclass once it has mapped the views; _localFieldCount is the number of
   * observed fields, which the subclass passes as 0.
   */
  public VipServicesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView vipServicesClose, RecyclerView vipServicesList, TextView vipServicesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vipServicesClose = vipServicesClose;
    this.vipServicesList = vipServicesList;
    this.vipServicesTitle = vipServicesTitle;
  }

  @NonNull
  public static VipServicesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipServicesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.vip_services_dialog; with attachToRoot true the new view is added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<VipServicesDialogBinding>inflateInternal(inflater, R.layout.vip_services_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static VipServicesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipServicesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view has no layout parameters until the caller adds
    // it somewhere.
    return ViewDataBinding.<VipServicesDialogBinding>inflateInternal(inflater, R.layout.vip_services_dialog, null, false, component);
  }

  public static VipServicesDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VipServicesDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the layout id
    // picks this binding type, which is why the cast holds.
    return (VipServicesDialogBinding) bind(component, view, R.layout.vip_services_dialog);
  }
}
