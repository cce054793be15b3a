/*
 * Shows a Subdua's Arabic text in the first TextView and its translation in the second, inside the
 * root LinearLayout. setSubdua stores the value, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the object's lock.
 * When either bit is set, it reads both strings and writes them to the views. A null subdua leaves
 * both strings null.
 */
package com.talvarex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvarex.BR;

public class ItemDuaDetailBindingImpl extends ItemDuaDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ItemDuaDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps three views: index 0 is the root, 1 the Arabic TextView and 2 the translation TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemDuaDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Starts with only bit 0x2 set, so the first pass fills both views even if no subdua has been
    // given.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Other ids get false rather than an exception.
    if (BR.subdua == variableId) {
      setSubdua((com.talvarex.models.duas.Subdua) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSubdua(@Nullable com.talvarex.models.duas.Subdua Subdua) {
    this.mSubdua = Subdua;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding that subdua changed; the rebind request that follows
    // schedules executeBindings.
    notifyPropertyChanged(BR.subdua);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags together means a setSubdua during this pass leaves a new bit
    // and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talvarex.models.duas.Subdua subdua = mSubdua;
    java.lang.String subduaArabic = null;
    java.lang.String subduaTranslation = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (subdua != null) {
            // read subdua.arabic
            subduaArabic = subdua.getArabic();
            // read subdua.translation
            subduaTranslation = subdua.getTranslation();
        }
    }
    // Uses the same mask as above, so any change rewrites both views together, never just one.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, subduaArabic);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subduaTranslation);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): subdua
      flag 1 (0x2L): null
    flag mapping end*/
}
