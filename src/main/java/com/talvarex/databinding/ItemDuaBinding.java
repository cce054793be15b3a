/*
 * Base binding type for the item_dua layout, holding one bindable Dua in mListItem. Subclasses
 * implement setListItem to store it and refresh the views. getListItem returns the stored
 * reference, null included. The static inflate and bind factories all route to DataBindingUtil
 * with this layout id and a caller-supplied or default DataBindingComponent.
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
import com.talvarex.models.duas.Dua;

public abstract class ItemDuaBinding extends ViewDataBinding {
  @Bindable
  protected Dua mListItem;

  protected ItemDuaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass decides how a new Dua reaches the views; null is allowed.
   */
  public abstract void setListItem(@Nullable Dua listItem);

  @Nullable
  public Dua getListItem() {
    return mListItem;
  }

  @NonNull
  public static ItemDuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // root gives layout params, and the view is attached only when attachToRoot is true.
    return DataBindingUtil.<ItemDuaBinding>inflate(inflater, R.layout.item_dua, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent layout params.
    return DataBindingUtil.<ItemDuaBinding>inflate(inflater, R.layout.item_dua, null, false, component);
  }

  public static ItemDuaBinding bind(@NonNull View view) {
    // The default component may be null, and it is passed on as is.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDuaBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's static bind keyed by item_dua.
    return (ItemDuaBinding)bind(component, view, R.layout.item_dua);
  }
}
