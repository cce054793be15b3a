/*
 * Carries one boolean navigation argument, stored in a Bundle under the key
 * "isLaunchedFromSettings" and defaulting to false when absent. The constructor is private, so
 * instances come only from fromBundle or Builder.build. toBundle reverses fromBundle, and equals
 * and hashCode compare only that flag.
 */
package com.talvarex.views.location;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class LocationFragmentArgs {
  private boolean isLaunchedFromSettings = false;

  private LocationFragmentArgs() {
  }

  @NonNull
  public static LocationFragmentArgs fromBundle(Bundle bundle) {
    LocationFragmentArgs __result = new LocationFragmentArgs();
    // Sets the loader the Bundle uses to rebuild its stored entries before any value is read from
    // it.
    bundle.setClassLoader(LocationFragmentArgs.class.getClassLoader());
    // A missing key leaves the field at its false default instead of failing, so an empty Bundle
    // yields a false flag.
    if (bundle.containsKey("isLaunchedFromSettings")) {
      __result.isLaunchedFromSettings = bundle.getBoolean("isLaunchedFromSettings");
    }
    return __result;
  }

  public boolean getIsLaunchedFromSettings() {
    return this.isLaunchedFromSettings;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putBoolean("isLaunchedFromSettings", this.isLaunchedFromSettings);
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
    LocationFragmentArgs that = (LocationFragmentArgs) object;
    if (this.isLaunchedFromSettings != that.isLaunchedFromSettings) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 32 when the flag is true and 31 when it is false.
    result = 31 * result + (isLaunchedFromSettings ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LocationFragmentArgs{"
        + "isLaunchedFromSettings=" + isLaunchedFromSettings
        + "}";
  }

  public static class Builder {
    private boolean isLaunchedFromSettings = false;

    public Builder() {
    }

    /**
     * Starts from an existing instance's flag so that the value can be changed and a new instance
     * built.
     */
    public Builder(LocationFragmentArgs original) {
      this.isLaunchedFromSettings = original.isLaunchedFromSettings;
    }

    @NonNull
    public LocationFragmentArgs build() {
      LocationFragmentArgs result = new LocationFragmentArgs();
      result.isLaunchedFromSettings = this.isLaunchedFromSettings;
      return result;
    }

    @NonNull
    public Builder setIsLaunchedFromSettings(boolean isLaunchedFromSettings) {
      this.isLaunchedFromSettings = isLaunchedFromSettings;
      return this;
    }

    public boolean getIsLaunchedFromSettings() {
      return this.isLaunchedFromSettings;
    }
  }
}
