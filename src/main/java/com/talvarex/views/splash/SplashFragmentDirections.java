/*
 * Defines a single navigation action, with no arguments, from the splash screen to the location
 * screen as a NavDirections object, made through the static factory.
 */
package com.talvarex.views.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talvarex.R;

public class SplashFragmentDirections {
  @NonNull
  public static ActionSplashFragmentToLocationFragment actionSplashFragmentToLocationFragment(
      ) {
    return new ActionSplashFragmentToLocationFragment();
  }

  public static class ActionSplashFragmentToLocationFragment implements NavDirections {
    @SuppressWarnings("WeakerAccess")
    public ActionSplashFragmentToLocationFragment() {
    }

    @Override
    @NonNull
    @SuppressWarnings("WeakerAccess")
    public Bundle getArguments() {
      // The destination takes no arguments, so this is always an empty Bundle, newly made on each
      // call.
      Bundle __result = new Bundle();
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is the only state, so equals and hashCode depend on it alone and all
      // instances compare equal.
      return R.id.action_splashFragment_to_locationFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplashFragmentToLocationFragment that = (ActionSplashFragmentToLocationFragment) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With action id A, the hash is 31*1+A = 31+A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToLocationFragment(actionId=" + getActionId() + "){"
          + "}";
    }
  }
}
