/*
 * Concrete binding for fragment_prize_draw_form, rooted in a ScrollView. sViewsWithIds gives the
 * nine id-bearing views array slots 1 to 9 in form order. mapBindings fills those slots plus the
 * root at 0, and the private constructor passes them to the superclass in its alphabetical order.
 * It then tags the root and calls invalidateAll. With no variables or observed fields,
 * executeBindings only zeroes mDirtyFlags, so hasPendingBindings turns false after the rebind.
 */
package com.talvarex.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvarex.R;

public class FragmentPrizeDrawFormBindingImpl extends FragmentPrizeDrawFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots follow the put order; for example, etFullName is 1 and pbBtnSubmit is 9.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.etFullName, 1);
    sViewsWithIds.put(R.id.etAddress, 2);
    sViewsWithIds.put(R.id.etStreet, 3);
    sViewsWithIds.put(R.id.etCity, 4);
    sViewsWithIds.put(R.id.etPostalCode, 5);
    sViewsWithIds.put(R.id.etPhoneNumber, 6);
    sViewsWithIds.put(R.id.etEmailAddress, 7);
    sViewsWithIds.put(R.id.btnSubmit, 8);
    sViewsWithIds.put(R.id.pbBtnSubmit, 9);
  }
  @NonNull
  private final ScrollView mboundView0;

  public FragmentPrizeDrawFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 10 is the root slot plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentPrizeDrawFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the alphabetical parameters. etAddress is slot 2 but the second
    // argument, and etFullName is slot 1 but the fifth. These indices must stay in step with
    // sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (android.widget.EditText) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[3]
        , (android.widget.ProgressBar) bindings[9]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the marker tag mapBindings used to find the root, before setRootTag stores this
    // binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is defined, so this marks everything dirty.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The all-ones starting value and 0x1 both count as pending.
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
      // The flags are read and cleared under the lock shared with invalidateAll and
      // hasPendingBindings.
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
