/*
 * Binds the hxyb_fragment_mgm_23 layout: the root, six HXYBExpandTextView views and six
 * LinearLayouts, all fetched by id once and kept in final fields. Callers get an instance from
 * inflate, which builds the tree and calls bind, or call bind directly on an existing tree of this
 * layout. bind checks all six etv_title ids first, then all six ll_content_view ids, and throws on
 * the first one absent. Every field of a returned instance is therefore non-null.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.ixdezo.hbywmapp.view.HXYBExpandTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

/**
 * Binding for hxyb_fragment_mgm_23: the views the code reads.
 */
public final class HxybFragmentMgm23Binding implements ViewBinding {
  /**
   * The root, kept private and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each etvTitleN field is the view with id etv_title_N, looked up with the same null check as
   * the LinearLayouts.
   */
  @NonNull
  public final HXYBExpandTextView etvTitle1;

  @NonNull
  public final HXYBExpandTextView etvTitle2;

  @NonNull
  public final HXYBExpandTextView etvTitle3;

  @NonNull
  public final HXYBExpandTextView etvTitle4;

  @NonNull
  public final HXYBExpandTextView etvTitle5;

  @NonNull
  public final HXYBExpandTextView etvTitle6;

  /**
   * Each llContentViewN field is the view with id ll_content_view_N, for N from 1 to 6.
   */
  @NonNull
  public final LinearLayout llContentView1;

  @NonNull
  public final LinearLayout llContentView2;

  @NonNull
  public final LinearLayout llContentView3;

  @NonNull
  public final LinearLayout llContentView4;

  @NonNull
  public final LinearLayout llContentView5;

  @NonNull
  public final LinearLayout llContentView6;

  private HxybFragmentMgm23Binding(@NonNull LinearLayout rootView, @NonNull HXYBExpandTextView etvTitle1, @NonNull HXYBExpandTextView etvTitle2, @NonNull HXYBExpandTextView etvTitle3, @NonNull HXYBExpandTextView etvTitle4, @NonNull HXYBExpandTextView etvTitle5, @NonNull HXYBExpandTextView etvTitle6, @NonNull LinearLayout llContentView1, @NonNull LinearLayout llContentView2, @NonNull LinearLayout llContentView3, @NonNull LinearLayout llContentView4, @NonNull LinearLayout llContentView5, @NonNull LinearLayout llContentView6) {
    this.rootView = rootView;
    this.etvTitle1 = etvTitle1;
    this.etvTitle2 = etvTitle2;
    this.etvTitle3 = etvTitle3;
    this.etvTitle4 = etvTitle4;
    this.etvTitle5 = etvTitle5;
    this.etvTitle6 = etvTitle6;
    this.llContentView1 = llContentView1;
    this.llContentView2 = llContentView2;
    this.llContentView3 = llContentView3;
    this.llContentView4 = llContentView4;
    this.llContentView5 = llContentView5;
    this.llContentView6 = llContentView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentMgm23Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent. The root's layout_ attributes produce no params until
    // the caller supplies some.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentMgm23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives parent-typed layout params but returns the root,
    // which bind needs; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.hxyb_fragment_mgm_23, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentMgm23Binding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups must succeed to reach the return. The titles come first, so if
    // etv_title_6 and ll_content_view_1 are both missing, etv_title_6 is the one reported.
    missingId: {
      id = R.id.etv_title_1;
      HXYBExpandTextView etvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (etvTitle1 == null) {
        break missingId;
      }

      id = R.id.etv_title_2;
      HXYBExpandTextView etvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (etvTitle2 == null) {
        break missingId;
      }

      id = R.id.etv_title_3;
      HXYBExpandTextView etvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (etvTitle3 == null) {
        break missingId;
      }

      id = R.id.etv_title_4;
      HXYBExpandTextView etvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (etvTitle4 == null) {
        break missingId;
      }

      id = R.id.etv_title_5;
      HXYBExpandTextView etvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (etvTitle5 == null) {
        break missingId;
      }

      id = R.id.etv_title_6;
      HXYBExpandTextView etvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (etvTitle6 == null) {
        break missingId;
      }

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

      id = R.id.ll_content_view_4;
      LinearLayout llContentView4 = ViewBindings.findChildViewById(rootView, id);
      if (llContentView4 == null) {
        break missingId;
      }

      id = R.id.ll_content_view_5;
      LinearLayout llContentView5 = ViewBindings.findChildViewById(rootView, id);
      if (llContentView5 == null) {
        break missingId;
      }

      id = R.id.ll_content_view_6;
      LinearLayout llContentView6 = ViewBindings.findChildViewById(rootView, id);
      if (llContentView6 == null) {
        break missingId;
      }

      // Argument order must match the constructor: six titles, then six content views, with the
      // root cast to LinearLayout first.
      return new HxybFragmentMgm23Binding((LinearLayout) rootView, etvTitle1, etvTitle2, etvTitle3, etvTitle4, etvTitle5, etvTitle6, llContentView1, llContentView2, llContentView3, llContentView4, llContentView5, llContentView6);
    }
    // The failed id is resolved to its package:id/name form so the exception names the view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
