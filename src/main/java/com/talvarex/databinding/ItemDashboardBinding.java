/*
 * Base binding type for the item_dashboard layout. It publicly exposes the icon ImageView and
 * holds one bindable DashboardDto. The concrete subclass passes the ImageView into the
 * constructor. setDashboardDto, left abstract, is where a new value enters, and getDashboardDto
 * hands back the stored reference unchanged. The static inflate and bind factories all resolve
 * through DataBindingUtil with this layout id and either the caller's DataBindingComponent or the
 * registered default.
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

public abstract class ItemDashboardBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so callers can reach the icon view directly without a
   * lookup.
   */
  @NonNull
  public final ImageView ivDashboardItemIcon;

  @Bindable
  protected DashboardDto mDashboardDto;

  /**
   * The extra ImageView argument comes from the subclass's bindings array and is stored before any
   * binding runs.
   */
  protected ItemDashboardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDashboardItemIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDashboardItemIcon = ivDashboardItemIcon;
  }

  /**
   * The shown implementation stores the value, marks it dirty, notifies listeners and requests a
   * rebind.
   */
  public abstract void setDashboardDto(@Nullable DashboardDto dashboardDto);

  @Nullable
  public DashboardDto getDashboardDto() {
    return mDashboardDto;
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root supplies layout params; the view is added to root only when attachToRoot is true.
    return DataBindingUtil.<ItemDashboardBinding>inflate(inflater, R.layout.item_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attach, leaving the row view detached.
    return DataBindingUtil.<ItemDashboardBinding>inflate(inflater, R.layout.item_dashboard, null, false, component);
  }

  public static ItemDashboardBinding bind(@NonNull View view) {
    // The default component may be null, and it is forwarded unchanged.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDashboardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Goes through ViewDataBinding's static bind for item_dashboard.
    return (ItemDashboardBinding)bind(component, view, R.layout.item_dashboard);
  }
}
