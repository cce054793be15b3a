/*
 * Concrete binding for fragment_prayer_times, rooted in a LinearLayout. sViewsWithIds assigns each
 * of the ten id-bearing views an array slot. mapBindings fills those slots, and the private
 * constructor hands them to the superclass in its alphabetical parameter order, keeps the root,
 * tags it and calls invalidateAll. The layout has no variables or observed fields, so setVariable
 * and onFieldChange do nothing. executeBindings only clears mDirtyFlags, which is what
 * hasPendingBindings reads.
 */
package com.talvarex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;

public class FragmentPrayerTimesBindingImpl extends FragmentPrayerTimesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots follow the order of the put calls, from 1 to 10, and slot 0 is kept for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ibBack, 1);
    sViewsWithIds.put(R.id.llDates, 2);
    sViewsWithIds.put(R.id.tvHijriDate, 3);
    sViewsWithIds.put(R.id.tvReadableDate, 4);
    sViewsWithIds.put(R.id.ibForward, 5);
    sViewsWithIds.put(R.id.tvNextPrayerTimeIn, 6);
    sViewsWithIds.put(R.id.tvRemainingTimePrayerName, 7);
    sViewsWithIds.put(R.id.tvRemainingTimeCounter, 8);
    sViewsWithIds.put(R.id.ivQibla, 9);
    sViewsWithIds.put(R.id.rvPrayerTimes, 10);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentPrayerTimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 11 is the root plus the ten mapped ids; a new id in sViewsWithIds needs this count
    // raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentPrayerTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken out of order to fit the alphabetical parameters. For example, ibForward is
    // slot 5 in sViewsWithIds but the second parameter, so bindings[5] goes second. Changing one
    // list without the other sends views to the wrong fields or fails a cast.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the marker tag mapBindings used to find the root, before setRootTag stores this
    // binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag defined, so it alone marks the binding dirty.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value, including the all-ones starting value, counts as pending.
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
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock shared with invalidateAll.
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
