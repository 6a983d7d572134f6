/*
 * Binds a date cell, a RelativeLayout root holding a day text and a number text, to typed fields.
 * inflate builds the cell and calls bind, which reuses the root as itemLayout and then looks up
 * tv_day and tv_num by id. If either is missing, bind throws a NullPointerException naming the
 * first missing id.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

public final class HxybItemDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind assigns the root view here, not a child, so this field and getRoot are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNum;

  private HxybItemDateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemLayout, @NonNull TextView tvDay, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvDay = tvDay;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; attaching is done separately and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.hxyb_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, because it is cast before any lookup.
   */
  @NonNull
  public static HxybItemDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The root is taken first without a check. tv_day is searched before tv_num, so when both are
    // absent the message names tv_day.
    missingId: {
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new HxybItemDateBinding((RelativeLayout) rootView, itemLayout, tvDay, tvNum);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
