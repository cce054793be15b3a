/*
 * Renders one TimingsToReturn as a prayer-times row. The name and time go into two TextViews,
 * isEnabled sets the alert toggle, and isUpcoming picks the row background. The toggle and both
 * text views are fields of the parent type, while this class keeps the root LinearLayout. Changes
 * follow the dirty-bit cycle: setItem sets 0x1, invalidateAll sets 0x2, and executeBindings takes
 * and clears the bits under the lock before it reads the item and writes every view.
 */
package com.talvarex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvarex.BR;
import com.talvarex.R;

public class ItemPrayerTimesBindingImpl extends ItemPrayerTimesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemPrayerTimesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps four views: index 0 is the root LinearLayout, and indexes 3, 2 and 1 go to the parent
    // constructor in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPrayerTimesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ToggleButton) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tbAlert.setTag(null);
    this.tvPrayerTime.setTag(null);
    this.tvPrayerTimeName.setTag(null);
    setRootTag(root);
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
    if (BR.item == variableId) {
      setItem((com.talvarex.models.prayertime.TimingsToReturn) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.talvarex.models.prayertime.TimingsToReturn Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is set before listeners are notified, so hasPendingBindings already reports the
      // change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talvarex.models.prayertime.TimingsToReturn item = mItem;
    boolean itemIsEnabled = false;
    java.lang.String itemPrayerTime = null;
    java.lang.String itemPrayerName = null;
    boolean itemIsUpcoming = false;
    int mboundView0AndroidColorItemIsUpcomingColorAccentColorWhite = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item every value keeps its default: not upcoming, not enabled and null
        // texts. The row then gets the white background and an unchecked toggle.
        if (item != null) {
            // read item.isUpcoming
            itemIsUpcoming = item.isUpcoming();
            // read item.isEnabled
            itemIsEnabled = item.isEnabled();
            // read item.prayerTime
            itemPrayerTime = item.getPrayerTime();
            // read item.prayerName
            itemPrayerName = item.getPrayerName();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemIsUpcoming) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read item.isUpcoming ? @color/colorAccent : @color/white
        mboundView0AndroidColorItemIsUpcomingColorAccentColorWhite = ((itemIsUpcoming) ? (R.color.colorAccent) : (R.color.white));
    }
    // setBackgroundResource receives a color resource id: R.color.colorAccent when the item is
    // upcoming and R.color.white for any other row.
    if ((dirtyFlags & 0x3L) != 0) {

        this.mboundView0.setBackgroundResource(mboundView0AndroidColorItemIsUpcomingColorAccentColorWhite);
        // The toggle is set from the item on every pass, so a rebind overwrites a checked state
        // the user changed unless that change was first stored in the item.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tbAlert, itemIsEnabled);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrayerTime, itemPrayerTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrayerTimeName, itemPrayerName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
