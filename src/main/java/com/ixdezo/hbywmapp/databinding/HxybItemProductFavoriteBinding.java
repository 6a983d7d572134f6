/*
 * Binds the hxyb_item_product_favorite layout: a LinearLayout root holding a picture, a title, a
 * price and two TextViews acting as the cart and delete controls. Either inflate overload builds
 * the tree and calls bind, which looks up the five children in a fixed order and throws on the
 * first one missing, so each field of a returned binding is a found view.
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
 * Binding for hxyb_item_product_favorite: the views the code reads.
 */
public final class HxybItemProductFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPrice;

  /**
   * The cart and delete controls are plain TextViews, made clickable by whatever listener the
   * caller sets.
   */
  @NonNull
  public final TextView btnCart;

  @NonNull
  public final TextView btnDelete;

  private HxybItemProductFavoriteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull TextView tvTitle, @NonNull TextView tvPrice, @NonNull TextView btnCart, @NonNull TextView btnDelete) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.btnCart = btnCart;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemProductFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemProductFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root by hand so bind gets the item root itself;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hxyb_item_product_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybItemProductFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_pic, tv_title, tv_price, btn_cart, btn_delete; because id is updated before
    // each, a layout lacking both btn_cart and btn_delete reports btn_cart.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.btn_cart;
      TextView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other.
      return new HxybItemProductFavoriteBinding((LinearLayout) rootView, ivPic, tvTitle, tvPrice, btnCart, btnDelete);
    }
    // Produces the full resource name, e.g. "com.ixdezo.hbywmapp:id/btn_cart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
