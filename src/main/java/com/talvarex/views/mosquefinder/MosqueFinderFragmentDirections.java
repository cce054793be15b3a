/*
 * Builds the navigation action from the mosque finder screen to the route screen, carrying the
 * chosen place as its one argument. The static factory and the constructor both require a non-null
 * PlaceDetailDto and throw IllegalArgumentException otherwise. getArguments puts the place in a
 * Bundle under "placeDetailDto", the key that DrawRouteFragmentArgs.fromBundle reads on arrival.
 * The setter returns the same action, so the place can be replaced before navigating.
 */
package com.talvarex.views.mosquefinder;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talvarex.R;
import com.talvarex.models.nearbyplaces.PlaceDetailDto;

public class MosqueFinderFragmentDirections {
  @NonNull
  public static ActionMosqueFinderFragmentToDrawRouteFragment actionMosqueFinderFragmentToDrawRouteFragment(
      @NonNull PlaceDetailDto placeDetailDto) {
    return new ActionMosqueFinderFragmentToDrawRouteFragment(placeDetailDto);
  }

  public static class ActionMosqueFinderFragmentToDrawRouteFragment implements NavDirections {
    @NonNull
    private PlaceDetailDto placeDetailDto;

    public ActionMosqueFinderFragmentToDrawRouteFragment(@NonNull PlaceDetailDto placeDetailDto) {
      if (placeDetailDto == null) {
        throw new IllegalArgumentException("Argument \"placeDetailDto\" is marked as non-null but was passed a null value.");
      }
      this.placeDetailDto = placeDetailDto;
    }

    @NonNull
    public ActionMosqueFinderFragmentToDrawRouteFragment setPlaceDetailDto(
        @NonNull PlaceDetailDto placeDetailDto) {
      if (placeDetailDto == null) {
        throw new IllegalArgumentException("Argument \"placeDetailDto\" is marked as non-null but was passed a null value.");
      }
      this.placeDetailDto = placeDetailDto;
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_mosqueFinderFragment_to_drawRouteFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This key must match the one fromBundle looks up; otherwise the route screen throws for a
      // missing argument.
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
      ActionMosqueFinderFragmentToDrawRouteFragment that = (ActionMosqueFinderFragmentToDrawRouteFragment) object;
      // Two actions are equal only if both the place and the action id match.
      if (this.placeDetailDto != null ? !this.placeDetailDto.equals(that.placeDetailDto) : that.placeDetailDto != null) {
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
      result = 31 * result + (placeDetailDto != null ? placeDetailDto.hashCode() : 0);
      // The hash combines the place and then the id: for a place hashing to h and an id a, it is
      // 31 * (31 + h) + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMosqueFinderFragmentToDrawRouteFragment(actionId=" + getActionId() + "){"
          + "placeDetailDto=" + placeDetailDto
          + "}";
    }
  }
}
