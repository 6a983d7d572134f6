/*
 * Binds a layout made of a single CheckBox, so bind performs no child lookups and cannot fail on a
 * missing id; both getRoot and rbCountry return that one view.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixdezo.hbywmapp.R;

public final class HxybItemCountryBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * The same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final CheckBox rbCountry;

  private HxybItemCountryBinding(@NonNull CheckBox rootView, @NonNull CheckBox rbCountry) {
    this.rootView = rootView;
    this.rbCountry = rbCountry;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and it is added to only when requested.
    View root = inflater.inflate(R.layout.hxyb_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybItemCountryBinding bind(@NonNull View rootView) {
    // With no children to search, a null root is the only failure this method reports by name; a
    // root of another type fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckBox rbCountry = (CheckBox) rootView;

    return new HxybItemCountryBinding((CheckBox) rootView, rbCountry);
  }
}
