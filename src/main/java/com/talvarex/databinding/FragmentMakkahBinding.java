/*
 * Holds a typed reference to the YouTubePlayerView of the fragment_makkah layout and offers static
 * factories to inflate that layout or wrap an existing view. Overloads without a
 * DataBindingComponent pass the default component on to their fuller twins, so two inflate calls
 * and one bind call do the work. FragmentMakkahBindingImpl finds the player view and gives it to
 * the protected constructor, which stores it in a final field.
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

public abstract class FragmentMakkahBinding extends ViewDataBinding {
  /**
   * Final, so it keeps pointing at the player view of the tree this binding was built from.
   */
  @NonNull
  public final YouTubePlayerView ypViewMakkah;

  protected FragmentMakkahBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, YouTubePlayerView ypViewMakkah) {
    // The base class is initialised before the field; _localFieldCount sets how many observable
    // fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ypViewMakkah = ypViewMakkah;
  }

  @NonNull
  public static FragmentMakkahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMakkahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentMakkahBinding>inflate(inflater, R.layout.fragment_makkah, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMakkahBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMakkahBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false give a detached tree without parent layout parameters.
    return DataBindingUtil.<FragmentMakkahBinding>inflate(inflater, R.layout.fragment_makkah, null, false, component);
  }

  public static FragmentMakkahBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMakkahBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast narrows the ViewDataBinding returned by the base bind.
    return (FragmentMakkahBinding)bind(component, view, R.layout.fragment_makkah);
  }
}
