/*
 * Binds the hxyb_item_make_money layout: a LinearLayout root, one ImageView and five TextViews.
 * inflate builds the tree and passes it to bind. bind fetches iv_pic, tv_user_name, tv_order,
 * tv_profit, tv_time_consume and tv_price in that order and hands them to the private constructor.
 * If any lookup returns null, bind throws with that resource name, so no field of a returned
 * instance is null.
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
 * Binding for hxyb_item_make_money: the views the code reads.
 */
public final class HxybItemMakeMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * The five TextView fields map to ids by snake case, for example tvTimeConsume comes from
   * tv_time_consume.
   */
  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvTimeConsume;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, and the argument order must match the order bind passes the views.
   */
  private HxybItemMakeMoneyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull TextView tvUserName, @NonNull TextView tvOrder, @NonNull TextView tvProfit, @NonNull TextView tvTimeConsume, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvUserName = tvUserName;
    this.tvOrder = tvOrder;
    this.tvProfit = tvProfit;
    this.tvTimeConsume = tvTimeConsume;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemMakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent. The root's layout_ attributes are then not applied, so the
    // caller must provide params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemMakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the item root, which bind needs. The parent, if given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.hxyb_item_make_money, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybItemMakeMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If tv_profit and tv_price are both absent, id holds
    // tv_profit at the break and only that name is reported.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_time_consume;
      TextView tvTimeConsume = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeConsume == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new HxybItemMakeMoneyBinding((LinearLayout) rootView, ivPic, tvUserName, tvOrder, tvProfit, tvTimeConsume, tvPrice);
    }
    // Converts the numeric id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
