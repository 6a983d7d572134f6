/*
 * Wraps the behavior fragment layout, whose root is a NestedScrollView, and exposes its
 * RecyclerView and a TextView. inflate builds the tree and defers to bind. bind checks rv_list and
 * then tv_non_data, and either returns a binding with both set or throws a NullPointerException
 * naming the first ID it did not find.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

public final class HxybFragmentBehaviorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNonData;

  private HxybFragmentBehaviorBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvNonData) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvNonData = tvNonData;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root itself. When attaching is asked
    // for, it happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.hxyb_fragment_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentBehaviorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_non_data;
      TextView tvNonData = ViewBindings.findChildViewById(rootView, id);
      if (tvNonData == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView, even when both children
      // were found.
      return new HxybFragmentBehaviorBinding((NestedScrollView) rootView, rvList, tvNonData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
