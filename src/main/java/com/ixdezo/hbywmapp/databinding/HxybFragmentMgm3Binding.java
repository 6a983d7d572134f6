/*
 * Binds hxyb_fragment_mgm_3, whose root is a LinearLayout with three child LinearLayouts. inflate
 * builds the tree, bind resolves ll_content_view_1 to ll_content_view_3 in order, and the private
 * constructor stores them. A missing id stops bind with an exception naming it, so returned
 * instances hold no null views.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

/**
 * Binding for hxyb_fragment_mgm_3: the views the code reads.
 */
public final class HxybFragmentMgm3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContentView1;

  @NonNull
  public final LinearLayout llContentView2;

  @NonNull
  public final LinearLayout llContentView3;

  private HxybFragmentMgm3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContentView1, @NonNull LinearLayout llContentView2, @NonNull LinearLayout llContentView3) {
    this.rootView = rootView;
    this.llContentView1 = llContentView1;
    this.llContentView2 = llContentView2;
    this.llContentView3 = llContentView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentMgm3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentMgm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the root itself. The parent only provides layout
    // params, and attaching happens in the branch below.
    View root = inflater.inflate(R.layout.hxyb_fragment_mgm_3, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentMgm3Binding bind(@NonNull View rootView) {
    int id;
    // After a break, id is the first id in order that was not found. A tree lacking
    // ll_content_view_2 fails there and never tries ll_content_view_3.
    missingId: {
      id = R.id.ll_content_view_1;
      LinearLayout llContentView1 = ViewBindings.findChildViewById(rootView, id);
      if (llContentView1 == null) {
        break missingId;
      }

      id = R.id.ll_content_view_2;
      LinearLayout llContentView2 = ViewBindings.findChildViewById(rootView, id);
      if (llContentView2 == null) {
        break missingId;
      }

      id = R.id.ll_content_view_3;
      LinearLayout llContentView3 = ViewBindings.findChildViewById(rootView, id);
      if (llContentView3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new HxybFragmentMgm3Binding((LinearLayout) rootView, llContentView1, llContentView2, llContentView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
