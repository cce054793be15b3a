/*
 * Holds typed references to sixteen views of the fragment_home layout, among them text views, a
 * progress bar, a RecyclerView, an image, a button and several containers, and offers static
 * factories to inflate that layout or wrap an existing view. Each overload missing a
 * DataBindingComponent uses the default component and forwards to its fuller twin, so the real
 * work happens in two inflate calls and one bind call. FragmentHomeBindingImpl finds each view and
 * passes all sixteen to the protected constructor in a fixed order, which stores each in a final
 * field. Callers then reach every view through these fields instead of looking it up by id.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvarex.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Field order here is alphabetical by name, which is also the parameter order of the constructor
   * below; the view order in the layout is kept separately by the slot map in
   * FragmentHomeBindingImpl.
   */
  @NonNull
  public final Button btnDonateNow;

  @NonNull
  public final ConstraintLayout clTickerContent;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final FrameLayout layoutTickerBanner;

  @NonNull
  public final LinearLayout llDonationBanner;

  @NonNull
  public final LinearLayout llRetry;

  @NonNull
  public final LinearLayout llTickerLoader;

  @NonNull
  public final ProgressBar progressTicker;

  @NonNull
  public final RecyclerView rcvDashboard;

  @NonNull
  public final TextView tvEngDateTime;

  @NonNull
  public final TextView tvHijriDate;

  @NonNull
  public final TextView tvLoaderMessage;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvNextPrayerTimeIn;

  @NonNull
  public final TextView tvRemainingTimeCounter;

  @NonNull
  public final TextView tvRemainingTimePrayerName;

  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnDonateNow, ConstraintLayout clTickerContent,
      ImageView ivBanner, FrameLayout layoutTickerBanner, LinearLayout llDonationBanner,
      LinearLayout llRetry, LinearLayout llTickerLoader, ProgressBar progressTicker,
      RecyclerView rcvDashboard, TextView tvEngDateTime, TextView tvHijriDate,
      TextView tvLoaderMessage, TextView tvLocationName, TextView tvNextPrayerTimeIn,
      TextView tvRemainingTimeCounter, TextView tvRemainingTimePrayerName) {
    // The base class is set up first; _localFieldCount tells it how many observable fields to
    // track before the sixteen references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter goes into the field of the same name, so swapping two parameters of the same
    // type, such as two TextViews, would compile but point fields at the wrong views.
    this.btnDonateNow = btnDonateNow;
    this.clTickerContent = clTickerContent;
    this.ivBanner = ivBanner;
    this.layoutTickerBanner = layoutTickerBanner;
    this.llDonationBanner = llDonationBanner;
    this.llRetry = llRetry;
    this.llTickerLoader = llTickerLoader;
    this.progressTicker = progressTicker;
    this.rcvDashboard = rcvDashboard;
    this.tvEngDateTime = tvEngDateTime;
    this.tvHijriDate = tvHijriDate;
    this.tvLoaderMessage = tvLoaderMessage;
    this.tvLocationName = tvLocationName;
    this.tvNextPrayerTimeIn = tvNextPrayerTimeIn;
    this.tvRemainingTimeCounter = tvRemainingTimeCounter;
    this.tvRemainingTimePrayerName = tvRemainingTimePrayerName;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only lends layout
    // parameters and the tree is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false return a tree that is detached and has no parent layout parameters.
    return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast narrows the general ViewDataBinding result to this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
