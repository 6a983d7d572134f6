/*
 * Supplies the navigation action that leaves this screen. A static factory wraps one generated
 * action id in an argument-free NavDirections, which a NavController can follow.
 */
package com.ixdezo.hbywmapp.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdezo.hbywmapp.R;

public class HXYBAboutUsFragmentDirections {
  /**
   * The private constructor prevents instances, so callers reach the action only through the
   * static factory.
   */
  private HXYBAboutUsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHXYBAboutUsFragmentToHXYBFeedbackFragment() {
    return new ActionOnlyNavDirections(R.id.action_HXYBAboutUsFragment_to_HXYBFeedbackFragment);
  }
}
