/*
 * Gives typed access to a layout whose root is a LinearLayout holding one required TextView. Both
 * inflate overloads inflate the layout resource and pass its root to bind, which can also be
 * called on an already inflated view. bind finds the TextView by ID and throws when it is missing,
 * so an instance never holds a null view.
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

public final class HxybComHxybHbywmappPluginUiXxtwzy24ActivityHzuryc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextXaqvee;

  private HxybComHxybHbywmappPluginUiXxtwzy24ActivityHzuryc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextXaqvee) {
    this.rootView = rootView;
    this.tvTextXaqvee = tvTextXaqvee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiXxtwzy24ActivityHzuryc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiXxtwzy24ActivityHzuryc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root, which
    // bind needs, while a non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.hxyb_com_ixdezo_hbywmapp_plugin_ui_xxtwzy24_activity_hzuryc2, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybComHxybHbywmappPluginUiXxtwzy24ActivityHzuryc2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.tv_text_xaqvee;
      TextView tvTextXaqvee = ViewBindings.findChildViewById(rootView, id);
      if (tvTextXaqvee == null) {
        break missingId;
      }

      return new HxybComHxybHbywmappPluginUiXxtwzy24ActivityHzuryc2Binding((LinearLayout) rootView,
          tvTextXaqvee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
