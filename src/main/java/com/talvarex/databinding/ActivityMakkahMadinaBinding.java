/*
 * Typed handle for the activity_makkah_madina layout. Every static inflate and bind method funnels
 * into DataBindingUtil with that layout id, and the concrete subclass created there fills the five
 * public view fields once, in the constructor. The overloads without a component argument use
 * DataBindingUtil's default component, which is null unless one was set there.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talvarex.R;

public abstract class ActivityMakkahMadinaBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablMakkahhMadinaLive;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabLayout tlLiveStreamOptions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The views arrive already cast by the subclass; _localFieldCount is the number of observed
   * fields handed to ViewDataBinding, and the subclass passes 0.
   */
  protected ActivityMakkahMadinaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout ablMakkahhMadinaLive, FrameLayout fragmentContainer,
      TabLayout tlLiveStreamOptions, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ablMakkahhMadinaLive = ablMakkahhMadinaLive;
    this.fragmentContainer = fragmentContainer;
    this.tlLiveStreamOptions = tlLiveStreamOptions;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityMakkahMadinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMakkahMadinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root only
    // supplies layout parameters to the tree's top view.
    return DataBindingUtil.<ActivityMakkahMadinaBinding>inflate(inflater, R.layout.activity_makkah_madina, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakkahMadinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMakkahMadinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the returned tree is not attached anywhere and its root
    // gets no layout parameters from a parent.
    return DataBindingUtil.<ActivityMakkahMadinaBinding>inflate(inflater, R.layout.activity_makkah_madina, null, false, component);
  }

  public static ActivityMakkahMadinaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMakkahMadinaBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view already inflated from activity_makkah_madina; the cast assumes the binding found
    // for that layout is of this type.
    return (ActivityMakkahMadinaBinding)bind(component, view, R.layout.activity_makkah_madina);
  }
}
