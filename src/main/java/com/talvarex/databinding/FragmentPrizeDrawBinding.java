/*
 * Gives code a typed handle on the fragment_prize_draw layout. It exposes two buttons, an
 * EditText, a ProgressBar and a RecyclerView. The static inflate methods create a new tree through
 * DataBindingUtil, and the bind methods wrap an existing one. Each overload without a
 * DataBindingComponent fills in the default component and forwards to the overload that takes one.
 * A subclass assigns all five view fields once, in the constructor.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvarex.R;

/**
 * The fields are final, so a binding always refers to the views of the tree it was built from.
 */
public abstract class FragmentPrizeDrawBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddCode;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ProgressBar pbVerifyCode;

  @NonNull
  public final RecyclerView rvPrizeDrawCodes;

  /**
   * The view parameters are in alphabetical order of field name. The two Button slots share a
   * type, so swapping them would compile but mix up btnAddCode and btnProceed.
   */
  protected FragmentPrizeDrawBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAddCode, Button btnProceed, EditText etVerificationCode,
      ProgressBar pbVerifyCode, RecyclerView rvPrizeDrawCodes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCode = btnAddCode;
    this.btnProceed = btnProceed;
    this.etVerificationCode = etVerificationCode;
    this.pbVerifyCode = pbVerifyCode;
    this.rvPrizeDrawCodes = rvPrizeDrawCodes;
  }

  @NonNull
  public static FragmentPrizeDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null, and that null is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrizeDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentPrizeDrawBinding>inflate(inflater, R.layout.fragment_prize_draw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrizeDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrizeDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree is built with no parent and is not attached; the caller adds getRoot() to a
    // container itself.
    return DataBindingUtil.<FragmentPrizeDrawBinding>inflate(inflater, R.layout.fragment_prize_draw, null, false, component);
  }

  public static FragmentPrizeDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPrizeDrawBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of a fragment_prize_draw tree.
    return (FragmentPrizeDrawBinding)bind(component, view, R.layout.fragment_prize_draw);
  }
}
