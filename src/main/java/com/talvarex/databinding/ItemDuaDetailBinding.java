/*
 * Base type for the dua detail row binding: it holds the bindable Subdua and gives static ways to
 * get a binding for the item_dua_detail layout. Every inflate overload ends in
 * DataBindingUtil.inflate with that layout id, and the overloads without a component pass the
 * default component. bind wraps a view that was already inflated from that layout. Subclasses
 * supply setSubdua, which decides how a new value reaches the views.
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
import com.talvarex.models.duas.Subdua;

public abstract class ItemDuaDetailBinding extends ViewDataBinding {
  @Bindable
  protected Subdua mSubdua;

  protected ItemDuaDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSubdua(@Nullable Subdua subdua);

  @Nullable
  public Subdua getSubdua() {
    return mSubdua;
  }

  @NonNull
  public static ItemDuaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDuaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the new views are added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ItemDuaDetailBinding>inflate(inflater, R.layout.item_dua_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDuaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDuaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the views come back detached and without parent layout parameters.
    return DataBindingUtil.<ItemDuaDetailBinding>inflate(inflater, R.layout.item_dua_detail, null, false, component);
  }

  public static ItemDuaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDuaDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemDuaDetailBinding)bind(component, view, R.layout.item_dua_detail);
  }
}
