/*
 * Wraps the LinearLayout root and the required TextView of one layout resource in an immutable
 * holder. Control runs from either inflate overload to bind, or straight to bind for a view
 * inflated elsewhere. bind is the only caller of the private constructor and checks that the
 * TextView exists first.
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

public final class HxybComHxybHbywmappPluginUiZfahzb1ActivityJywbyc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextUpptid;

  private HxybComHxybHbywmappPluginUiZfahzb1ActivityJywbyc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextUpptid) {
    this.rootView = rootView;
    this.tvTextUpptid = tvTextUpptid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZfahzb1ActivityJywbyc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZfahzb1ActivityJywbyc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this call decides which layout resource is used; bind needs only that rootView is a
    // LinearLayout containing a TextView with the expected ID.
    View root = inflater.inflate(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_zfahzb1_activity_jywbyc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiZfahzb1ActivityJywbyc2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_text_upptid;
      TextView tvTextUpptid = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this ID was found, which sends control to the throw.
      if (tvTextUpptid == null) {
        break missingId;
      }

      return new HxybComHxybHbywmappPluginUiZfahzb1ActivityJywbyc2Binding((LinearLayout) rootView,
          tvTextUpptid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
