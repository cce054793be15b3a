/*
 * Holds typed references to a place row in a list (name, address, distance and highlight text
 * views, a route button and the row's ConstraintLayout) plus the PlaceDetailDto shown in them.
 * Static factories inflate item_mosque_finder or bind an existing view through DataBindingUtil,
 * which returns the concrete subclass that fills these fields and implements setItem. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;
import com.talvarex.models.nearbyplaces.PlaceDetailDto;

public abstract class ItemMosqueFinderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnRoute;

  @NonNull
  public final ConstraintLayout clMosqueItem;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHighlighter;

  @NonNull
  public final TextView tvMosqueAddress;

  @NonNull
  public final TextView tvMosqueName;

  /**
   * The last PlaceDetailDto passed to setItem, or null; the subclass reads name, address and pin
   * state from it.
   */
  @Bindable
  protected PlaceDetailDto mItem;

  protected ItemMosqueFinderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnRoute, ConstraintLayout clMosqueItem,
      TextView tvDistance, TextView tvHighlighter, TextView tvMosqueAddress,
      TextView tvMosqueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRoute = btnRoute;
    this.clMosqueItem = clMosqueItem;
    this.tvDistance = tvDistance;
    this.tvHighlighter = tvHighlighter;
    this.tvMosqueAddress = tvMosqueAddress;
    this.tvMosqueName = tvMosqueName;
  }

  /**
   * Implementations store the place and schedule a refresh; nothing is written to the views in the
   * call itself.
   */
  public abstract void setItem(@Nullable PlaceDetailDto item);

  @Nullable
  public PlaceDetailDto getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false the caller adds the returned root view itself, and root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemMosqueFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMosqueFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemMosqueFinderBinding>inflate(inflater, R.layout.item_mosque_finder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMosqueFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ItemMosqueFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemMosqueFinderBinding>inflate(inflater, R.layout.item_mosque_finder, null, false, component);
  }

  public static ItemMosqueFinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view inflated from item_mosque_finder, because the result is cast to this
   * type.
   */
  public static ItemMosqueFinderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemMosqueFinderBinding)bind(component, view, R.layout.item_mosque_finder);
  }
}
