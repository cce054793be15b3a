/*
 * Gives code a typed handle on the fragment_prize_draw_form layout. It exposes one Button, seven
 * EditText fields and a ProgressBar. The static inflate methods build a new tree through
 * DataBindingUtil, and the bind methods wrap an existing one. Each overload without a
 * DataBindingComponent supplies the default component and forwards to the overload that takes one.
 * A subclass sets each view field once, in the constructor, and the fields never change
 * afterwards.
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

import com.talvarex.R;

public abstract class FragmentPrizeDrawFormBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  /**
   * All seven EditText fields share one type, so only the field name tells them apart.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPostalCode;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final ProgressBar pbBtnSubmit;

  /**
   * The view parameters follow alphabetical field order, from btnSubmit to pbBtnSubmit. The seven
   * EditText slots are interchangeable to the compiler, so swapping two would compile and silently
   * bind the wrong fields.
   */
  protected FragmentPrizeDrawFormBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etAddress, EditText etCity,
      EditText etEmailAddress, EditText etFullName, EditText etPhoneNumber, EditText etPostalCode,
      EditText etStreet, ProgressBar pbBtnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etEmailAddress = etEmailAddress;
    this.etFullName = etFullName;
    this.etPhoneNumber = etPhoneNumber;
    this.etPostalCode = etPostalCode;
    this.etStreet = etStreet;
    this.pbBtnSubmit = pbBtnSubmit;
  }

  @NonNull
  public static FragmentPrizeDrawFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrizeDrawFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentPrizeDrawFormBinding>inflate(inflater, R.layout.fragment_prize_draw_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrizeDrawFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrizeDrawFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree is built with no parent and is not attached; the caller adds getRoot() to a
    // container itself.
    return DataBindingUtil.<FragmentPrizeDrawFormBinding>inflate(inflater, R.layout.fragment_prize_draw_form, null, false, component);
  }

  public static FragmentPrizeDrawFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPrizeDrawFormBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast to this class assumes the view is the root of a fragment_prize_draw_form tree.
    return (FragmentPrizeDrawFormBinding)bind(component, view, R.layout.fragment_prize_draw_form);
  }
}
