/*
 * Gives typed, null-free access to a layout made of a LinearLayout root and one TextView. inflate
 * creates the tree from the layout resource, optionally adds it to a parent, and hands it to bind.
 * bind finds the TextView by ID and builds the holder, throwing a NullPointerException with the
 * ID's resource name if it is absent.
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

public final class HxybComHxybHbywmappPluginUiZfahzb1ActivityUprepa0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextNjjwjg;

  private HxybComHxybHbywmappPluginUiZfahzb1ActivityUprepa0Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextNjjwjg) {
    this.rootView = rootView;
    this.tvTextNjjwjg = tvTextNjjwjg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZfahzb1ActivityUprepa0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZfahzb1ActivityUprepa0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_zfahzb1_activity_uprepa0, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if the TextView is missing, the exception is thrown
      // while the view already sits in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZfahzb1ActivityUprepa0Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id keeps this value if the lookup fails, which lets the message below name tv_text_njjwjg.
      id = R.id.tv_text_njjwjg;
      TextView tvTextNjjwjg = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNjjwjg == null) {
        break missingId;
      }

      return new HxybComHxybHbywmappPluginUiZfahzb1ActivityUprepa0Binding((LinearLayout) rootView,
          tvTextNjjwjg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
