/*
 * Carries the single integer navigation argument "prayerType" into the prayer settings screen,
 * falling back to 1 when the Bundle lacks it. fromBundle reads the value, toBundle writes it back
 * under the same key, and Builder is the other way to make an instance, since the constructor is
 * private. Equality and hashing depend only on prayerType, so instances holding the same value are
 * interchangeable.
 */
package com.talvarex.views.prayersettings;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class PrayerSettingsFragmentArgs {
  /**
   * Stays 1 when fromBundle finds no "prayerType" key, so a missing key and an explicit 1 produce
   * equal objects.
   */
  private int prayerType = 1;

  private PrayerSettingsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PrayerSettingsFragmentArgs fromBundle(Bundle bundle) {
    PrayerSettingsFragmentArgs __result = new PrayerSettingsFragmentArgs();
    // Setting the class loader before any read lets the Bundle unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(PrayerSettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("prayerType")) {
      int prayerType;
      prayerType = bundle.getInt("prayerType");
      __result.prayerType = prayerType;
    }
    return __result;
  }

  public int getPrayerType() {
    return prayerType;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putInt("prayerType", this.prayerType);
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
    PrayerSettingsFragmentArgs that = (PrayerSettingsFragmentArgs) object;
    if (this.prayerType != that.prayerType) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For prayerType 3 the hash is 31 * 1 + 3 = 34.
    result = 31 * result + this.prayerType;
    return result;
  }

  @Override
  public String toString() {
    return "PrayerSettingsFragmentArgs{"
        + "prayerType=" + prayerType
        + "}";
  }

  public static class Builder {
    private int prayerType = 1;

    public Builder() {
    }

    /**
     * Copies the value so a changed copy can be built while the original instance is left
     * unchanged.
     */
    public Builder(PrayerSettingsFragmentArgs original) {
      this.prayerType = original.prayerType;
    }

    @NonNull
    public PrayerSettingsFragmentArgs build() {
      PrayerSettingsFragmentArgs result = new PrayerSettingsFragmentArgs();
      result.prayerType = this.prayerType;
      return result;
    }

    @NonNull
    public Builder setPrayerType(int prayerType) {
      this.prayerType = prayerType;
      return this;
    }

    public int getPrayerType() {
      return prayerType;
    }
  }
}
