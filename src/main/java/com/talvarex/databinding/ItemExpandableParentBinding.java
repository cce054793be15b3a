/*
 * Holds typed references to the parent row of an expandable list (icon, drop-down arrow, count and
 * title views) plus the DailyDuaViewModel.ExpandableListModel shown in them. Static factories
 * inflate item_expandable_parent or bind an existing view through DataBindingUtil, which returns
 * the concrete subclass that fills these fields and implements setListItem. Overloads without a
 * component use the default one.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;
import com.talvarex.views.shortduas.DailyDuaViewModel;

/**
 * Represents a parent for an expandable list.
 */
public abstract class ItemExpandableParentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivExpParentDropDown;

  @NonNull
  public final AppCompatImageView ivExpParentIcon;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvExpParentTitle;

  /**
   * The model last passed to setListItem, or null; the concrete subclass reads its title, count
   * and drawable resource when it refreshes the views.
   */
  @Bindable
  protected DailyDuaViewModel.ExpandableListModel mListItem;

  protected ItemExpandableParentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivExpParentDropDown,
      AppCompatImageView ivExpParentIcon, AppCompatTextView tvCount,
      AppCompatTextView tvExpParentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpParentDropDown = ivExpParentDropDown;
    this.ivExpParentIcon = ivExpParentIcon;
    this.tvCount = tvCount;
    this.tvExpParentTitle = tvExpParentTitle;
  }

  /**
   * Implementations store the model and schedule a refresh rather than updating the views at once.
   */
  public abstract void setListItem(@Nullable DailyDuaViewModel.ExpandableListModel listItem);

  @Nullable
  public DailyDuaViewModel.ExpandableListModel getListItem() {
    return mListItem;
  }

  /**
   * With attachToRoot false the caller adds the returned view itself, and root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemExpandableParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExpandableParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemExpandableParentBinding>inflate(inflater, R.layout.item_expandable_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpandableParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ItemExpandableParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemExpandableParentBinding>inflate(inflater, R.layout.item_expandable_parent, null, false, component);
  }

  public static ItemExpandableParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from item_expandable_parent.
   */
  public static ItemExpandableParentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemExpandableParentBinding)bind(component, view, R.layout.item_expandable_parent);
  }
}
