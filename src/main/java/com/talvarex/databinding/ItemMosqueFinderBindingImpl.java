/*
 * Keeps a place row's views in step with its PlaceDetailDto. setItem or invalidateAll sets a dirty
 * bit and schedules a pass; executeBindings reads the pin state, address and name, then writes the
 * name and address texts and colours the highlight view's background red when the pin was clicked
 * and white otherwise. The distance text and route button are reached by id and get no values
 * here.
 */
package com.talvarex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvarex.BR;
import com.talvarex.R;

public class ItemMosqueFinderBindingImpl extends ItemMosqueFinderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Distance and route button are found by id into slots 4 and 5; the container, highlight, name
    // and address in slots 0 to 3 are found through layout tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tvDistance, 4);
    sViewsWithIds.put(R.id.btnRoute, 5);
  }

  public ItemMosqueFinderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemMosqueFinderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.clMosqueItem.setTag(null);
    this.tvHighlighter.setTag(null);
    this.tvMosqueAddress.setTag(null);
    this.tvMosqueName.setTag(null);
    setRootTag(root);
    // Leaves only the invalidate bit set, so the first pass applies the defaults: a white
    // highlight and null texts when no place is set.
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
    // Only BR.item (the place) is accepted. Anything else returns false.
    if (BR.item == variableId) {
      setItem((com.talvarex.models.nearbyplaces.PlaceDetailDto) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.talvarex.models.nearbyplaces.PlaceDetailDto Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  /**
   * Nothing inside the place is observed, so a change to its pin state shows only after setItem or
   * invalidateAll is called again.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
    // Bits are read and cleared together under the lock, so an item set while this runs marks a
    // fresh bit and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talvarex.models.nearbyplaces.PlaceDetailDto item = mItem;
    java.lang.String itemAddress = null;
    java.lang.String itemName = null;
    boolean itemPinClicked = false;
    int tvHighlighterAndroidColorItemPinClickedColorRedColorWhite = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item keeps pinClicked false and both texts null, which gives a white highlight
        // and cleared name and address.
        if (item != null) {
            // read item.pinClicked
            itemPinClicked = item.isPinClicked();
            // read item.address
            itemAddress = item.getAddress();
            // read item.name
            itemName = item.getName();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemPinClicked) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read item.pinClicked ? @color/color_red : @color/white
        tvHighlighterAndroidColorItemPinClickedColorRedColorWhite = ((itemPinClicked) ? (R.color.color_red) : (R.color.white));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The value is a colour resource id, not a colour, and setBackgroundResource resolves it;
        // pinClicked true gives R.color.color_red, false gives R.color.white.
        this.tvHighlighter.setBackgroundResource(tvHighlighterAndroidColorItemPinClickedColorRedColorWhite);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMosqueAddress, itemAddress);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMosqueName, itemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
