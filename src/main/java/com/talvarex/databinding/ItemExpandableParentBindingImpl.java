/*
 * Keeps the parent row's views in step with its ExpandableListModel. Setting the model or calling
 * invalidateAll sets a bit in mDirtyFlags and schedules a pass; executeBindings reads count,
 * drawable resource and title once, then writes the title, icon, count text and the visibility of
 * both the count and the drop-down arrow. A count of zero hides both the count and the arrow while
 * keeping their space.
 */
package com.talvarex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvarex.BR;

import com.talvarex.utils.display.ImageBindingUtilsKt;

import java.util.Locale;

public class ItemExpandableParentBindingImpl extends ItemExpandableParentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // No views are located by id; all five slots of the bindings array come from tags set in the
    // layout.
    sViewsWithIds = null;
  }
  /**
   * The root LinearLayout, kept only so its mapping tag can be cleared; unlike the other views it
   * is not a public field.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public ItemExpandableParentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemExpandableParentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.ivExpParentDropDown.setTag(null);
    this.ivExpParentIcon.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCount.setTag(null);
    this.tvExpParentTitle.setTag(null);
    setRootTag(root);
    // Starts with only the invalidate bit set, so the first pass runs even with no model and shows
    // the count-zero state.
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
    // Only BR.listItem is accepted. Other ids return false.
    if (BR.listItem == variableId) {
      setListItem((com.talvarex.views.shortduas.DailyDuaViewModel.ExpandableListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListItem(@Nullable com.talvarex.views.shortduas.DailyDuaViewModel.ExpandableListModel ListItem) {
    this.mListItem = ListItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.listItem);
    super.requestRebind();
  }

  /**
   * Returns false because no fields of the model are observed; changes inside the model need
   * another setListItem or invalidateAll to show.
   */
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
    com.talvarex.views.shortduas.DailyDuaViewModel.ExpandableListModel listItem = mListItem;
    int listItemCount = 0;
    boolean listItemCountInvisible = false;
    int ivExpParentIconAndroidDrawableListItemDrawableRes = 0;
    java.lang.String tvCountAndroidStringFormat = null;
    java.lang.String listItemTitle = null;
    int listItemCountInvisibleViewINVISIBLEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model, count stays 0, the drawable resource stays 0 and the title stays
        // null, so the row falls into the count-zero case.
        if (listItem != null) {
            // read listItem.count
            listItemCount = listItem.getCount();
            // read listItem.drawableRes
            ivExpParentIconAndroidDrawableListItemDrawableRes = listItem.getDrawableRes();
            // read listItem.title
            listItemTitle = listItem.getTitle();
        }


        // read listItem.count == 0
        listItemCountInvisible = (listItemCount) == (0);
        if((dirtyFlags & 0x3L) != 0) {
            if(listItemCountInvisible) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // read String.format(Locale.getDefault(), "%d", listItem.count)
        tvCountAndroidStringFormat = java.lang.String.format(Locale.getDefault(), "%d", listItemCount);
        // read listItem.count == 0 ? View.INVISIBLE : View.VISIBLE
        listItemCountInvisibleViewINVISIBLEViewVISIBLE = listItemCountInvisible ? View.INVISIBLE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x3L) != 0) {

        // INVISIBLE keeps the view's space in the layout; count 0 gives INVISIBLE for both the
        // arrow and the count, and count 3 gives VISIBLE.
        this.ivExpParentDropDown.setVisibility(listItemCountInvisibleViewINVISIBLEViewVISIBLE);
        // The resource id is passed on as read, including 0 when the model is null.
        ImageBindingUtilsKt.setImageViewResource(this.ivExpParentIcon, ivExpParentIconAndroidDrawableListItemDrawableRes);
        this.tvCount.setVisibility(listItemCountInvisibleViewINVISIBLEViewVISIBLE);
        // The count was formatted with %d in the default locale, so its digits follow that locale;
        // count 12 gives "12" in an English locale. The text is written even when the view is
        // hidden.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountAndroidStringFormat);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpParentTitle, listItemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): listItem
      flag 1 (0x2L): null
    flag mapping end*/
}
