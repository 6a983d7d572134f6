/*
 * Binds hxyb_item_memo_item_2: a LinearLayout root, a TextView and an ImageView, looked up by id
 * once. inflate builds a tree from this layout and calls bind, which resolves tv_title and then
 * iv_icon. It throws on the first id not found, so a returned instance has both views. The ids
 * match those of the memo item 1 layout, but the lookups run only within the tree passed in.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

/**
 * Binding for hxyb_item_memo_item_2: the views the code reads.
 */
public final class HxybItemMemoItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivIcon;

  private HxybItemMemoItem2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemMemoItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemMemoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this root and not the parent, with the root's layout
    // attributes turned into params of the parent's type.
    View root = inflater.inflate(R.layout.hxyb_item_memo_item_2, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybItemMemoItem2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first miss. A tree lacking only iv_icon passes the
    // tv_title check and reports iv_icon.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new HxybItemMemoItem2Binding((LinearLayout) rootView, tvTitle, ivIcon);
    }
    // The failed id is turned into its package:id/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
