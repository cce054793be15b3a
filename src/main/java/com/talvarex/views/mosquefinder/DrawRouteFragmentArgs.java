/*
 * Holds the one required argument of the route screen, a PlaceDetailDto kept in a Bundle as a
 * Parcelable under "placeDetailDto". It has no default: fromBundle throws IllegalArgumentException
 * when the key is missing or maps to null. The Builder rejects null both when constructed from a
 * place and in its setter. toBundle writes the same key back, and equality delegates to
 * PlaceDetailDto.equals.
 */
package com.talvarex.views.mosquefinder;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.talvarex.models.nearbyplaces.PlaceDetailDto;

public class DrawRouteFragmentArgs {
  @NonNull
  private PlaceDetailDto placeDetailDto;

  private DrawRouteFragmentArgs() {
  }

  @NonNull
  public static DrawRouteFragmentArgs fromBundle(Bundle bundle) {
    DrawRouteFragmentArgs __result = new DrawRouteFragmentArgs();
    // The class loader is set before getParcelable so that the Bundle can recreate the
    // PlaceDetailDto class from its parcelled form.
    bundle.setClassLoader(DrawRouteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("placeDetailDto")) {
      PlaceDetailDto placeDetailDto = (PlaceDetailDto) bundle.getParcelable("placeDetailDto");
      // A key that is present but maps to null fails the same way as a missing key, since the
      // field is declared non-null.
      if (placeDetailDto == null) {
        throw new IllegalArgumentException("Argument \"placeDetailDto\" is marked as non-null but was passed a null value.");
      }
      __result.placeDetailDto = placeDetailDto;
    } else {
      throw new IllegalArgumentException("Required argument \"placeDetailDto\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public PlaceDetailDto getPlaceDetailDto() {
    return this.placeDetailDto;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Stores the same PlaceDetailDto reference under the key that fromBundle reads.
    __result.putParcelable("placeDetailDto", this.placeDetailDto);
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
    DrawRouteFragmentArgs that = (DrawRouteFragmentArgs) object;
    // Null-aware comparison: two argument objects are equal when their places are equal by
    // PlaceDetailDto.equals.
    if (this.placeDetailDto != null ? !this.placeDetailDto.equals(that.placeDetailDto) : that.placeDetailDto != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (placeDetailDto != null ? placeDetailDto.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DrawRouteFragmentArgs{"
        + "placeDetailDto=" + placeDetailDto
        + "}";
  }

  public static class Builder {
    @NonNull
    private PlaceDetailDto placeDetailDto;

    /**
     * Takes the place reference from an existing instance without a null check, so both share the
     * same PlaceDetailDto object.
     */
    public Builder(DrawRouteFragmentArgs original) {
      this.placeDetailDto = original.placeDetailDto;
    }

    public Builder(@NonNull PlaceDetailDto placeDetailDto) {
      if (placeDetailDto == null) {
        throw new IllegalArgumentException("Argument \"placeDetailDto\" is marked as non-null but was passed a null value.");
      }
      this.placeDetailDto = placeDetailDto;
    }

    @NonNull
    public DrawRouteFragmentArgs build() {
      DrawRouteFragmentArgs result = new DrawRouteFragmentArgs();
      result.placeDetailDto = this.placeDetailDto;
      return result;
    }

    @NonNull
    public Builder setPlaceDetailDto(@NonNull PlaceDetailDto placeDetailDto) {
      if (placeDetailDto == null) {
        throw new IllegalArgumentException("Argument \"placeDetailDto\" is marked as non-null but was passed a null value.");
      }
      this.placeDetailDto = placeDetailDto;
      return this;
    }

    @NonNull
    public PlaceDetailDto getPlaceDetailDto() {
      return this.placeDetailDto;
    }
  }
}
