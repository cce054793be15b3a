/*
 * Provides a typed navigation action from a profile screen to a change-password screen. The static
 * factory returns a NavDirections value that carries only an action id and an empty argument
 * bundle.
 */
package com.talvarex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public class ProfileFragmentDirections {
  @NonNull
  public static ActionProfileFragmentToChangePasswordFragment actionProfileFragmentToChangePasswordFragment(
      ) {
    return new ActionProfileFragmentToChangePasswordFragment();
  }

  /**
   * Has no fields, so every instance reports the same action id and equals every other instance.
   */
  public static class ActionProfileFragmentToChangePasswordFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh empty Bundle is built on each call, so a caller's changes never reach later calls.
      Bundle __result = new Bundle();
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_profileFragment_to_changePasswordFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionProfileFragmentToChangePasswordFragment that = (ActionProfileFragmentToChangePasswordFragment) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Derived from the action id only, consistent with equals
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileFragmentToChangePasswordFragment(actionId=" + getActionId() + "){"
          + "}";
    }
  }
}
