/*
 * Builds the NavDirections for the one action leaving the forgot-password screen, carrying two
 * required string arguments. The static factory is the only way in; the action stores the values
 * in a map and copies them into a Bundle when navigation asks for arguments.
 */
package com.ixdezo.hbywmapp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixdezo.hbywmapp.R;

import java.util.HashMap;

/**
 * Navigation actions that start from the forgot-password screen (hxyb_nav_forget_password).
 */
public class HXYBForgetPassFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factories.
   */
  private HXYBForgetPassFragmentDirections() {
  }

  /**
   * Goes from the code check to the new-password screen with the phone number and the reset token.
   */
  @NonNull
  public static ActionHXYBForgetPassFragmentToHXYBResetPasswordFragment actionHXYBForgetPassFragmentToHXYBResetPasswordFragment(
      @NonNull String openUserId, @NonNull String token) {
    return new ActionHXYBForgetPassFragmentToHXYBResetPasswordFragment(openUserId, token);
  }

  public static class ActionHXYBForgetPassFragmentToHXYBResetPasswordFragment implements NavDirections {
    private final HashMap<String, Object> arguments = new HashMap<>();

    private ActionHXYBForgetPassFragmentToHXYBResetPasswordFragment(@NonNull String openUserId,
        @NonNull String token) {
      // @NonNull is not enforced at runtime for Java callers, so a null is rejected here with an
      // IllegalArgumentException before it can reach the destination.
      if (openUserId == null) {
        throw new IllegalArgumentException("Argument \"openUserId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("openUserId", openUserId);
      if (token == null) {
        throw new IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("token", token);
    }

    @Override
    public int getActionId() {
      return R.id.action_HXYBForgetPassFragment_to_HXYBResetPasswordFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // Only keys present in the map are copied; the constructor puts both, so a built action
      // always yields a Bundle with openUserId and token as strings.
      if (arguments.containsKey("openUserId")) {
        result.putString("openUserId", (String) arguments.get("openUserId"));
      }
      if (arguments.containsKey("token")) {
        result.putString("token", (String) arguments.get("token"));
      }
      return result;
    }

    @NonNull
    public String getOpenUserId() {
      return (String) arguments.get("openUserId");
    }

    @NonNull
    public String getToken() {
      return (String) arguments.get("token");
    }
  }
}
