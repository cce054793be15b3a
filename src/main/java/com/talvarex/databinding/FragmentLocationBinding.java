/*
 * Holds typed references to the three views of the fragment_location layout, a ProgressBar and two
 * AppCompatTextViews, and provides static factories that inflate the layout or wrap a view tree
 * that already exists. Overloads without a DataBindingComponent add the default component and
 * forward to their fuller twins. FragmentLocationBindingImpl finds the three views and passes them
 * to the protected constructor, which stores each in a final field.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;

public abstract class FragmentLocationBinding extends ViewDataBinding {
  /**
   * The fields are final and set only in the constructor, so a binding always points at the views
   * of the tree it was made from.
   */
  @NonNull
  public final ProgressBar pbAutomatic;

  @NonNull
  public final AppCompatTextView tvAutomatic;

  @NonNull
  public final AppCompatTextView tvManually;

  protected FragmentLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pbAutomatic, AppCompatTextView tvAutomatic,
      AppCompatTextView tvManually) {
    // The base class is initialised before the fields; _localFieldCount sets how many observable
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // The two text views share one type, so swapping the tvAutomatic and tvManually arguments
    // would compile yet bind each field to the other view.
    this.pbAutomatic = pbAutomatic;
    this.tvAutomatic = tvAutomatic;
    this.tvManually = tvManually;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentLocationBinding>inflate(inflater, R.layout.fragment_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false give a detached tree.
    return DataBindingUtil.<FragmentLocationBinding>inflate(inflater, R.layout.fragment_location, null, false, component);
  }

  public static FragmentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLocationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast narrows the ViewDataBinding returned by the base bind.
    return (FragmentLocationBinding)bind(component, view, R.layout.fragment_location);
  }
}
