/*
 * Maps hxyb_dialog_check_in_mood to six typed fields: the date text, the emoji image and text, the
 * close and change icons, and the done button. inflate reads the layout and defers to bind. bind
 * looks each child up in field order and only then runs the private constructor. The result gives
 * the caller every view at once, plus getRoot for the dialog's content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

/**
 * Binding for hxyb_dialog_check_in_mood: the views the code reads.
 */
public final class HxybDialogCheckInMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivChangeEmoji;

  @NonNull
  public final TextView btnDone;

  /**
   * Private, so callers obtain an instance only through bind, after every lookup has succeeded.
   */
  private HxybDialogCheckInMoodBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull ImageView ivEmoji, @NonNull TextView tvEmoji, @NonNull ImageView ivClose, @NonNull ImageView ivChangeEmoji, @NonNull TextView btnDone) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.ivEmoji = ivEmoji;
    this.tvEmoji = tvEmoji;
    this.ivClose = ivClose;
    this.ivChangeEmoji = ivChangeEmoji;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybDialogCheckInMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybDialogCheckInMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so the inflater returns the layout's root, which bind must receive;
    // attaching happens next if requested.
    View root = inflater.inflate(R.layout.hxyb_dialog_check_in_mood, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybDialogCheckInMoodBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups stop at the first view that is absent. The break carries control past the
    // return to the throw, and id keeps the failing value. For example, if tv_emoji is missing,
    // the date and emoji image are found but the exception names tv_emoji, and the three later
    // children are never looked up.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_change_emoji;
      ImageView ivChangeEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeEmoji == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new HxybDialogCheckInMoodBinding((LinearLayout) rootView, tvDate, ivEmoji, tvEmoji, ivClose, ivChangeEmoji, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
