/*
 * Builds the navigation action from the prayer times screen to the qibla screen. The action
 * carries no arguments, so its identity comes entirely from its action id.
 */
package com.talvarex.views.prayertimes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talvarex.R;

public class PrayerTimesFragmentDirections {
  @NonNull
  public static ActionPrayerTimesFragmentToQiblaFragment actionPrayerTimesFragmentToQiblaFragment(
      ) {
    // Returns a new instance on every call, yet any two of them compare equal, because equals
    // checks only the action id.
    return new ActionPrayerTimesFragmentToQiblaFragment();
  }

  public static class ActionPrayerTimesFragmentToQiblaFragment implements NavDirections {
    @Override
    @NonNull
    public Bundle getArguments() {
      // The destination takes no arguments, so the Bundle stays empty; it is fresh on each call,
      // so filling one never affects another.
      Bundle __result = new Bundle();
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_prayerTimesFragment_to_qiblaFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPrayerTimesFragmentToQiblaFragment that = (ActionPrayerTimesFragmentToQiblaFragment) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash is 31 + the action id, so equal actions always hash alike.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPrayerTimesFragmentToQiblaFragment(actionId=" + getActionId() + "){"
          + "}";
    }
  }
}
