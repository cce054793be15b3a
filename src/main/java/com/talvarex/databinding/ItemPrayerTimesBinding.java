/*
 * Holds typed references to a prayer time row (an alert ToggleButton and two text views for the
 * time and its name) plus the TimingsToReturn item for the row. Static factories inflate
 * item_prayer_times or bind an existing view through DataBindingUtil, which supplies the concrete
 * subclass that fills these fields and implements setItem. Overloads without a component use the
 * default one.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;
import com.talvarex.models.prayertime.TimingsToReturn;

public abstract class ItemPrayerTimesBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton tbAlert;

  @NonNull
  public final TextView tvPrayerTime;

  @NonNull
  public final TextView tvPrayerTimeName;

  /**
   * The last TimingsToReturn passed to setItem, or null before any call.
   */
  @Bindable
  protected TimingsToReturn mItem;

  protected ItemPrayerTimesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ToggleButton tbAlert, TextView tvPrayerTime,
      TextView tvPrayerTimeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbAlert = tbAlert;
    this.tvPrayerTime = tvPrayerTime;
    this.tvPrayerTimeName = tvPrayerTimeName;
  }

  /**
   * Implemented by the concrete subclass, which stores the item and decides which views it
   * updates.
   */
  public abstract void setItem(@Nullable TimingsToReturn item);

  @Nullable
  public TimingsToReturn getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false the caller must add the returned view, and root only provides layout
   * parameters.
   */
  @NonNull
  public static ItemPrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemPrayerTimesBinding>inflate(inflater, R.layout.item_prayer_times, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrayerTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemPrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemPrayerTimesBinding>inflate(inflater, R.layout.item_prayer_times, null, false, component);
  }

  public static ItemPrayerTimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only for a view inflated from item_prayer_times.
   */
  public static ItemPrayerTimesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ItemPrayerTimesBinding)bind(component, view, R.layout.item_prayer_times);
  }
}
