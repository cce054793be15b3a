/*
 * Base type for a prize draw row binding that holds one String as its item and exposes the row's
 * ImageView as ivDeleteCode. The static inflate overloads all create the item_prize_draw layout
 * through DataBindingUtil, using the default component when none is given. bind attaches to a view
 * that was already inflated from that layout. Subclasses decide, through setItem, how the string
 * reaches the views.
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

public abstract class ItemPrizeDrawBinding extends ViewDataBinding {
  /**
   * Public and final, so holders can reach the image without a lookup; the subclass passes it in
   * from the mapped views.
   */
  @NonNull
  public final ImageView ivDeleteCode;

  @Bindable
  protected String mItem;

  protected ItemPrizeDrawBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeleteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeleteCode = ivDeleteCode;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPrizeDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrizeDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root still lends its layout parameters to the new view.
    return DataBindingUtil.<ItemPrizeDrawBinding>inflate(inflater, R.layout.item_prize_draw, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrizeDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrizeDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemPrizeDrawBinding>inflate(inflater, R.layout.item_prize_draw, null, false, component);
  }

  public static ItemPrizeDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPrizeDrawBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemPrizeDrawBinding)bind(component, view, R.layout.item_prize_draw);
  }
}
