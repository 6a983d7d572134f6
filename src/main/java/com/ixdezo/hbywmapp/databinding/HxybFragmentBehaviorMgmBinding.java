/*
 * Binds the behavior management layout: a ConstraintLayout root holding an ImageView, a
 * NestedScrollView, a Material TabLayout and a ViewPager2. inflate creates the views, and bind
 * resolves the four IDs in a fixed order. The binding is built only when all four are present.
 * This class only holds references to the tab layout and the pager and connects nothing between
 * them.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdezo.hbywmapp.R;

public final class HxybFragmentBehaviorMgmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHintPop;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TabLayout tlMain;

  @NonNull
  public final ViewPager2 vpMain;

  /**
   * Only bind calls this, so each field is a view found under the same root.
   */
  private HxybFragmentBehaviorMgmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHintPop, @NonNull NestedScrollView nsv, @NonNull TabLayout tlMain,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.ivHintPop = ivHintPop;
    this.nsv = nsv;
    this.tlMain = tlMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentBehaviorMgmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root has no container layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentBehaviorMgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the new root rather than parent. With attachToParent
    // true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.hxyb_fragment_behavior_mgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentBehaviorMgmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. With iv_hint_pop and nsv present but
      // tl_main absent, vp_main is never looked up and the error names tl_main.
      id = R.id.iv_hint_pop;
      ImageView ivHintPop = ViewBindings.findChildViewById(rootView, id);
      if (ivHintPop == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tl_main;
      TabLayout tlMain = ViewBindings.findChildViewById(rootView, id);
      if (tlMain == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new HxybFragmentBehaviorMgmBinding((ConstraintLayout) rootView, ivHintPop, nsv, tlMain,
          vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
