/*
 * Carries the integer navigation argument "streamType" for the activity in this package,
 * defaulting to 0 when the Bundle lacks it. fromBundle and the Builder are the only ways to create
 * one. toBundle writes the value back under the same key, and equality and hashing use only this
 * integer.
 */
package com.talvarex.views.makkahmadina;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class MakkahMadinaActivityArgs {
  private int streamType = 0;

  private MakkahMadinaActivityArgs() {
  }

  @NonNull
  public static MakkahMadinaActivityArgs fromBundle(Bundle bundle) {
    MakkahMadinaActivityArgs __result = new MakkahMadinaActivityArgs();
    bundle.setClassLoader(MakkahMadinaActivityArgs.class.getClassLoader());
    // A missing key keeps 0 rather than failing, and any int is accepted with no range check.
    if (bundle.containsKey("streamType")) {
      __result.streamType = bundle.getInt("streamType");
    }
    return __result;
  }

  public int getStreamType() {
    return this.streamType;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putInt("streamType", this.streamType);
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
    MakkahMadinaActivityArgs that = (MakkahMadinaActivityArgs) object;
    if (this.streamType != that.streamType) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 plus streamType, for example 36 for a stream type of 5; int overflow wraps,
    // which does no harm for hashing.
    result = 31 * result + streamType;
    return result;
  }

  @Override
  public String toString() {
    return "MakkahMadinaActivityArgs{"
        + "streamType=" + streamType
        + "}";
  }

  public static class Builder {
    private int streamType = 0;

    public Builder() {
    }

    /**
     * Copies the value so that it can be changed and a new instance built.
     */
    public Builder(MakkahMadinaActivityArgs original) {
      this.streamType = original.streamType;
    }

    @NonNull
    public MakkahMadinaActivityArgs build() {
      MakkahMadinaActivityArgs result = new MakkahMadinaActivityArgs();
      result.streamType = this.streamType;
      return result;
    }

    @NonNull
    public Builder setStreamType(int streamType) {
      this.streamType = streamType;
      return this;
    }

    public int getStreamType() {
      return this.streamType;
    }
  }
}
