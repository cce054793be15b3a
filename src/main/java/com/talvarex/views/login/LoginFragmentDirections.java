/*
 * Supplies the two navigation actions leaving the login screen, one to the set-PIN screen and one
 * to the forgot-password screen, as NavDirections objects. Each static factory returns a fresh
 * action object. Each action reports a fixed resource id and an empty argument Bundle, because
 * neither destination takes arguments. Equality and hashing look only at the action id, so any two
 * instances of the same action class are equal.
 */
package com.talvarex.views.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.talvarex.R;

public class LoginFragmentDirections {
  @NonNull
  public static ActionLoginFragmentToSetPinFragment actionLoginFragmentToSetPinFragment() {
    return new ActionLoginFragmentToSetPinFragment();
  }

  @NonNull
  public static ActionLoginFragmentToForgotPasswordFragment actionLoginFragmentToForgotPasswordFragment(
      ) {
    return new ActionLoginFragmentToForgotPasswordFragment();
  }

  public static class ActionLoginFragmentToSetPinFragment implements NavDirections {
    public ActionLoginFragmentToSetPinFragment() {
    }

    @Override
    public int getActionId() {
      // Fixed for the class, so the equals and hashCode below reduce in practice to a class check.
      return R.id.action_loginFragment_to_setPinFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A new empty Bundle is built on each call, so a caller that adds entries to it changes no
      // later result.
      Bundle __result = new Bundle();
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
      ActionLoginFragmentToSetPinFragment that = (ActionLoginFragmentToSetPinFragment) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash is 31 plus the action id, which is the same for every instance.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToSetPinFragment(actionId=" + getActionId() + "){}";
    }
  }

  public static class ActionLoginFragmentToForgotPasswordFragment implements NavDirections {
    public ActionLoginFragmentToForgotPasswordFragment() {
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragment_to_forgotPasswordFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Empty for the same reason as the set-PIN action: this destination receives no arguments.
      Bundle __result = new Bundle();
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
      ActionLoginFragmentToForgotPasswordFragment that = (ActionLoginFragmentToForgotPasswordFragment) object;
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentToForgotPasswordFragment(actionId=" + getActionId() + "){}";
    }
  }
}
