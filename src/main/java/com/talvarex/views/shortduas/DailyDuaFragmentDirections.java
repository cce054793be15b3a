/*
 * Builds the action from the dua list to the dua detail screen, carrying a non-null DuasRootDto
 * and an int index. The factory forwards both values to the constructor, which rejects a null DTO,
 * and chained setters can change either one afterwards. getArguments stores the DTO with
 * putParcelable under "duaRootDto" and the index under "index", so the receiving side has to read
 * those exact keys. Equality relies on DuasRootDto.equals together with the index and the action
 * id.
 */
package com.talvarex.views.shortduas;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talvarex.R;
import com.talvarex.models.duas.DuasRootDto;

public class DailyDuaFragmentDirections {
  @NonNull
  public static ActionDuaFragmentToDuaDetailFragment actionDuaFragmentToDuaDetailFragment(
      @NonNull DuasRootDto duaRootDto, int index) {
    return new ActionDuaFragmentToDuaDetailFragment(duaRootDto, index);
    }

  public static class ActionDuaFragmentToDuaDetailFragment implements NavDirections {
    @NonNull
    private DuasRootDto duaRootDto;

    /**
     * Accepted without any bounds check and written to the Bundle exactly as given.
     */
    private int index;

    public ActionDuaFragmentToDuaDetailFragment(@NonNull DuasRootDto duaRootDto, int index) {
      // The @NonNull annotation alone does not stop null at runtime; this check fails at
      // construction instead of at the detail screen.
      if (duaRootDto == null) {
        throw new IllegalArgumentException("Argument \"duaRootDto\" is marked as non-null but was passed a null value.");
      }
      this.duaRootDto = duaRootDto;
      this.index = index;
    }

    @NonNull
    public ActionDuaFragmentToDuaDetailFragment setDuaRootDto(@NonNull DuasRootDto duaRootDto) {
      if (duaRootDto == null) {
        throw new IllegalArgumentException("Argument \"duaRootDto\" is marked as non-null but was passed a null value.");
      }
      this.duaRootDto = duaRootDto;
      return this;
    }

    @NonNull
    public ActionDuaFragmentToDuaDetailFragment setIndex(int index) {
      this.index = index;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // putParcelable accepts only a Parcelable, so DuasRootDto must implement that interface for
      // this line to compile.
      __result.putParcelable("duaRootDto", this.duaRootDto);
      __result.putInt("index", this.index);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_duaFragment_to_duaDetailFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDuaFragmentToDuaDetailFragment that = (ActionDuaFragmentToDuaDetailFragment) object;
      // Delegates to DuasRootDto.equals; if that type does not override it, only the same DTO
      // instance matches.
      if (this.duaRootDto != null ? !this.duaRootDto.equals(that.duaRootDto) : that.duaRootDto != null) {
        return false;
      }
      if (this.index != that.index) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (this.duaRootDto != null ? this.duaRootDto.hashCode() : 0);
      // With a DTO hash h, index 4 and action id a, the result is ((31 + h) * 31 + 4) * 31 + a.
      result = 31 * result + this.index;
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDuaFragmentToDuaDetailFragment(actionId=" + getActionId() + "){"
          + "duaRootDto=" + duaRootDto
          + ", index=" + index
          + "}";
    }
  }
}
