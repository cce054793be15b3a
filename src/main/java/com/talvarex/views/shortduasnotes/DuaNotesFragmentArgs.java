/*
 * Gives a typed view of the arguments the dua notes screen receives: a selected position and a
 * DuasRootDto, which the dua detail action writes into its Bundle. fromBundle checks that both
 * keys are present and that the DTO is non-null before any getter is used. toBundle writes both
 * values back under identical keys. The nested Builder creates or edits a set of arguments under
 * the same null rule, and equals and hashCode cover both fields.
 */
package com.talvarex.views.shortduasnotes;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.talvarex.models.duas.DuasRootDto;

public class DuaNotesFragmentArgs {
  private int selectedPosition;

  @NonNull
  private DuasRootDto duaRootDto;

  private DuaNotesFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DuaNotesFragmentArgs fromBundle(Bundle bundle) {
    DuaNotesFragmentArgs __result = new DuaNotesFragmentArgs();
    // This lets getParcelable resolve the app's own DuasRootDto class when unparcelling the
    // Bundle.
    bundle.setClassLoader(DuaNotesFragmentArgs.class.getClassLoader());
    // The position is checked first, so a Bundle missing both keys reports selectedPosition as the
    // missing one.
    if (bundle.containsKey("selectedPosition")) {
      __result.selectedPosition = bundle.getInt("selectedPosition");
    } else {
      throw new IllegalArgumentException("Required argument \"selectedPosition\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("duaRootDto")) {
      __result.duaRootDto = bundle.getParcelable("duaRootDto");
      // The key being present is not enough; an explicit null value is rejected so that
      // getDuaRootDto stays non-null.
      if (__result.duaRootDto == null) {
        throw new IllegalArgumentException("Argument \"duaRootDto\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"duaRootDto\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("WeakerAccess")
  public int getSelectedPosition() {
    return selectedPosition;
  }

  @NonNull
  public DuasRootDto getDuaRootDto() {
    return duaRootDto;
  }

  @NonNull
  @SuppressWarnings("WeakerAccess")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // These keys match both fromBundle and the detail action's getArguments, so the same Bundle
    // format flows from the detail screen to the notes screen and back through copies.
    __result.putInt("selectedPosition", selectedPosition);
    __result.putParcelable("duaRootDto", duaRootDto);
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DuaNotesFragmentArgs that = (DuaNotesFragmentArgs) object;
    if (selectedPosition != that.selectedPosition) {
      return false;
    }
    if (duaRootDto != null ? !duaRootDto.equals(that.duaRootDto) : that.duaRootDto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, position 4 and a DTO hash of 10 give (31*1+4)*31+10 = 1095.
    result = 31 * result + selectedPosition;
    result = 31 * result + (duaRootDto != null ? duaRootDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DuaNotesFragmentArgs{"
        + "selectedPosition=" + selectedPosition
        + ", duaRootDto=" + duaRootDto
        + "}";
  }

  public static class Builder {
    private int selectedPosition;

    @NonNull
    private DuasRootDto duaRootDto;

    /**
     * There is no null check because instances only come from fromBundle or build, and both
     * guarantee a non-null DTO; a null original throws NullPointerException.
     */
    public Builder(DuaNotesFragmentArgs original) {
      this.selectedPosition = original.selectedPosition;
      this.duaRootDto = original.duaRootDto;
    }

    public Builder(int selectedPosition, @NonNull DuasRootDto duaRootDto) {
      // The position is stored before the DTO check, but the exception aborts construction, so a
      // half-filled builder is never returned.
      this.selectedPosition = selectedPosition;
      if (duaRootDto == null) {
        throw new IllegalArgumentException("Argument \"duaRootDto\" is marked as non-null but was passed a null value.");
      }
      this.duaRootDto = duaRootDto;
    }

    @NonNull
    public DuaNotesFragmentArgs build() {
      // build adds no validation: any int, including a negative one, is accepted as the position.
      DuaNotesFragmentArgs result = new DuaNotesFragmentArgs();
      result.selectedPosition = this.selectedPosition;
      result.duaRootDto = this.duaRootDto;
      return result;
    }

    @NonNull
    public Builder setSelectedPosition(int selectedPosition) {
      this.selectedPosition = selectedPosition;
      return this;
    }

    @NonNull
    public Builder setDuaRootDto(@NonNull DuasRootDto duaRootDto) {
      if (duaRootDto == null) {
        throw new IllegalArgumentException("Argument \"duaRootDto\" is marked as non-null but was passed a null value.");
      }
      this.duaRootDto = duaRootDto;
      return this;
    }

    @SuppressWarnings("WeakerAccess")
    public int getSelectedPosition() {
      return selectedPosition;
    }

    @NonNull
    public DuasRootDto getDuaRootDto() {
      return duaRootDto;
    }
  }
}
