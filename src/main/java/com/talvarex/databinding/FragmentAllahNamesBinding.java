/*
 * Typed handle for the fragment_allah_names layout, with ten public view fields: among them a
 * RecyclerView, a RangeSeekBar with its min and max labels, and playback controls. The static
 * inflate and bind overloads all reach DataBindingUtil with that layout id. The subclass it
 * creates fills the fields once, in the constructor, and they never change afterward.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.talvarex.R;

public abstract class FragmentAllahNamesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPlayBackControls;

  @NonNull
  public final ConstraintLayout clRangeSelector;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  @NonNull
  public final LinearLayout llRangeSliderOverlay;

  @NonNull
  public final RangeSeekBar rsbarAllahNames;

  @NonNull
  public final RecyclerView rvAllahNames;

  /**
   * Typed as a plain ProgressBar, so code using this field gets only ProgressBar methods unless it
   * casts.
   */
  @NonNull
  public final ProgressBar seekBarAudio;

  @NonNull
  public final AppCompatTextView tvAudioTime;

  @NonNull
  public final AppCompatTextView tvMax;

  @NonNull
  public final AppCompatTextView tvMin;

  /**
   * Parameters come in alphabetical order of field name, and the subclass matches that order when
   * it pulls each view from its array slot.
   */
  protected FragmentAllahNamesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPlayBackControls, ConstraintLayout clRangeSelector,
      AppCompatImageView ivPlayPause, LinearLayout llRangeSliderOverlay,
      RangeSeekBar rsbarAllahNames, RecyclerView rvAllahNames, ProgressBar seekBarAudio,
      AppCompatTextView tvAudioTime, AppCompatTextView tvMax, AppCompatTextView tvMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlayBackControls = clPlayBackControls;
    this.clRangeSelector = clRangeSelector;
    this.ivPlayPause = ivPlayPause;
    this.llRangeSliderOverlay = llRangeSliderOverlay;
    this.rsbarAllahNames = rsbarAllahNames;
    this.rvAllahNames = rvAllahNames;
    this.seekBarAudio = seekBarAudio;
    this.tvAudioTime = tvAudioTime;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
  }

  @NonNull
  public static FragmentAllahNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllahNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added to root; otherwise a non-null root only provides
    // layout parameters for the tree's top view.
    return DataBindingUtil.<FragmentAllahNamesBinding>inflate(inflater, R.layout.fragment_allah_names, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllahNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllahNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned tree is detached and its root gets no parent layout
    // parameters.
    return DataBindingUtil.<FragmentAllahNamesBinding>inflate(inflater, R.layout.fragment_allah_names, null, false, component);
  }

  public static FragmentAllahNamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAllahNamesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Only valid for a view inflated from fragment_allah_names; the cast relies on the binding
    // found for that layout being of this type.
    return (FragmentAllahNamesBinding)bind(component, view, R.layout.fragment_allah_names);
  }
}
