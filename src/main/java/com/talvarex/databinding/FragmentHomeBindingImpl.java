/*
 * Builds a FragmentHomeBinding by having mapBindings fill a seventeen-slot array, the
 * NestedScrollView root in slot 0 and sixteen id views in slots 1 to 16, then casting each slot
 * into the superclass field. The private constructor also tags the root with this binding and
 * calls invalidateAll, which sets a flag word and requests a rebind. executeBindings later clears
 * that word under a lock without touching any view, setVariable accepts every id and onFieldChange
 * reports no change.
 */
package com.talvarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots follow the order the ids are listed, from tvLocationName at 1 to rcvDashboard at 16;
    // slot 0 is the root.
    sViewsWithIds.put(R.id.tvLocationName, 1);
    sViewsWithIds.put(R.id.tvEngDateTime, 2);
    sViewsWithIds.put(R.id.tvHijriDate, 3);
    sViewsWithIds.put(R.id.layoutTickerBanner, 4);
    sViewsWithIds.put(R.id.clTickerContent, 5);
    sViewsWithIds.put(R.id.tvNextPrayerTimeIn, 6);
    sViewsWithIds.put(R.id.tvRemainingTimePrayerName, 7);
    sViewsWithIds.put(R.id.tvRemainingTimeCounter, 8);
    sViewsWithIds.put(R.id.llTickerLoader, 9);
    sViewsWithIds.put(R.id.progressTicker, 10);
    sViewsWithIds.put(R.id.tvLoaderMessage, 11);
    sViewsWithIds.put(R.id.llRetry, 12);
    sViewsWithIds.put(R.id.llDonationBanner, 13);
    sViewsWithIds.put(R.id.ivBanner, 14);
    sViewsWithIds.put(R.id.btnDonateNow, 15);
    sViewsWithIds.put(R.id.rcvDashboard, 16);
  }
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 17 is the root slot plus the sixteen id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order, not slot order: btnDonateNow comes first from
    // slot 15 and tvRemainingTimePrayerName last from slot 7. Any change to the map above needs
    // the matching index changed here, or the cast fails or a field gets the wrong view of the
    // same type.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ProgressBar) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    // The root here is a NestedScrollView, unlike the LinearLayout roots of the other layouts.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root so later lookups
    // from that view find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, once every field is assigned, because it may schedule executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is set under the lock; requestRebind runs after the lock is released.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until executeBindings resets the word to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variableId is reported as set; nothing is stored.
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
      // One locked copy and reset, so an invalidateAll from another thread is either taken in this
      // pass or sets the flag again for the next.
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
