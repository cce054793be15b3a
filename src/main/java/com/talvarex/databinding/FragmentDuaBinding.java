/*
 * Typed handle for the fragment_dua layout, holding its TabLayout and ViewPager. Every inflate and
 * bind overload passes that layout id to DataBindingUtil, and the ones without a component use its
 * default component.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvarex.R;

public abstract class FragmentDuaBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayoutDuas;

  @NonNull
  public final ViewPager vpDuas;

  /**
   * Both views arrive already cast from the subclass, which forwards 0 as _localFieldCount.
   */
  protected FragmentDuaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayoutDuas, ViewPager vpDuas) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutDuas = tabLayoutDuas;
    this.vpDuas = vpDuas;
  }

  @NonNull
  public static FragmentDuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // If attachToRoot is true the tree is added to root; otherwise a non-null root only supplies
    // layout parameters.
    return DataBindingUtil.<FragmentDuaBinding>inflate(inflater, R.layout.fragment_dua, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns an unattached tree, the same as calling the four-argument form with a null root and
    // false.
    return DataBindingUtil.<FragmentDuaBinding>inflate(inflater, R.layout.fragment_dua, null, false, component);
  }

  public static FragmentDuaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDuaBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view inflated from fragment_dua; the cast assumes the binding found for it is of
    // this type.
    return (FragmentDuaBinding)bind(component, view, R.layout.fragment_dua);
  }
}
