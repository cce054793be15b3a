/*
 * Holds typed references to the seven views of the fragment_dua_detail layout and offers static
 * factories that either inflate that layout or wrap a view tree that already exists. Each overload
 * without a DataBindingComponent passes the default component on to its fuller twin, so only two
 * inflate calls and one bind call do real work. FragmentDuaDetailBindingImpl supplies the views to
 * the protected constructor, which stores each one once in a final field.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvarex.R;

/**
 * Callers read the public fields directly; none is reassigned after construction, so one binding
 * stays tied to the view tree it was built from.
 */
public abstract class FragmentDuaDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnNotes;

  @NonNull
  public final AppCompatButton btnPrevious;

  @NonNull
  public final RecyclerView rvDuaDetail;

  @NonNull
  public final ToggleButton tbFavorite;

  @NonNull
  public final ToggleButton tbRemembered;

  @NonNull
  public final TextView tvDuaTitle;

  protected FragmentDuaDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, AppCompatButton btnNotes,
      AppCompatButton btnPrevious, RecyclerView rvDuaDetail, ToggleButton tbFavorite,
      ToggleButton tbRemembered, TextView tvDuaTitle) {
    // The base class must be set up before any field is assigned; _localFieldCount tells it how
    // many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnNotes = btnNotes;
    this.btnPrevious = btnPrevious;
    this.rvDuaDetail = rvDuaDetail;
    this.tbFavorite = tbFavorite;
    this.tbRemembered = tbRemembered;
    this.tvDuaTitle = tvDuaTitle;
  }

  @NonNull
  public static FragmentDuaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
    // parameters and the tree is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDuaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentDuaDetailBinding>inflate(inflater, R.layout.fragment_dua_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDuaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDuaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached tree that has no parent layout
    // parameters.
    return DataBindingUtil.<FragmentDuaDetailBinding>inflate(inflater, R.layout.fragment_dua_detail, null, false, component);
  }

  public static FragmentDuaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDuaDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (FragmentDuaDetailBinding)bind(component, view, R.layout.fragment_dua_detail);
  }
}
