/*
 * Builds the navigation action from the prize draw screen to the prize draw form, carrying a
 * required String named "codes". The static factory hands codes to the constructor, which rejects
 * null, and setCodes can replace it later under the same check. getArguments writes the value
 * under the key "codes", the same key that PrizeDrawFormFragmentArgs.fromBundle reads on the
 * receiving side. Equality covers both codes and the action id.
 */
package com.talvarex.views.prizedraw;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talvarex.R;

public class PrizeDrawFragmentDirections {
  @NonNull
  public static ActionPrizeDrawFragmentToPrizeDrawFormFragment actionPrizeDrawFragmentToPrizeDrawFormFragment(
      @NonNull String codes) {
    return new ActionPrizeDrawFragmentToPrizeDrawFormFragment(codes);
  }

  public static class ActionPrizeDrawFragmentToPrizeDrawFormFragment implements NavDirections {
    @NonNull
    private String codes;

    public ActionPrizeDrawFragmentToPrizeDrawFormFragment(@NonNull String codes) {
      // The @NonNull annotation is not enforced at runtime, so a null codes is rejected here with
      // IllegalArgumentException rather than when the form screen reads its arguments.
      if (codes == null) {
        throw new IllegalArgumentException("Argument \"codes\" is marked as non-null but was passed a null value.");
      }
      this.codes = codes;
    }

    @NonNull
    public ActionPrizeDrawFragmentToPrizeDrawFormFragment setCodes(@NonNull String codes) {
      if (codes == null) {
        throw new IllegalArgumentException("Argument \"codes\" is marked as non-null but was passed a null value.");
      }
      this.codes = codes;
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key must stay "codes" to match the receiving side; there, a missing key makes
      // fromBundle throw.
      __result.putString("codes", this.codes);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_prizeDrawFragment_to_prizeDrawFormFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPrizeDrawFragmentToPrizeDrawFormFragment that = (ActionPrizeDrawFragmentToPrizeDrawFormFragment) object;
      // Compares with String.equals, so two actions built from equal but distinct strings are
      // equal.
      if (this.codes != null ? !this.codes.equals(that.codes) : that.codes != null) {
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
      // The hash is (31 + codes.hashCode()) * 31 + actionId; a null codes would contribute 0,
      // although the constructor and setter never allow one.
      result = 31 * result + (this.codes != null ? this.codes.hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPrizeDrawFragmentToPrizeDrawFormFragment(actionId=" + getActionId() + "){"
          + "codes=" + codes
          + "}";
    }
  }
}
