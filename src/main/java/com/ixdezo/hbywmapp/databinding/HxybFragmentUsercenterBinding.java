/*
 * Binds the user center layout to typed fields. inflate builds the view tree from
 * hxyb_fragment_usercenter and passes its root to bind, which resolves eleven required children by
 * id and stores them with the root. An instance exists only when all eleven were found, so callers
 * can use any field without null checks. A missing child aborts bind with a NullPointerException
 * naming that id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBAppActionBar;
import com.ixdezo.hbywmapp.view.HXYBAppItem;

public final class HxybFragmentUsercenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HXYBAppActionBar actionBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HXYBAppItem itemContact;

  /**
   * itemPrivacy and itemService are bound as plain LinearLayout, unlike itemContact, itemSetting
   * and itemVersion. Code using them therefore gets LinearLayout methods, not HXYBAppItem ones.
   */
  @NonNull
  public final LinearLayout itemPrivacy;

  @NonNull
  public final LinearLayout itemService;

  @NonNull
  public final HXYBAppItem itemSetting;

  @NonNull
  public final HXYBAppItem itemVersion;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvPhone;

  private HxybFragmentUsercenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull HXYBAppActionBar actionBar, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull HXYBAppItem itemContact,
      @NonNull LinearLayout itemPrivacy, @NonNull LinearLayout itemService,
      @NonNull HXYBAppItem itemSetting, @NonNull HXYBAppItem itemVersion,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llUserInfo, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cardView = cardView;
    this.imageView = imageView;
    this.itemContact = itemContact;
    this.itemPrivacy = itemPrivacy;
    this.itemService = itemService;
    this.itemSetting = itemSetting;
    this.itemVersion = itemVersion;
    this.llSetting = llSetting;
    this.llUserInfo = llUserInfo;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the new tree is returned detached
    // and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params at inflate time. Attaching happens in the next
    // step, which calls addView on parent and so requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.hxyb_fragment_usercenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentUsercenterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. id is
    // overwritten before each lookup so that it names the child that failed. Lookups run in field
    // order, from action_bar to tv_phone, and stop at the first miss. Only one missing id is
    // reported even if several are absent.
    missingId: {
      id = R.id.action_bar;
      HXYBAppActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // A lookup finds a view regardless of its visibility, so each check concerns presence in the
      // tree, not whether the view is shown.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_contact;
      HXYBAppItem itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.item_privacy;
      LinearLayout itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.item_service;
      LinearLayout itemService = ViewBindings.findChildViewById(rootView, id);
      if (itemService == null) {
        break missingId;
      }

      id = R.id.item_setting;
      HXYBAppItem itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.item_version;
      HXYBAppItem itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new HxybFragmentUsercenterBinding((ConstraintLayout) rootView, actionBar, cardView,
          imageView, itemContact, itemPrivacy, itemService, itemSetting, itemVersion, llSetting,
          llUserInfo, tvPhone);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message,
    // so the error names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
