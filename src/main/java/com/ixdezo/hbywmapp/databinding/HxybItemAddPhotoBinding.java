/*
 * Binds the add-photo item layout, hxyb_item_add_photo, to four typed child views plus its
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind resolves cl_add_image,
 * iv_cancel, iv_image and tv_add in that order and throws on the first one absent, so a returned
 * binding always has every field set.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

public final class HxybItemAddPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clAddImage is a nested ConstraintLayout distinct from the root. bind finds it by id among the
   * root's descendants rather than reusing the root itself.
   */
  @NonNull
  public final ConstraintLayout clAddImage;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAdd;

  private HxybItemAddPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddImage, @NonNull ImageView ivCancel,
      @NonNull ImageView ivImage, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.clAddImage = clAddImage;
    this.ivCancel = ivCancel;
    this.ivImage = ivImage;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only contributes layout params while
    // attachToParent decides whether the view is added. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.hxyb_item_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybItemAddPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break from any step leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.cl_add_image;
      ConstraintLayout clAddImage = ViewBindings.findChildViewById(rootView, id);
      if (clAddImage == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HxybItemAddPhotoBinding((ConstraintLayout) rootView, clAddImage, ivCancel, ivImage,
          tvAdd);
    }
    // id still holds the value set just before the failed lookup, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
