/*
 * Binds the hxyb_item_my_order layout: a LinearLayout root with a picture, title, count, price,
 * creation text, order number and a RecyclerView for order states. The inflate overloads build the
 * tree and call bind, which resolves the seven children in a fixed order and throws on the first
 * absent one, so a returned binding never holds a missing view.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

/**
 * Binding for hxyb_item_my_order: the views the code reads.
 */
public final class HxybItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvOrderNumber;

  /**
   * A list nested inside the order row; bind only locates it and sets nothing on it, so its
   * adapter comes from the caller.
   */
  @NonNull
  public final RecyclerView rvState;

  private HxybItemMyOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic, @NonNull TextView tvTitle, @NonNull TextView tvCount, @NonNull TextView tvPrice, @NonNull TextView tvCreate, @NonNull TextView tvOrderNumber, @NonNull RecyclerView rvState) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvTitle = tvTitle;
    this.tvCount = tvCount;
    this.tvPrice = tvPrice;
    this.tvCreate = tvCreate;
    this.tvOrderNumber = tvOrderNumber;
    this.rvState = rvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes take effect only once a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so bind gets the row root instead of
    // the parent an attaching inflate would return; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hxyb_item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybItemMyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_pic, tv_title, tv_count, tv_price, tv_create, tv_order_number, rv_state; since
    // id is overwritten before each, a break reports the earliest missing view, e.g. tv_count
    // ahead of rv_state.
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.rv_state;
      RecyclerView rvState = ViewBindings.findChildViewById(rootView, id);
      if (rvState == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new HxybItemMyOrderBinding((LinearLayout) rootView, ivPic, tvTitle, tvCount, tvPrice, tvCreate, tvOrderNumber, rvState);
    }
    // Yields the full resource name, e.g. "com.ixdezo.hbywmapp:id/rv_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
