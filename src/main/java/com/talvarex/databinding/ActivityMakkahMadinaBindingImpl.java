/*
 * Concrete binding for activity_makkah_madina. The public constructor has mapBindings walk the
 * inflated tree and collect six views into an array. The private constructor hands five of them to
 * the base class and then arms one dirty flag. The layout binds no variables or observables, so
 * executeBindings only clears that flag, and invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock.
 */
package com.talvarex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;

public class ActivityMakkahMadinaBindingImpl extends ActivityMakkahMadinaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root view, so the
   * ids take slots 1 to 5.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ablMakkahhMadinaLive, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbarTitle, 3);
    sViewsWithIds.put(R.id.tlLiveStreamOptions, 4);
    sViewsWithIds.put(R.id.fragmentContainer, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityMakkahMadinaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 6 is one root slot plus five id slots; an id mapped to slot 6 or higher would fall
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityMakkahMadinaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched by name, not by parameter order: for example, fragmentContainer comes from
    // slot 5 and toolbar from slot 2.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so later lookups from that view return this instance
    // instead of binding again.
    setRootTag(root);
    // Called after every field is set, since it schedules a rebind through requestRebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; it also replaces the all-ones start value, which field
        // initialization sets before the constructor body calls this method.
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
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags together under the lock means an invalidateAll that races
      // with this call leaves its bit set for the next pass.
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
