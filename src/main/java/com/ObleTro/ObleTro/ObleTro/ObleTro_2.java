/*
 * Binds the views of the activity_firstlaunch_intro layout into typed final fields so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which looks up each required child by id in a fixed order. It then either builds
 * the binding through the private constructor or throws, naming the first id it could not find.
 * The root must be a ScrollView, since bind casts it.
 */
package com.ObleTro.ObleTro.ObleTro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sdk.R;

import congressional.heart.rifle.between.SomeGrand;

public final class ObleTro_2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Filled from iv_bg, a different id from ivBg behind backgroundImage, so the two fields hold
   * separate views.
   */
  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final SomeGrand startText;

  private ObleTro_2(@NonNull ScrollView rootView, @NonNull Button enterButton,
      @NonNull ConstraintLayout backgroundLayout, @NonNull ConstraintLayout defaultLayout,
      @NonNull ImageView backgroundImage, @NonNull ImageView bgImage,
      @NonNull SomeGrand startText) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.backgroundLayout = backgroundLayout;
    this.defaultLayout = defaultLayout;
    this.backgroundImage = backgroundImage;
    this.bgImage = bgImage;
    this.startText = startText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ScrollView as getRootLayout, typed as View to satisfy the interface.
    return getRootLayout();
  }

  @NonNull
  public ScrollView getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ObleTro_2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObleTro_2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than the
    // parent, which is what bind needs; parent is still passed so the root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.activity_firstlaunch_intro, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObleTro_2 bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_enter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.cl_background;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.cl_default;
      ConstraintLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.tv_start;
      SomeGrand startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      return new ObleTro_2((ScrollView) rootView, enterButton, backgroundLayout,
          defaultLayout, backgroundImage, bgImage, startText);
    }
    // Example: if btn_enter and cl_background are found but cl_default is not, id still holds
    // R.id.cl_default here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
