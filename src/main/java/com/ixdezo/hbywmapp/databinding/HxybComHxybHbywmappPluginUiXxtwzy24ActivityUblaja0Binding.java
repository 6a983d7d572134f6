/*
 * Holds the views of one LinearLayout-rooted layout: the root, returned by getRoot, and one
 * TextView that must be present. Because the constructor is private, instances come only from
 * bind, reached directly or through either inflate overload. bind resolves the TextView by ID
 * before constructing.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

public final class HxybComHxybHbywmappPluginUiXxtwzy24ActivityUblaja0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, since bind throws instead of passing a missing view to the
   * constructor.
   */
  @NonNull
  public final TextView tvTextLotrch;

  private HxybComHxybHbywmappPluginUiXxtwzy24ActivityUblaja0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextLotrch) {
    this.rootView = rootView;
    this.tvTextLotrch = tvTextLotrch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiXxtwzy24ActivityUblaja0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiXxtwzy24ActivityUblaja0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view itself; attaching happens
    // below so that root is the inflated view rather than parent.
    View root = inflater.inflate(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_xxtwzy24_activity_ublaja0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiXxtwzy24ActivityUblaja0Binding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_text_lotrch;
      // findChildViewById searches below rootView and returns null when no view has this ID.
      TextView tvTextLotrch = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLotrch == null) {
        break missingId;
      }

      return new HxybComHxybHbywmappPluginUiXxtwzy24ActivityUblaja0Binding((LinearLayout) rootView,
          tvTextLotrch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
