/*
 * Navigation actions out of the home screen, each a NavDirections object carrying its action id
 * and a Bundle of its arguments. The static factories return a new object on each call, and
 * navigate reads getActionId and getArguments from it. Equality and hashing cover the action id
 * plus any argument fields, so two directions holding the same values compare equal.
 */
package com.talvarex.views.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talvarex.R;

public class HomeFragmentDirections {
  @NonNull
  public static ActionHomeFragmentToSettingsFragment actionHomeFragmentToSettingsFragment() {
    return new ActionHomeFragmentToSettingsFragment();
  }

  @NonNull
  public static ActionHomeFragmentToMakkahMadinaActivity actionHomeFragmentToMakkahMadinaActivity(
      ) {
    return new ActionHomeFragmentToMakkahMadinaActivity();
  }

  public static class ActionHomeFragmentToSettingsFragment implements NavDirections {
    public ActionHomeFragmentToSettingsFragment() {
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // This action has no arguments, so each call returns a new, empty Bundle.
      Bundle __result = new Bundle();
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_settingsFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToSettingsFragment that = (ActionHomeFragmentToSettingsFragment) object;
      // Only the action id is compared, and it is the same for every instance of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starts at 1 and folds in each field with the 31 multiplier; here the only field is the
      // action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToSettingsFragment(actionId=" + getActionId() + "){"
          + "}";
    }
  }

  public static class ActionHomeFragmentToMakkahMadinaActivity implements NavDirections {
    /**
     * Stays 0 unless setStreamType is called.
     */
    private int streamType = 0;

    public ActionHomeFragmentToMakkahMadinaActivity() {
    }

    /**
     * Returns this so the setter can be chained onto the factory call.
     */
    @NonNull
    public ActionHomeFragmentToMakkahMadinaActivity setStreamType(int streamType) {
      this.streamType = streamType;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The argument travels under the key "streamType".
      __result.putInt("streamType", this.streamType);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_makkahMadinaActivity;
    }

    public int getStreamType() {
      return streamType;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToMakkahMadinaActivity that = (ActionHomeFragmentToMakkahMadinaActivity) object;
      // Two directions differ when either the stream type or the action id differs.
      if (streamType != that.streamType) {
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
      // For example, streamType 2 gives 31 * 1 + 2 = 33, and the next line gives 33 * 31 plus the
      // action id.
      result = 31 * result + streamType;
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToMakkahMadinaActivity(actionId=" + getActionId() + "){"
          + "streamType=" + streamType
          + "}";
    }
  }
}
