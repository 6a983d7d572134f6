/*
 * Binds the hxyb_fragment_info layout, whose root is a ConstraintLayout, to final typed references
 * for its action bar and its list. inflate builds the tree and passes the root to bind, which
 * finds both children by id and either returns an instance or throws naming the first one not
 * found.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBAppActionBar;

public final class HxybFragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HXYBAppActionBar actionBar;

  @NonNull
  public final RecyclerView rvInfoList;

  /**
   * Private; only bind calls it, after checking that both views are non-null.
   */
  private HxybFragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HXYBAppActionBar actionBar, @NonNull RecyclerView rvInfoList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rvInfoList = rvInfoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the root itself is returned; it is added to
    // parent by hand only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.hxyb_fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // action_bar is checked before rv_info_list, so if both are missing, the exception names
    // action_bar.
    missingId: {
      id = R.id.action_bar;
      HXYBAppActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rv_info_list;
      RecyclerView rvInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, and only
      // after both lookups have succeeded.
      return new HxybFragmentInfoBinding((ConstraintLayout) rootView, actionBar, rvInfoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
