/*
 * Typed handle for the fragment_drawer layout that exposes navigationHeader and the rvDrawer
 * RecyclerView. Every inflate and bind overload passes that layout id to DataBindingUtil, and the
 * forms without a component use its default component.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvarex.R;

public abstract class FragmentDrawerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout navigationHeader;

  @NonNull
  public final RecyclerView rvDrawer;

  /**
   * The subclass supplies both views already cast, and 0 for _localFieldCount.
   */
  protected FragmentDrawerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout navigationHeader, RecyclerView rvDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationHeader = navigationHeader;
    this.rvDrawer = rvDrawer;
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root; false only borrows layout parameters from a
    // non-null root.
    return DataBindingUtil.<FragmentDrawerBinding>inflate(inflater, R.layout.fragment_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and false, the tree comes back unattached, and its root has no layout
    // parameters from a parent.
    return DataBindingUtil.<FragmentDrawerBinding>inflate(inflater, R.layout.fragment_drawer, null, false, component);
  }

  public static FragmentDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDrawerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from fragment_drawer; the cast assumes the binding found for it is
    // of this type.
    return (FragmentDrawerBinding)bind(component, view, R.layout.fragment_drawer);
  }
}
