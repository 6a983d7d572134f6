/*
 * Binds the behavior item layout, hxyb_item_behavior, whose root is a LinearLayout containing a
 * date text, two LinearLayouts and two RecyclerViews. bind takes the root itself as itemLayout and
 * looks up the other five views by id. It throws a NullPointerException naming the first missing
 * one. Because itemLayout and rootView are the same object, getRoot and itemLayout always return
 * the same view.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

public final class HxybItemBehaviorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * itemLayout is not a separate child. It is the root under a second name, assigned in bind from
   * the cast root.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView rvAdd;

  @NonNull
  public final RecyclerView rvDelete;

  @NonNull
  public final TextView tvDate;

  private HxybItemBehaviorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llDelete, @NonNull RecyclerView rvAdd,
      @NonNull RecyclerView rvDelete, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.llAdd = llAdd;
    this.llDelete = llDelete;
    this.rvAdd = rvAdd;
    this.rvDelete = rvDelete;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added by hand, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.hxyb_item_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybItemBehaviorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly rather than searched for, since findChildViewById only looks
      // below the root. The cast runs before any id is set, so a non-LinearLayout root throws
      // ClassCastException instead of the missing-id error.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // Lookups go ll_add, ll_delete, rv_add, rv_delete, tv_date, each recording its id first so a
      // break reports the failing one.
      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.rv_add;
      RecyclerView rvAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvAdd == null) {
        break missingId;
      }

      id = R.id.rv_delete;
      RecyclerView rvDelete = ViewBindings.findChildViewById(rootView, id);
      if (rvDelete == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as itemLayout.
      return new HxybItemBehaviorBinding((LinearLayout) rootView, itemLayout, llAdd, llDelete,
          rvAdd, rvDelete, tvDate);
    }
    // id holds the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
