/*
 * Supplies the navigation action from the login screen to registration. A static factory wraps one
 * generated action id in an argument-free NavDirections for a NavController.
 */
package com.ixdezo.hbywmapp.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdezo.hbywmapp.R;

public class HXYBLoginFragmentDirections {
  /**
   * The private constructor prevents instances, so the class is used only through its static
   * factory.
   */
  private HXYBLoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHXYBLoginFragmentToHXYBRegisterFragment() {
    return new ActionOnlyNavDirections(R.id.action_HXYBLoginFragment_to_HXYBRegisterFragment);
  }
}
