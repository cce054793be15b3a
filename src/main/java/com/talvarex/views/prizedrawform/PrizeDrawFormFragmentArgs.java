/*
 * Holds the required String argument "codes" for the prize draw form screen. fromBundle insists
 * that the key is present and non-null and throws IllegalArgumentException otherwise, because no
 * default exists. toBundle writes the value back under the same key, so a round trip gives an
 * equal object. Builder starts either from an existing instance or from a non-null string.
 */
package com.talvarex.views.prizedrawform;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class PrizeDrawFormFragmentArgs {
  @NonNull
  private String codes;

  /**
   * Leaves codes null until fromBundle or Builder.build fills it; these are the only two callers.
   */
  private PrizeDrawFormFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PrizeDrawFormFragmentArgs fromBundle(Bundle bundle) {
    PrizeDrawFormFragmentArgs __result = new PrizeDrawFormFragmentArgs();
    bundle.setClassLoader(PrizeDrawFormFragmentArgs.class.getClassLoader());
    // A missing key and a key mapped to null are separate failures with their own messages, but
    // both throw.
    if (bundle.containsKey("codes")) {
      String codes;
      codes = bundle.getString("codes");
      // getString gives null both for a stored null and for a value under "codes" that is not a
      // String.
      if (codes == null) {
        throw new IllegalArgumentException("Argument \"codes\" is marked as non-null but was passed a null value.");
      }
      __result.codes = codes;
    } else {
      throw new IllegalArgumentException("Required argument \"codes\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getCodes() {
    return codes;
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    __result.putString("codes", this.codes);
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
    PrizeDrawFormFragmentArgs that = (PrizeDrawFormFragmentArgs) object;
    if (this.codes != null ? !this.codes.equals(that.codes) : that.codes != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For codes "A" (hash 65) the result is 31 + 65 = 96.
    result = 31 * result + (this.codes != null ? this.codes.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PrizeDrawFormFragmentArgs{"
        + "codes=" + codes
        + "}";
  }

  public static class Builder {
    @NonNull
    private String codes;

    /**
     * Needs no null check: every instance comes from fromBundle or build, and both keep codes
     * non-null.
     */
    public Builder(PrizeDrawFormFragmentArgs original) {
      this.codes = original.codes;
    }

    /**
     * The direct way to create args without a Bundle; a null string throws immediately.
     */
    public Builder(@NonNull String codes) {
      if (codes == null) {
        throw new IllegalArgumentException("Argument \"codes\" is marked as non-null but was passed a null value.");
      }
      this.codes = codes;
    }

    @NonNull
    public PrizeDrawFormFragmentArgs build() {
      PrizeDrawFormFragmentArgs result = new PrizeDrawFormFragmentArgs();
      result.codes = this.codes;
      return result;
    }

    @NonNull
    public Builder setCodes(@NonNull String codes) {
      if (codes == null) {
        throw new IllegalArgumentException("Argument \"codes\" is marked as non-null but was passed a null value.");
      }
      this.codes = codes;
      return this;
    }

    @NonNull
    public String getCodes() {
      return codes;
    }
  }
}
