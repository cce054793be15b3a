/*
 * Fills the child row's fields from the view tree and keeps the title text in step with the Dua
 * set on it. Setting the Dua or calling invalidateAll sets a bit in mDirtyFlags and schedules a
 * pass; executeBindings then takes and clears those bits under the lock and writes the Dua's title
 * into tvExpChildTitle. The icon and note views are only located by id and are not written here.
 */
package com.talvarex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvarex.BR;
import com.talvarex.R;

public class ItemExpandableChildBindingImpl extends ItemExpandableChildBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Puts the two views found by id into slots 2 and 3 of the bindings array; the container in
    // slot 0 and the title in slot 1 are found through tags the layout gives them.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivExpChildIcon, 2);
    sViewsWithIds.put(R.id.tvExpChildNote, 3);
  }

  public ItemExpandableChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemExpandableChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (LinearLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // Clears the tags that were used to locate these views during mapping.
    this.llChildContainer.setTag(null);
    this.tvExpChildTitle.setTag(null);
    setRootTag(root);
    // Leaves only the invalidate bit set, so the first pass writes the title even before any Dua
    // is set, giving a null title.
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
    // Only BR.lisItem (the Dua) is accepted. Any other id returns false, so the caller can tell
    // it was not applied.
    if (BR.lisItem == variableId) {
      setLisItem((com.talvarex.models.duas.Dua) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLisItem(@Nullable com.talvarex.models.duas.Dua LisItem) {
    this.mLisItem = LisItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells observers of this binding about lisItem; requestRebind schedules
    // executeBindings rather than running it now, so call executePendingBindings when the views
    // must be current at once.
    notifyPropertyChanged(BR.lisItem);
    super.requestRebind();
  }

  /**
   * No observable fields are tracked, matching the count of 0 passed to the constructor, so edits
   * inside the Dua after it is set don't refresh the view until setLisItem or invalidateAll runs
   * again.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
    // Reading and clearing under the same lock the setters use means a Dua set during this pass
    // leaves a bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talvarex.models.duas.Dua lisItem = mLisItem;
    java.lang.String lisItemTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null Dua leaves the title null, which is still written below.
        if (lisItem != null) {
            // read lisItem.title
            lisItemTitle = lisItem.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpChildTitle, lisItemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lisItem
      flag 1 (0x2L): null
    flag mapping end*/
}
