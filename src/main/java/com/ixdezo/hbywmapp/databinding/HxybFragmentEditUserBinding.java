/*
 * Binds the user editing layout under a ConstraintLayout root. It holds an action bar, three
 * HXYBAppItem rows, an ImageView, a RoundImageView from the com.obrarex.roundimageview library and
 * a TextView. inflate builds the tree from R.layout.hxyb_fragment_edit_user and passes it to bind,
 * which checks the seven IDs one after another. The binding is constructed only when every one is
 * found, so its public fields always refer to found views. Otherwise a NullPointerException names
 * the first ID that was absent.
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

import com.obrarex.roundimageview.RoundImageView;
import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBAppActionBar;
import com.ixdezo.hbywmapp.view.HXYBAppItem;

public final class HxybFragmentEditUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HXYBAppActionBar actionBar;

  @NonNull
  public final HXYBAppItem itemAccount;

  @NonNull
  public final HXYBAppItem itemGender;

  @NonNull
  public final HXYBAppItem itemNickanme;

  @NonNull
  public final ImageView ivPreview;

  /**
   * The lookup in bind assigns whatever view carries iv_user, so that view must be a
   * RoundImageView; a view of another type there throws ClassCastException in bind.
   */
  @NonNull
  public final RoundImageView ivUser;

  @NonNull
  public final TextView tvAddPhoto;

  /**
   * Receives the root and the seven views in lookup order; private, so only bind can supply them.
   */
  private HxybFragmentEditUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull HXYBAppActionBar actionBar, @NonNull HXYBAppItem itemAccount,
      @NonNull HXYBAppItem itemGender, @NonNull HXYBAppItem itemNickanme,
      @NonNull ImageView ivPreview, @NonNull RoundImageView ivUser, @NonNull TextView tvAddPhoto) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.itemAccount = itemAccount;
    this.itemGender = itemGender;
    this.itemNickanme = itemNickanme;
    this.ivPreview = ivPreview;
    this.ivUser = ivUser;
    this.tvAddPhoto = tvAddPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root, not parent. attachToParent true then adds the root
    // by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.hxyb_fragment_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentEditUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.action_bar;
      HXYBAppActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.item_account;
      HXYBAppItem itemAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.item_gender;
      HXYBAppItem itemGender = ViewBindings.findChildViewById(rootView, id);
      if (itemGender == null) {
        break missingId;
      }

      id = R.id.item_nickanme;
      HXYBAppItem itemNickanme = ViewBindings.findChildViewById(rootView, id);
      if (itemNickanme == null) {
        break missingId;
      }

      // The two image views are checked after the three item rows. If iv_preview is missing, id
      // stays at iv_preview, and iv_user and tv_add_photo are not looked up.
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_user;
      RoundImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_add_photo;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new HxybFragmentEditUserBinding((ConstraintLayout) rootView, actionBar, itemAccount,
          itemGender, itemNickanme, ivPreview, ivUser, tvAddPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
