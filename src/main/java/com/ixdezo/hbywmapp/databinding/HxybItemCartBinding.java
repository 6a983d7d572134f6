/*
 * Binds the cart item layout, rooted at a ConstraintLayout, to typed fields for a count widget, a
 * delete button, a round image, a nested RecyclerView and five text views. inflate creates the
 * view tree and passes it to bind. bind looks up each child by id and builds the instance only
 * when all nine are present. Otherwise it throws a NullPointerException carrying the missing id's
 * resource name.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrarex.roundimageview.RoundImageView;
import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBAppCount;

public final class HxybItemCartBinding implements ViewBinding {
  /**
   * Holds the root that was passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HXYBAppCount appCount;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final RoundImageView ivPic;

  /**
   * Nothing in this class sets an adapter or layout manager on this nested list; it is only
   * located by id.
   */
  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvItemNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvTitle;

  private HxybItemCartBinding(@NonNull ConstraintLayout rootView, @NonNull HXYBAppCount appCount,
      @NonNull TextView btnDelete, @NonNull RoundImageView ivPic, @NonNull RecyclerView rvOrder,
      @NonNull TextView tvCategory, @NonNull TextView tvItemNum, @NonNull TextView tvPrice,
      @NonNull TextView tvProductCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appCount = appCount;
    this.btnDelete = btnDelete;
    this.ivPic = ivPic;
    this.rvOrder = rvOrder;
    this.tvCategory = tvCategory;
    this.tvItemNum = tvItemNum;
    this.tvPrice = tvPrice;
    this.tvProductCode = tvProductCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call throws at addView.
   */
  @NonNull
  public static HxybItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately, so the method
    // returns the inflated root view whether or not it was attached.
    View root = inflater.inflate(R.layout.hxyb_item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root; otherwise the final cast throws a ClassCastException.
   */
  @NonNull
  public static HxybItemCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order of lookups decides which id is reported. If both tv_price and tv_title are
    // missing, the block breaks at tv_price first, so only tv_price is named.
    missingId: {
      id = R.id.app_count;
      HXYBAppCount appCount = ViewBindings.findChildViewById(rootView, id);
      if (appCount == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_item_num;
      TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_code;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HxybItemCartBinding((ConstraintLayout) rootView, appCount, btnDelete, ivPic,
          rvOrder, tvCategory, tvItemNum, tvPrice, tvProductCode, tvTitle);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
