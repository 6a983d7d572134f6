/*
 * Binds the activity_wallet layout, whose root must be a ConstraintLayout, to four typed child
 * references. inflate inflates the layout detached and hands its root to bind. bind looks up each
 * child by id and then either builds the binding through the private constructor or throws, naming
 * the first id it could not find.
 */
package com.ObleTro.ObleTro.ObleTro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sdk.R;

import romantic.fourth.elect.effort.GameArrange;

public final class YouPowder implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameArrange commonTitleBar;

  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivRecord;

  private YouPowder(@NonNull ConstraintLayout rootView, @NonNull GameArrange commonTitleBar,
      @NonNull FrameLayout contentFragment, @NonNull ImageView ivGuide,
      @NonNull ImageView ivRecord) {
    this.rootView = rootView;
    this.commonTitleBar = commonTitleBar;
    this.contentFragment = contentFragment;
    this.ivGuide = ivGuide;
    this.ivRecord = ivRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouPowder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouPowder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that root is the layout's own ConstraintLayout. parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouPowder bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing breaks out with its id.
    int id;
    // Lookups run in field order, so when several children are absent, only the first one reached,
    // such as common_title_bar, is named in the exception.
    missingId: {
      id = R.id.common_title_bar;
      GameArrange commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.contentFragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new YouPowder((ConstraintLayout) rootView, commonTitleBar, contentFragment, ivGuide,
          ivRecord);
    }
    // id holds whichever lookup ran last, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
