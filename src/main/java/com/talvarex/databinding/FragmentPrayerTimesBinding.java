/*
 * Gives code a typed handle on the fragment_prayer_times layout and ten of its views. The views
 * are two image buttons, an image, a LinearLayout, a RecyclerView and five text views. The static
 * inflate methods create a new tree through DataBindingUtil, and the bind methods wrap an existing
 * one. Each overload without a DataBindingComponent supplies the default component and forwards to
 * the overload that takes one. A subclass sets every view field exactly once, in the constructor.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvarex.R;

public abstract class FragmentPrayerTimesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibForward;

  @NonNull
  public final ImageView ivQibla;

  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final RecyclerView rvPrayerTimes;

  /**
   * Declared as a plain TextView, unlike the AppCompatTextView fields below. Each field's type
   * must match the widget in the layout, or the cast made when the binding is built throws
   * ClassCastException.
   */
  @NonNull
  public final TextView tvHijriDate;

  @NonNull
  public final AppCompatTextView tvNextPrayerTimeIn;

  @NonNull
  public final TextView tvReadableDate;

  @NonNull
  public final AppCompatTextView tvRemainingTimeCounter;

  @NonNull
  public final AppCompatTextView tvRemainingTimePrayerName;

  /**
   * The view parameters come in alphabetical order of field name, not in the order the views sit
   * in the layout. Each caller must put every view in its named slot; two ImageButtons or two
   * TextViews in swapped slots would compile but hold the wrong views.
   */
  protected FragmentPrayerTimesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibBack, ImageButton ibForward, ImageView ivQibla,
      LinearLayout llDates, RecyclerView rvPrayerTimes, TextView tvHijriDate,
      AppCompatTextView tvNextPrayerTimeIn, TextView tvReadableDate,
      AppCompatTextView tvRemainingTimeCounter, AppCompatTextView tvRemainingTimePrayerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ibForward = ibForward;
    this.ivQibla = ivQibla;
    this.llDates = llDates;
    this.rvPrayerTimes = rvPrayerTimes;
    this.tvHijriDate = tvHijriDate;
    this.tvNextPrayerTimeIn = tvNextPrayerTimeIn;
    this.tvReadableDate = tvReadableDate;
    this.tvRemainingTimeCounter = tvRemainingTimeCounter;
    this.tvRemainingTimePrayerName = tvRemainingTimePrayerName;
  }

  @NonNull
  public static FragmentPrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is forwarded as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentPrayerTimesBinding>inflate(inflater, R.layout.fragment_prayer_times, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrayerTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree is built with no parent and is not attached, and the XML layout parameters of its
    // root are ignored. The caller adds getRoot() to a container.
    return DataBindingUtil.<FragmentPrayerTimesBinding>inflate(inflater, R.layout.fragment_prayer_times, null, false, component);
  }

  public static FragmentPrayerTimesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPrayerTimesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast to this class assumes the view is the root of a fragment_prayer_times tree.
    return (FragmentPrayerTimesBinding)bind(component, view, R.layout.fragment_prayer_times);
  }
}
