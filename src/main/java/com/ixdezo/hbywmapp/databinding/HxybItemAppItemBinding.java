/*
 * Binds the row layout hxyb_item_app_item to six child views: prefix and suffix icons, a
 * SwitchCompat, and title, title hint and content texts. bind finds each by id below the root and
 * constructs the binding only if all six exist. Otherwise it throws a NullPointerException naming
 * the first missing id. The ids tv_title and iv_suffix_icon are also used by the action bar
 * binding without conflict, since each lookup is scoped to the root passed to bind.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

public final class HxybItemAppItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrefixIcon;

  @NonNull
  public final ImageView ivSuffixIcon;

  /**
   * suffixSwitch must exist in the bound tree even when a row does not use it. A view with
   * visibility GONE is still found, so the check is about presence, not visibility.
   */
  @NonNull
  public final SwitchCompat suffixSwitch;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHint;

  private HxybItemAppItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPrefixIcon, @NonNull ImageView ivSuffixIcon,
      @NonNull SwitchCompat suffixSwitch, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.ivPrefixIcon = ivPrefixIcon;
    this.ivSuffixIcon = ivSuffixIcon;
    this.suffixSwitch = suffixSwitch;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for adding the returned
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the addView below requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hxyb_item_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybItemAppItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_prefix_icon, iv_suffix_icon, suffix_switch, tv_content, tv_title, tv_title_hint.
    // The first missing one stops the block, and the id set just before it is the one reported.
    missingId: {
      id = R.id.iv_prefix_icon;
      ImageView ivPrefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrefixIcon == null) {
        break missingId;
      }

      id = R.id.iv_suffix_icon;
      ImageView ivSuffixIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuffixIcon == null) {
        break missingId;
      }

      id = R.id.suffix_switch;
      SwitchCompat suffixSwitch = ViewBindings.findChildViewById(rootView, id);
      if (suffixSwitch == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      // The constructor runs only after all six views are found. The cast requires a
      // ConstraintLayout root.
      return new HxybItemAppItemBinding((ConstraintLayout) rootView, ivPrefixIcon, ivSuffixIcon,
          suffixSwitch, tvContent, tvTitle, tvTitleHint);
    }
    // The resource name of the failed id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
