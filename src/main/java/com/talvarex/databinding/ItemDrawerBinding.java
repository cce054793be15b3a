/*
 * Base binding type for the item_drawer layout. It publicly exposes the option ImageView and keeps
 * one bindable DashboardDto named as a drawer model. The subclass supplies the ImageView through
 * the constructor and implements setDrawerItemsModel. getDrawerItemsModel returns whatever was
 * stored last, possibly null. All static inflate and bind factories go through DataBindingUtil
 * with this layout id and a DataBindingComponent, either the caller's or the default.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;
import com.talvarex.models.dashboard.DashboardDto;

public abstract class ItemDrawerBinding extends ViewDataBinding {
  /**
   * Public and final, assigned once in the constructor, so callers can reach the option image view
   * directly.
   */
  @NonNull
  public final ImageView ivOptionImage;

  /**
   * Same DashboardDto type as the dashboard row, but this layout reads only its icon and title.
   */
  @Bindable
  protected DashboardDto mDrawerItemsModel;

  /**
   * The ImageView comes from the subclass's bindings array and is stored before the first binding
   * pass.
   */
  protected ItemDrawerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOptionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOptionImage = ivOptionImage;
  }

  /**
   * The shown implementation stores the model, sets its dirty bit, notifies listeners and requests
   * a rebind.
   */
  public abstract void setDrawerItemsModel(@Nullable DashboardDto drawerItemsModel);

  @Nullable
  public DashboardDto getDrawerItemsModel() {
    return mDrawerItemsModel;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return DataBindingUtil.<ItemDrawerBinding>inflate(inflater, R.layout.item_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the returned view is left detached.
    return DataBindingUtil.<ItemDrawerBinding>inflate(inflater, R.layout.item_drawer, null, false, component);
  }

  public static ItemDrawerBinding bind(@NonNull View view) {
    // Forwards the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDrawerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Resolved by ViewDataBinding's static bind for item_drawer.
    return (ItemDrawerBinding)bind(component, view, R.layout.item_drawer);
  }
}
