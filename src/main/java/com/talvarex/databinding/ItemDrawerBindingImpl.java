/*
 * Concrete binding for item_drawer that shows a DashboardDto's icon and title in a row whose root
 * is a LinearLayout. setDrawerItemsModel or setVariable stores the model, sets bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears both bits
 * under the object's lock. If either was set, it reads the model once and pushes the icon through
 * ImageBindingUtilsKt and the title into the TextView.
 */
package com.talvarex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvarex.BR;

import com.talvarex.utils.display.ImageBindingUtilsKt;

public class ItemDrawerBindingImpl extends ItemDrawerBinding {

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
  private final android.widget.TextView mboundView2;

  public ItemDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root at 0, option ImageView at 1, title TextView at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is handed to the superclass so its public image field is set before the tags are
    // cleared.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
    this.ivOptionImage.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces an initial pass so the row binds even with no model set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The refresh bit 0x2 is inside the 0x3 mask used by executeBindings.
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
    // Accepts only BR.drawerItemsModel and returns false for other ids; a non-null value of
    // another type fails at the cast.
    if (BR.drawerItemsModel == variableId) {
      setDrawerItemsModel((com.talvarex.models.dashboard.DashboardDto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDrawerItemsModel(@Nullable com.talvarex.models.dashboard.DashboardDto DrawerItemsModel) {
    this.mDrawerItemsModel = DrawerItemsModel;
    synchronized(this) {
      // OR preserves any pending refresh bit.
      mDirtyFlags |= 0x1L;
    }
    // Notification comes before the rebind request.
    notifyPropertyChanged(BR.drawerItemsModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under one lock so a concurrent setter's bit is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once so the icon and title come from the same model.
    com.talvarex.models.dashboard.DashboardDto drawerItemsModel = mDrawerItemsModel;
    int drawerItemsModelItemIcon = 0;
    java.lang.String drawerItemsModelItemTitle = null;

    // Example: after setDrawerItemsModel the flags are 0x1, and 0x1 & 0x3 = 1, so the values are
    // read.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves icon 0 and title null, and these are still pushed to the views.
        if (drawerItemsModel != null) {
            // read drawerItemsModel.itemIcon
            drawerItemsModelItemIcon = drawerItemsModel.getItemIcon();
            // read drawerItemsModel.itemTitle
            drawerItemsModelItemTitle = drawerItemsModel.getItemTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ImageBindingUtilsKt.setImageViewResource(this.ivOptionImage, drawerItemsModelItemIcon);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, drawerItemsModelItemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): drawerItemsModel
      flag 1 (0x2L): null
    flag mapping end*/
}
