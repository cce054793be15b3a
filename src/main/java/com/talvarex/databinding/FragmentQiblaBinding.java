/*
 * Gives code a typed handle on the fragment_qibla layout and its two AppCompatImageView views,
 * ivDirection and ivQiblaBackground. The static inflate methods build a new tree through
 * DataBindingUtil, and the bind methods wrap an existing one. Each overload without a
 * DataBindingComponent fills in the default component and forwards to the overload that takes one.
 * A subclass sets both view fields once, in the constructor.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;

public abstract class FragmentQiblaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDirection;

  @NonNull
  public final AppCompatImageView ivQiblaBackground;

  /**
   * Both views share one type, so passing them in swapped order would compile but bind each field
   * to the other view.
   */
  protected FragmentQiblaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivDirection, AppCompatImageView ivQiblaBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDirection = ivDirection;
    this.ivQiblaBackground = ivQiblaBackground;
  }

  @NonNull
  public static FragmentQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may yield null, and that null is forwarded as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentQiblaBinding>inflate(inflater, R.layout.fragment_qibla, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQiblaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQiblaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree is built with no parent and is not attached; the caller adds getRoot() to a
    // container.
    return DataBindingUtil.<FragmentQiblaBinding>inflate(inflater, R.layout.fragment_qibla, null, false, component);
  }

  public static FragmentQiblaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQiblaBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of a fragment_qibla tree.
    return (FragmentQiblaBinding)bind(component, view, R.layout.fragment_qibla);
  }
}
