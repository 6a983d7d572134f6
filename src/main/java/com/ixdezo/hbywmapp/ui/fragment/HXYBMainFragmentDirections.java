/*
 * Supplies the two navigation actions available from the main screen, to feedback and to about-us.
 * Each static factory wraps its generated action id in a fresh argument-free NavDirections, which
 * is passed to a NavController.
 */
package com.ixdezo.hbywmapp.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdezo.hbywmapp.R;

public class HXYBMainFragmentDirections {
  private HXYBMainFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHXYBMainFragmentToHXYBFeedbackFragment() {
    return new ActionOnlyNavDirections(R.id.action_HXYBMainFragment_to_HXYBFeedbackFragment);
  }

  @NonNull
  public static NavDirections actionHXYBMainFragmentToHXYBAboutUsFragment() {
    return new ActionOnlyNavDirections(R.id.action_HXYBMainFragment_to_HXYBAboutUsFragment);
  }
}
