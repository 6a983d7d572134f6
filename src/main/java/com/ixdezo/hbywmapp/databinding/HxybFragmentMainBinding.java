/*
 * Binds the hxyb_fragment_main layout, a ConstraintLayout root holding a divider view, a TabLayout
 * and a ViewPager2, to final typed fields. inflate builds the tree and hands its root to bind,
 * which looks up the three children in order and returns an instance or throws naming the first
 * one missing. Linking the tabs to the pager is left to callers.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdezo.hbywmapp.R;

public final class HxybFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child found by id: bind assigns the root itself here, so this field and getRoot give the
   * same object.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TabLayout tlMain;

  @NonNull
  public final ViewPager2 vpMain;

  private HxybFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawerLayout, @NonNull View line, @NonNull TabLayout tlMain,
      @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.line = line;
    this.tlMain = tlMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root is returned; parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.hxyb_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException before id is ever assigned.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      // The root is cast again for the first argument, so it and drawerLayout are the same
      // reference.
      return new HxybFragmentMainBinding((ConstraintLayout) rootView, drawerLayout, line, tlMain,
          vpMain);
    }
    // Only reached through a break, so id is always one of line, tl_main or vp_main, in that check
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
