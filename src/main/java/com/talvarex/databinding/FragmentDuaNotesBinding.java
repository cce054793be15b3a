/*
 * Holds a typed reference to the single EditText of the fragment_dua_notes layout and provides
 * static factories to inflate that layout or wrap an existing view. The overloads without a
 * DataBindingComponent fill in the default component and forward to the fuller versions.
 * FragmentDuaNotesBindingImpl finds the EditText and passes it to the protected constructor.
 */
package com.talvarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;

public abstract class FragmentDuaNotesBinding extends ViewDataBinding {
  /**
   * Final, so it always refers to the EditText of the tree this binding was made from.
   */
  @NonNull
  public final EditText etDuaNotes;

  protected FragmentDuaNotesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etDuaNotes) {
    // The base class is initialised first; _localFieldCount sets how many observable fields it
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etDuaNotes = etDuaNotes;
  }

  @NonNull
  public static FragmentDuaNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDuaNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentDuaNotesBinding>inflate(inflater, R.layout.fragment_dua_notes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDuaNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDuaNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and false returns the tree detached.
    return DataBindingUtil.<FragmentDuaNotesBinding>inflate(inflater, R.layout.fragment_dua_notes, null, false, component);
  }

  public static FragmentDuaNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDuaNotesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base bind returns ViewDataBinding, so the cast gives callers the concrete type.
    return (FragmentDuaNotesBinding)bind(component, view, R.layout.fragment_dua_notes);
  }
}
