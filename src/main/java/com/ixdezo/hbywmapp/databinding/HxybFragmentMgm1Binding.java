/*
 * Wraps the inflated hxyb_fragment_mgm_1 tree so callers reach its root and twelve child
 * LinearLayouts through final fields instead of repeated lookups. Both inflate overloads build the
 * tree and hand it to bind. bind looks up each child id in a fixed order and passes all of them to
 * the private constructor. If any lookup fails, bind throws instead of returning, so every
 * instance it creates has all fields non-null.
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
 * Binding for hxyb_fragment_mgm_1: the views the code reads.
 */
public final class HxybFragmentMgm1Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each llContentXY field holds the view whose id is ll_content_X_Y, so llContent32 comes from
   * ll_content_3_2.
   */
  @NonNull
  public final LinearLayout llContent11;

  @NonNull
  public final LinearLayout llContent12;

  @NonNull
  public final LinearLayout llContent21;

  @NonNull
  public final LinearLayout llContent22;

  @NonNull
  public final LinearLayout llContent31;

  @NonNull
  public final LinearLayout llContent32;

  @NonNull
  public final LinearLayout llContent41;

  @NonNull
  public final LinearLayout llContent42;

  @NonNull
  public final LinearLayout llContent51;

  @NonNull
  public final LinearLayout llContent52;

  @NonNull
  public final LinearLayout llContent61;

  @NonNull
  public final LinearLayout llContent62;

  private HxybFragmentMgm1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent11, @NonNull LinearLayout llContent12, @NonNull LinearLayout llContent21, @NonNull LinearLayout llContent22, @NonNull LinearLayout llContent31, @NonNull LinearLayout llContent32, @NonNull LinearLayout llContent41, @NonNull LinearLayout llContent42, @NonNull LinearLayout llContent51, @NonNull LinearLayout llContent52, @NonNull LinearLayout llContent61, @NonNull LinearLayout llContent62) {
    this.rootView = rootView;
    this.llContent11 = llContent11;
    this.llContent12 = llContent12;
    this.llContent21 = llContent21;
    this.llContent22 = llContent22;
    this.llContent31 = llContent31;
    this.llContent32 = llContent32;
    this.llContent41 = llContent41;
    this.llContent42 = llContent42;
    this.llContent51 = llContent51;
    this.llContent52 = llContent52;
    this.llContent61 = llContent61;
    this.llContent62 = llContent62;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentMgm1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_ attributes get no parent params, so the caller
    // must supply params when adding the root elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentMgm1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become params of the parent's type.
    // Attaching is always false here, so inflate returns the new root rather than the parent, and
    // bind gets the right view.
    View root = inflater.inflate(R.layout.hxyb_fragment_mgm_1, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentMgm1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id still holding the id that failed. Lookups
    // run in field order, so if ll_content_2_1 and ll_content_5_2 are both absent, only
    // ll_content_2_1 is reported.
    missingId: {
      id = R.id.ll_content_1_1;
      LinearLayout llContent11 = ViewBindings.findChildViewById(rootView, id);
      if (llContent11 == null) {
        break missingId;
      }

      id = R.id.ll_content_1_2;
      LinearLayout llContent12 = ViewBindings.findChildViewById(rootView, id);
      if (llContent12 == null) {
        break missingId;
      }

      id = R.id.ll_content_2_1;
      LinearLayout llContent21 = ViewBindings.findChildViewById(rootView, id);
      if (llContent21 == null) {
        break missingId;
      }

      id = R.id.ll_content_2_2;
      LinearLayout llContent22 = ViewBindings.findChildViewById(rootView, id);
      if (llContent22 == null) {
        break missingId;
      }

      id = R.id.ll_content_3_1;
      LinearLayout llContent31 = ViewBindings.findChildViewById(rootView, id);
      if (llContent31 == null) {
        break missingId;
      }

      id = R.id.ll_content_3_2;
      LinearLayout llContent32 = ViewBindings.findChildViewById(rootView, id);
      if (llContent32 == null) {
        break missingId;
      }

      id = R.id.ll_content_4_1;
      LinearLayout llContent41 = ViewBindings.findChildViewById(rootView, id);
      if (llContent41 == null) {
        break missingId;
      }

      id = R.id.ll_content_4_2;
      LinearLayout llContent42 = ViewBindings.findChildViewById(rootView, id);
      if (llContent42 == null) {
        break missingId;
      }

      id = R.id.ll_content_5_1;
      LinearLayout llContent51 = ViewBindings.findChildViewById(rootView, id);
      if (llContent51 == null) {
        break missingId;
      }

      id = R.id.ll_content_5_2;
      LinearLayout llContent52 = ViewBindings.findChildViewById(rootView, id);
      if (llContent52 == null) {
        break missingId;
      }

      id = R.id.ll_content_6_1;
      LinearLayout llContent61 = ViewBindings.findChildViewById(rootView, id);
      if (llContent61 == null) {
        break missingId;
      }

      id = R.id.ll_content_6_2;
      LinearLayout llContent62 = ViewBindings.findChildViewById(rootView, id);
      if (llContent62 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new HxybFragmentMgm1Binding((LinearLayout) rootView, llContent11, llContent12, llContent21, llContent22, llContent31, llContent32, llContent41, llContent42, llContent51, llContent52, llContent61, llContent62);
    }
    // getResourceName gives the package:type/entry form, for example <package>:id/ll_content_1_2
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
