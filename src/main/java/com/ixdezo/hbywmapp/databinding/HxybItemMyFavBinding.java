/*
 * Binds the hxyb_item_my_fav layout: a LinearLayout root holding a picture, a title, a product
 * code, a price and two TextViews that serve as the add-to-cart and delete controls. Inflating
 * leads to bind, which looks up the six children in a fixed order and throws on the first one
 * missing, so every field of a returned binding refers to a found view.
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
 * Binding for hxyb_item_my_fav: the views the code reads.
 */
public final class HxybItemMyFavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvPrice;

  /**
   * Both action controls are plain TextViews, so callers hook them up with click listeners rather
   * than button-specific APIs.
   */
  @NonNull
  public final TextView btnAddToCart;

  @NonNull
  public final TextView btnDelete;

  private HxybItemMyFavBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull TextView tvTitle, @NonNull TextView tvProductCode, @NonNull TextView tvPrice, @NonNull TextView btnAddToCart, @NonNull TextView btnDelete) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
    this.tvProductCode = tvProductCode;
    this.tvPrice = tvPrice;
    this.btnAddToCart = btnAddToCart;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemMyFavBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unapplied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemMyFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root manually, so bind receives the item root
    // itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hxyb_item_my_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybItemMyFavBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_pic, tv_title, tv_product_code, tv_price, btn_add_to_cart, btn_delete; id
    // keeps the one just tried, so if both tv_price and btn_delete are absent the error names
    // tv_price.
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

      id = R.id.tv_product_code;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.btn_add_to_cart;
      TextView btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root and throws ClassCastException otherwise.
      return new HxybItemMyFavBinding((LinearLayout) rootView, ivPic, tvTitle, tvProductCode, tvPrice, btnAddToCart, btnDelete);
    }
    // Turns the numeric id into its full name, e.g. "com.ixdezo.hbywmapp:id/btn_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
