/*
 * Holds typed references to the four views of the item_expandable_child layout and the Dua shown
 * in them, and offers static factories that either inflate that layout or bind a view already
 * inflated from it. Every factory ends in DataBindingUtil, which returns the concrete subclass
 * that fills these fields and implements setLisItem. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;
import com.talvarex.models.duas.Dua;

/**
 * Represents a child for an expandable list.
 */
public abstract class ItemExpandableChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivExpChildIcon;

  @NonNull
  public final LinearLayout llChildContainer;

  @NonNull
  public final AppCompatTextView tvExpChildNote;

  @NonNull
  public final AppCompatTextView tvExpChildTitle;

  /**
   * The last Dua passed to setLisItem, or null before any call or after null was set; the subclass
   * reads it when it refreshes the views.
   */
  @Bindable
  protected Dua mLisItem;

  protected ItemExpandableChildBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivExpChildIcon, LinearLayout llChildContainer,
      AppCompatTextView tvExpChildNote, AppCompatTextView tvExpChildTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpChildIcon = ivExpChildIcon;
    this.llChildContainer = llChildContainer;
    this.tvExpChildNote = tvExpChildNote;
    this.tvExpChildTitle = tvExpChildTitle;
  }

  /**
   * Stores the Dua and schedules a refresh instead of writing the views in the call; in
   * ItemExpandableChildBindingImpl only the title is shown from it.
   */
  public abstract void setLisItem(@Nullable Dua lisItem);

  @Nullable
  public Dua getLisItem() {
    return mLisItem;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters and the caller adds the returned view itself.
   */
  @NonNull
  public static ItemExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemExpandableChildBinding>inflate(inflater, R.layout.item_expandable_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpandableChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a parent.
   */
  @NonNull
  public static ItemExpandableChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemExpandableChildBinding>inflate(inflater, R.layout.item_expandable_child, null, false, component);
  }

  public static ItemExpandableChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_expandable_child, for example by a plain
   * LayoutInflater; the cast holds only for that layout.
   */
  public static ItemExpandableChildBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemExpandableChildBinding)bind(component, view, R.layout.item_expandable_child);
  }
}
