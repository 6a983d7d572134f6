/*
 * Supplies the navigation action from the account settings screen to feedback. A static factory
 * wraps one generated action id in an argument-free NavDirections for a NavController.
 */
package com.ixdezo.hbywmapp.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdezo.hbywmapp.R;

public class HXYBSettingAccountFragmentDirections {
  /**
   * The private constructor prevents instances, so the class is used only through its static
   * factory.
   */
  private HXYBSettingAccountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHXYBSettingAccountFragmentToHXYBFeedbackFragment() {
    return new ActionOnlyNavDirections(R.id.action_HXYBSettingAccountFragment_to_HXYBFeedbackFragment);
  }
}
