/*
 * Binds the hxyb_item_my_order_state layout, a LinearLayout root with a bar view and a state
 * TextView, exposing both as final fields. Inflating leads to bind, which finds bar and then
 * tv_state by id and throws naming the first one it cannot find.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

/**
 * Binding for hxyb_item_my_order_state: the views the code reads.
 */
public final class HxybItemMyOrderStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a widget of any type with id bar satisfies bind.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final TextView tvState;

  private HxybItemMyOrderStateBinding(@NonNull LinearLayout rootView, @NonNull View bar, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.bar = bar;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemMyOrderStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemMyOrderStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself afterwards, so bind works on the row root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hxyb_item_my_order_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybItemMyOrderStateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if both children are absent the error names bar.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HxybItemMyOrderStateBinding((LinearLayout) rootView, bar, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
