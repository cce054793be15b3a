/*
 * Describes the one navigation from the dua detail screen to the dua notes screen as a
 * NavDirections object. The static factory builds the action from a selected position and a
 * DuasRootDto. getArguments packs both into a Bundle under "selectedPosition" and "duaRootDto",
 * the same keys DuaNotesFragmentArgs.fromBundle reads on the receiving side. getActionId supplies
 * the resource id of the navigation action. Setters change the values after construction and
 * reject a null DTO.
 */
package com.talvarex.views.shortduasdetail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talvarex.R;
import com.talvarex.models.duas.DuasRootDto;

public class DuaDetailFragmentDirections {
  @NonNull
  public static ActionDuaDetailFragmentToDuaNotesFragment actionDuaDetailFragmentToDuaNotesFragment(
      int selectedPosition, @NonNull DuasRootDto duaRootDto) {
    return new ActionDuaDetailFragmentToDuaNotesFragment(selectedPosition, duaRootDto);
  }

  public static class ActionDuaDetailFragmentToDuaNotesFragment implements NavDirections {
    private int selectedPosition;

    @NonNull
    private DuasRootDto duaRootDto;

    @SuppressWarnings("WeakerAccess")
    public ActionDuaDetailFragmentToDuaNotesFragment(int selectedPosition,
        @NonNull DuasRootDto duaRootDto) {
      // The DTO is checked here so that getArguments never writes a null parcelable, which the
      // notes screen's fromBundle would reject with an exception.
      if (duaRootDto == null) {
        throw new IllegalArgumentException("Argument \"duaRootDto\" is marked as non-null but was passed a null value.");
      }
      this.selectedPosition = selectedPosition;
      this.duaRootDto = duaRootDto;
    }

    @NonNull
    public ActionDuaDetailFragmentToDuaNotesFragment setSelectedPosition(int selectedPosition) {
      this.selectedPosition = selectedPosition;
      return this;
    }

    @NonNull
    public ActionDuaDetailFragmentToDuaNotesFragment setDuaRootDto(
        @NonNull DuasRootDto duaRootDto) {
      if (duaRootDto == null) {
        throw new IllegalArgumentException("Argument \"duaRootDto\" is marked as non-null but was passed a null value.");
      }
      this.duaRootDto = duaRootDto;
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("WeakerAccess")
    public Bundle getArguments() {
      // A new Bundle is made on each call, so later setter calls do not change bundles already
      // handed out.
      Bundle __result = new Bundle();
      __result.putInt("selectedPosition", this.selectedPosition);
      __result.putParcelable("duaRootDto", duaRootDto);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_duaDetailFragment_to_duaNotesFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDuaDetailFragmentToDuaNotesFragment that = (ActionDuaDetailFragmentToDuaNotesFragment) object;
      if (selectedPosition != that.selectedPosition) {
        return false;
      }
      if (duaRootDto != null ? !duaRootDto.equals(that.duaRootDto) : that.duaRootDto != null) {
        return false;
      }
      // The action id is part of both equality and the hash, so equal arguments alone are not
      // enough for two actions to match; getActionId returns the same constant for every instance.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + selectedPosition;
      result = 31 * result + (duaRootDto != null ? duaRootDto.hashCode() : 0);
      // For example, position 3, a DTO hash of 5 and action id A give ((31+3)*31+5)*31+A =
      // 32829+A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDuaDetailFragmentToDuaNotesFragment(actionId=" + getActionId() + "){"
          + "selectedPosition=" + selectedPosition
          + ", duaRootDto=" + duaRootDto
          + "}";
    }
  }
}
