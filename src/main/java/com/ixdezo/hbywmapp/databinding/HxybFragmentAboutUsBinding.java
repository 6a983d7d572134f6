/*
 * Binds the about-us fragment layout to typed fields. The inflate overloads build the view tree
 * from R.layout.hxyb_fragment_about_us and pass it to bind, which looks up the action bar, the
 * logout button and three HXYBAppItem rows by ID. bind is the only place an instance is made, so
 * every public field is set to a found view once a binding exists. If any view is missing,
 * construction stops with a NullPointerException that names its resource.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBAppActionBar;
import com.ixdezo.hbywmapp.view.HXYBAppItem;

public final class HxybFragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HXYBAppActionBar actionBar;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final HXYBAppItem itemAboutUs;

  @NonNull
  public final HXYBAppItem itemCache;

  @NonNull
  public final HXYBAppItem itemVersion;

  /**
   * Private so that instances come only through bind, after all five views were found.
   */
  private HxybFragmentAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HXYBAppActionBar actionBar, @NonNull AppCompatButton btnLogout,
      @NonNull HXYBAppItem itemAboutUs, @NonNull HXYBAppItem itemCache,
      @NonNull HXYBAppItem itemVersion) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnLogout = btnLogout;
    this.itemAboutUs = itemAboutUs;
    this.itemCache = itemCache;
    this.itemVersion = itemVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, which bind needs; parent
    // still supplies layout params. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.hxyb_fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentAboutUsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.action_bar;
      HXYBAppActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.item_about_us;
      HXYBAppItem itemAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (itemAboutUs == null) {
        break missingId;
      }

      id = R.id.item_cache;
      HXYBAppItem itemCache = ViewBindings.findChildViewById(rootView, id);
      if (itemCache == null) {
        break missingId;
      }

      id = R.id.item_version;
      HXYBAppItem itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HxybFragmentAboutUsBinding((ConstraintLayout) rootView, actionBar, btnLogout,
          itemAboutUs, itemCache, itemVersion);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, if
    // btn_logout is absent, the message ends with its full resource name and the three item IDs
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
