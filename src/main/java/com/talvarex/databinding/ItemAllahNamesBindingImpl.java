/*
 * Concrete binding for item_allah_names that copies one NamesData into a root LinearLayout and
 * four TextViews. setItem or setVariable stores the item, sets bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the object's
 * lock, reads the item once, and, if either bit is set, writes a number, transliteration, English
 * meaning, name and a background colour. mDirtyFlags is the only state shared across threads, and
 * every read or write of it is synchronized on this.
 */
package com.talvarex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvarex.BR;
import com.talvarex.R;

public class ItemAllahNamesBindingImpl extends ItemAllahNamesBinding {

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
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;

  public ItemAllahNamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, then the TextViews at 1 to 4, which executeBindings fills with
    // number, transliteration, meaning and name in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemAllahNamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Makes the first frame bind even if no item is ever set, showing the null-item defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-refresh flag; it lies inside the 0x3 mask that executeBindings
        // tests, so all views are redrawn.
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
    // Only BR.item is accepted, and any other id returns false. A non-null value of another type
    // fails at the cast, while null is accepted.
    if (BR.item == variableId) {
      setItem((com.talvarex.models.allahnames.NamesData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.talvarex.models.allahnames.NamesData Item) {
    this.mItem = Item;
    // ORs rather than assigns, so a pending full-refresh bit 0x2 survives.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told about BR.item before the rebind is scheduled.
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
      // Copying then zeroing under the lock means a setItem that runs during this pass sets bits
      // the next pass will see.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once so the whole pass uses one item even if setItem runs concurrently.
    com.talvarex.models.allahnames.NamesData item = mItem;
    java.lang.Integer itemNumber = null;
    java.lang.String mboundView1AndroidStringValueOf = null;
    java.lang.String itemTransliteration = null;
    com.talvarex.models.allahnames.En itemEn = null;
    java.lang.String itemEnMeaning = null;
    java.lang.String itemName = null;
    boolean itemIsPlaying = false;
    int mboundView0AndroidColorItemIsPlayingColorAccentColorWhite = 0;

    // 0x3 covers the item bit and the full-refresh bit. Example: after setItem alone the flags are
    // 0x1, and 0x1 & 0x3 = 1, so the values are read.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item every local keeps its default: number null, texts null, isPlaying
        // false.
        if (item != null) {
            // read item.isPlaying
            itemIsPlaying = item.isPlaying();
            // read item.number
            itemNumber = item.getNumber();
            // read item.transliteration
            itemTransliteration = item.getTransliteration();
            // read item.en
            itemEn = item.getEn();
            // read item.name
            itemName = item.getName();
        }


        // The meaning is read only when en is present; otherwise the meaning text stays null.
        if (itemEn != null) {
            // read item.en.meaning
            itemEnMeaning = itemEn.getMeaning();
        }
        // Records the branch taken for isPlaying as bit 0x8 or 0x4 in the local copy only;
        // mDirtyFlags is not changed here.
        if((dirtyFlags & 0x3L) != 0) {
            if(itemIsPlaying) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read String.valueOf(item.number)
        mboundView1AndroidStringValueOf = java.lang.String.valueOf(itemNumber);
        // read item.isPlaying ? @color/colorAccent : @color/white
        mboundView0AndroidColorItemIsPlayingColorAccentColorWhite = ((itemIsPlaying) ? (R.color.colorAccent) : (R.color.white));
    }
    // The same mask again, so the views are touched only when the item changed or everything was
    // invalidated.
    if ((dirtyFlags & 0x3L) != 0) {

        // Passes a colour resource id: colorAccent while playing, white otherwise, including when
        // the item is null.
        this.mboundView0.setBackgroundResource(mboundView0AndroidColorItemIsPlayingColorAccentColorWhite);
        // String.valueOf takes the Object overload for an Integer, so number 7 shows "7" and a
        // null number shows the text "null".
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringValueOf);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTransliteration);
        // A missing en or meaning gives null here.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemEnMeaning);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
