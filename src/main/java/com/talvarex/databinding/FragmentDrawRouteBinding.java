/*
 * Typed handle for the fragment_draw_route layout. Its six public view fields, including a header
 * ConstraintLayout, three text views and routeMap, are filled once by the subclass. Every static
 * inflate or bind overload ends in DataBindingUtil with this layout id, and the overloads without
 * a component use DataBindingUtil's default one.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;

public abstract class FragmentDrawRouteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView ivNavigate;

  /**
   * Declared only as View, so code that needs a more specific widget must cast it itself.
   */
  @NonNull
  public final View routeMap;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMosqueName;

  @NonNull
  public final TextView tvTime;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; the subclass supplies 0.
   */
  protected FragmentDrawRouteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clHeader, AppCompatImageView ivNavigate, View routeMap,
      TextView tvDistance, TextView tvMosqueName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivNavigate = ivNavigate;
    this.routeMap = routeMap;
    this.tvDistance = tvDistance;
    this.tvMosqueName = tvMosqueName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static FragmentDrawRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDrawRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root; false keeps it detached while letting a non-null
    // root supply layout parameters.
    return DataBindingUtil.<FragmentDrawRouteBinding>inflate(inflater, R.layout.fragment_draw_route, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrawRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDrawRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return DataBindingUtil.<FragmentDrawRouteBinding>inflate(inflater, R.layout.fragment_draw_route, null, false, component);
  }

  public static FragmentDrawRouteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDrawRouteBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Needs a view inflated from fragment_draw_route; the cast assumes the binding found for it is
    // of this type.
    return (FragmentDrawRouteBinding)bind(component, view, R.layout.fragment_draw_route);
  }
}
