/*
 * Typed handle for the dialog_location_settings layout that exposes its tvNo and tvYes text views.
 * Every inflate and bind overload ends in DataBindingUtil with that layout id, and the forms
 * without a component pick up DataBindingUtil's default component.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;

public abstract class DialogLocationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * Both views come in already cast by the subclass, which passes 0 as _localFieldCount because no
   * observable fields are tracked.
   */
  protected DialogLocationSettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvNo, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DialogLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true the new tree is added to root; when false, a non-null root only
    // lends layout parameters to the tree's top view.
    return DataBindingUtil.<DialogLocationSettingsBinding>inflate(inflater, R.layout.dialog_location_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLocationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLocationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses no parent, so the returned tree is detached and the caller must attach its root itself.
    return DataBindingUtil.<DialogLocationSettingsBinding>inflate(inflater, R.layout.dialog_location_settings, null, false, component);
  }

  public static DialogLocationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLocationSettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from dialog_location_settings; the cast assumes the binding found
    // for it is of this type.
    return (DialogLocationSettingsBinding)bind(component, view, R.layout.dialog_location_settings);
  }
}
