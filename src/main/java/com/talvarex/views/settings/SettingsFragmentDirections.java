/*
 * Offers the two navigation actions that lead out of the settings screen. One goes to a location
 * screen and carries a boolean "isLaunchedFromSettings", which defaults to false. The other goes
 * to the prayer settings screen and carries an int "prayerType", which defaults to 1. Both
 * factories take no parameters, so callers set the values through chained setters before passing
 * the action to navigation. Each getArguments writes its argument even when it still holds the
 * default, so the destination always finds the key.
 */
package com.talvarex.views.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talvarex.R;

public class SettingsFragmentDirections {
  @NonNull
  public static ActionSettingsFragmentToLocationFragment2 actionSettingsFragmentToLocationFragment2(
      ) {
    return new ActionSettingsFragmentToLocationFragment2();
  }

  @NonNull
  public static ActionSettingsFragmentToPrayerSettings actionSettingsFragmentToPrayerSettings() {
    return new ActionSettingsFragmentToPrayerSettings();
  }

  public static class ActionSettingsFragmentToLocationFragment2 implements NavDirections {
    /**
     * The factory never sets this, so the destination sees true only if the caller chains
     * setIsLaunchedFromSettings(true).
     */
    private boolean isLaunchedFromSettings = false;

    @NonNull
    public ActionSettingsFragmentToLocationFragment2 setIsLaunchedFromSettings(
        boolean isLaunchedFromSettings) {
      this.isLaunchedFromSettings = isLaunchedFromSettings;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Written even when false, so the receiving side never has to rely on its own default.
      __result.putBoolean("isLaunchedFromSettings", this.isLaunchedFromSettings);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_settingsFragment_to_locationFragment2;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToLocationFragment2 that = (ActionSettingsFragmentToLocationFragment2) object;
      if (this.isLaunchedFromSettings != that.isLaunchedFromSettings) {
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
      // The boolean is folded into the hash as 1 or 0, so the true and false variants of the
      // action hash differently.
      result = 31 * result + (this.isLaunchedFromSettings ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsFragmentToLocationFragment2(actionId=" + getActionId() + "){"
          + "isLaunchedFromSettings=" + isLaunchedFromSettings
          + "}";
    }
  }

  public static class ActionSettingsFragmentToPrayerSettings implements NavDirections {
    /**
     * Defaults to 1, the same value PrayerSettingsFragmentArgs falls back to, so skipping
     * setPrayerType gives the same result as a missing key.
     */
    private int prayerType = 1;

    @NonNull
    public ActionSettingsFragmentToPrayerSettings setPrayerType(int prayerType) {
      this.prayerType = prayerType;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key "prayerType" is exactly what PrayerSettingsFragmentArgs.fromBundle reads.
      __result.putInt("prayerType", this.prayerType);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_settingsFragment_to_prayerSettings;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSettingsFragmentToPrayerSettings that = (ActionSettingsFragmentToPrayerSettings) object;
      if (this.prayerType != that.prayerType) {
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
      // For prayerType 2 the hash becomes (31 + 2) * 31 + actionId = 1023 + actionId.
      result = 31 * result + this.prayerType;
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsFragmentToPrayerSettings(actionId=" + getActionId() + "){"
          + "prayerType=" + prayerType
          + "}";
    }
  }
}
