/*
 * Binds the action bar layout, hxyb_item_app_action_bar, to a back icon, a title, a suffix
 * LinearLayout, a suffix icon and a suffix text. inflate creates the tree and passes it to bind,
 * which finds each of the five children by id. bind throws a NullPointerException naming the first
 * one absent. The fields are final and set once in the private constructor, so a binding never
 * changes which views it points at.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

public final class HxybItemAppActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSuffixIcon;

  /**
   * llSuffix is looked up separately from ivSuffixIcon and tvSuffixContent, and bind requires all
   * three to be present under the root.
   */
  @NonNull
  public final LinearLayout llSuffix;

  @NonNull
  public final TextView tvSuffixContent;

  @NonNull
  public final TextView tvTitle;

  private HxybItemAppActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSuffixIcon, @NonNull LinearLayout llSuffix,
      @NonNull TextView tvSuffixContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSuffixIcon = ivSuffixIcon;
    this.llSuffix = llSuffix;
    this.tvSuffixContent = tvSuffixContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemAppActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent: the tree is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemAppActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The explicit addView below runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.hxyb_item_app_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybItemAppActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_back, iv_suffix_icon, ll_suffix, tv_suffix_content, then tv_title. id is
    // reassigned before each one, so a break reports the failing view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_suffix_icon;
      ImageView ivSuffixIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuffixIcon == null) {
        break missingId;
      }

      id = R.id.ll_suffix;
      LinearLayout llSuffix = ViewBindings.findChildViewById(rootView, id);
      if (llSuffix == null) {
        break missingId;
      }

      id = R.id.tv_suffix_content;
      TextView tvSuffixContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException.
      return new HxybItemAppActionBarBinding((ConstraintLayout) rootView, ivBack, ivSuffixIcon,
          llSuffix, tvSuffixContent, tvTitle);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
