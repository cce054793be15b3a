/*
 * Concrete binding for fragment_allah_names. The public constructor has mapBindings gather the
 * root and ten identified views into an eleven-slot array, and the private constructor casts each
 * slot to its field type and passes them to the base class. With no variables or observed fields,
 * what remains is dirty-flag bookkeeping: invalidateAll sets bit 0x1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set, all under the
 * instance lock.
 */
package com.talvarex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;

public class FragmentAllahNamesBindingImpl extends FragmentAllahNamesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers 1 to 10 follow the views' order in this table; slot 0 belongs to the root
    // LinearLayout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rvAllahNames, 1);
    sViewsWithIds.put(R.id.clRangeSelector, 2);
    sViewsWithIds.put(R.id.tvMin, 3);
    sViewsWithIds.put(R.id.rsbarAllahNames, 4);
    sViewsWithIds.put(R.id.tvMax, 5);
    sViewsWithIds.put(R.id.llRangeSliderOverlay, 6);
    sViewsWithIds.put(R.id.clPlayBackControls, 7);
    sViewsWithIds.put(R.id.ivPlayPause, 8);
    sViewsWithIds.put(R.id.seekBarAudio, 9);
    sViewsWithIds.put(R.id.tvAudioTime, 10);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentAllahNamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root slot plus ten ids; an id given slot 11 or higher would not fit the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentAllahNamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched to parameters by name, not by position: the first parameter,
    // clPlayBackControls, comes from slot 7, and the last, tvMin, from slot 3.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (com.jaygoo.widget.RangeSeekBar) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.ProgressBar) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so that the rebind it requests sees every view field already set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never marks anything dirty.
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
