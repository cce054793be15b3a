/*
 * Holds a typed reference to the YouTubePlayerView of the fragment_madina layout and offers static
 * factories to inflate that layout or wrap an existing view. The overloads without a
 * DataBindingComponent pass the default component to their fuller twins, so two inflate calls and
 * one bind call do the work. FragmentMadinaBindingImpl finds the player view and hands it to the
 * protected constructor, which keeps it in a final field.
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

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.talvarex.R;

public abstract class FragmentMadinaBinding extends ViewDataBinding {
  /**
   * Final, so it keeps pointing at the player view of the tree this binding was built from.
   */
  @NonNull
  public final YouTubePlayerView ypViewMadina;

  protected FragmentMadinaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, YouTubePlayerView ypViewMadina) {
    // The base class is set up before the field; _localFieldCount sets how many observable fields
    // it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ypViewMadina = ypViewMadina;
  }

  @NonNull
  public static FragmentMadinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMadinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMadinaBinding>inflate(inflater, R.layout.fragment_madina, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMadinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMadinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false returns the tree detached and without parent layout parameters.
    return DataBindingUtil.<FragmentMadinaBinding>inflate(inflater, R.layout.fragment_madina, null, false, component);
  }

  public static FragmentMadinaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMadinaBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast narrows the ViewDataBinding returned by the base bind.
    return (FragmentMadinaBinding)bind(component, view, R.layout.fragment_madina);
  }
}
