/*
 * Base binding type for the item_allah_names layout, holding one bindable NamesData in mItem.
 * Subclasses must implement setItem to store the value and schedule a rebind. getItem returns
 * exactly what was stored last, null included. The static inflate and bind factories resolve
 * through DataBindingUtil with this layout id and a caller-given or default DataBindingComponent.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;
import com.talvarex.models.allahnames.NamesData;

public abstract class ItemAllahNamesBinding extends ViewDataBinding {
  @Bindable
  protected NamesData mItem;

  protected ItemAllahNamesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations decide how the new item reaches the views; the shown one flags it dirty and
   * requests a rebind.
   */
  public abstract void setItem(@Nullable NamesData item);

  @Nullable
  public NamesData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAllahNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllahNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root gives layout params, and the view joins root only if attachToRoot is true.
    return DataBindingUtil.<ItemAllahNamesBinding>inflate(inflater, R.layout.item_allah_names, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAllahNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAllahNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach: the returned row view is detached.
    return DataBindingUtil.<ItemAllahNamesBinding>inflate(inflater, R.layout.item_allah_names, null, false, component);
  }

  public static ItemAllahNamesBinding bind(@NonNull View view) {
    // Falls back to the registered default component, possibly null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAllahNamesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's static bind keyed by item_allah_names.
    return (ItemAllahNamesBinding)bind(component, view, R.layout.item_allah_names);
  }
}
