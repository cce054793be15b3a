/*
 * Base binding type for the fragment_zakat layout, with no views or variables declared. Each
 * static factory routes to DataBindingUtil with this layout id, using either the supplied
 * DataBindingComponent or the default one. inflate creates the view tree and binding at once. bind
 * wraps a tree that already exists.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;

public abstract class FragmentZakatBinding extends ViewDataBinding {
  /**
   * No own fields, so the local field count just passes through to ViewDataBinding for sizing its
   * observed-field slots.
   */
  protected FragmentZakatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentZakatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; otherwise root only
    // provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZakatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentZakatBinding>inflate(inflater, R.layout.fragment_zakat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZakatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentZakatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attach, so the caller must add the returned view to a
    // container.
    return DataBindingUtil.<FragmentZakatBinding>inflate(inflater, R.layout.fragment_zakat, null, false, component);
  }

  public static FragmentZakatBinding bind(@NonNull View view) {
    // The default component may be null if none was registered, and it is forwarded unchanged.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentZakatBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Resolved through ViewDataBinding's static bind, keyed by this layout id.
    return (FragmentZakatBinding)bind(component, view, R.layout.fragment_zakat);
  }
}
