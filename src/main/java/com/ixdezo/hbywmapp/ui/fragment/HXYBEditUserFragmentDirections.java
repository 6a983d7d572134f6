/*
 * Supplies the navigation action that leads from this screen to the nickname editor. A static
 * factory wraps one generated action id in an argument-free NavDirections for a NavController.
 */
package com.ixdezo.hbywmapp.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixdezo.hbywmapp.R;

public class HXYBEditUserFragmentDirections {
  /**
   * The private constructor prevents instances, so the class is used only through its static
   * factory.
   */
  private HXYBEditUserFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHXYBEditUserFragmentToHXYBEditNicknameFragment() {
    return new ActionOnlyNavDirections(R.id.action_HXYBEditUserFragment_to_HXYBEditNicknameFragment);
  }
}
