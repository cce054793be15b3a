/*
 * Gives code a typed handle on the fragment_mosque_finder layout and its two id-bearing views, map
 * and rcvMosqueDetail. The static inflate methods build a new tree through DataBindingUtil, and
 * the bind methods wrap an existing one. Each overload that lacks a DataBindingComponent supplies
 * the default component and forwards to the overload that takes one. A subclass fills the two view
 * fields once, in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talvarex.R;

public abstract class FragmentMosqueFinderBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so callers that need a specific widget type must cast it themselves.
   */
  @NonNull
  public final View map;

  @NonNull
  public final RecyclerView rcvMosqueDetail;

  /**
   * Both views are stored as final fields here and cannot be replaced after construction.
   */
  protected FragmentMosqueFinderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View map, RecyclerView rcvMosqueDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.rcvMosqueDetail = rcvMosqueDetail;
  }

  @NonNull
  public static FragmentMosqueFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMosqueFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMosqueFinderBinding>inflate(inflater, R.layout.fragment_mosque_finder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMosqueFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMosqueFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree is built with no parent and is not attached, so the caller has to add getRoot() to
    // a container itself.
    return DataBindingUtil.<FragmentMosqueFinderBinding>inflate(inflater, R.layout.fragment_mosque_finder, null, false, component);
  }

  public static FragmentMosqueFinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMosqueFinderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The library returns a ViewDataBinding; the cast assumes the view is the root of a
    // fragment_mosque_finder tree.
    return (FragmentMosqueFinderBinding)bind(component, view, R.layout.fragment_mosque_finder);
  }
}
