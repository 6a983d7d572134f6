/*
 * Connects one calendar entry layout, whose root is a RelativeLayout, to typed references for its
 * country image, rating bar, nested layouts, wave view and the text views that hold titles and
 * values. Callers either call inflate, which builds the view tree and then calls bind, or pass an
 * already inflated view straight to bind. bind resolves every child by id before the constructor
 * runs, so a returned instance always holds all of its views. Any missing view fails at once with
 * a NullPointerException naming that view's id.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBDecodeTextView;
import com.ixdezo.hbywmapp.view.HXYBWaveDrawView;

public final class HxybItemCalendarVacationNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind passes the same object here and to
   * rlItemBack.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final RatingBar rate13;

  @NonNull
  public final RelativeLayout rlDesc;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlItemBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final HXYBDecodeTextView tvDescription;

  @NonNull
  public final HXYBDecodeTextView tvDivide1;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final HXYBDecodeTextView tvLastValue;

  @NonNull
  public final HXYBDecodeTextView tvMessage;

  @NonNull
  public final HXYBDecodeTextView tvPreValue;

  @NonNull
  public final HXYBDecodeTextView tvPubValue;

  @NonNull
  public final HXYBDecodeTextView tvTime;

  @NonNull
  public final HXYBDecodeTextView tvTitleLastValue;

  @NonNull
  public final HXYBDecodeTextView tvTitlePreValue;

  @NonNull
  public final HXYBDecodeTextView tvTitlePubValue;

  @NonNull
  public final HXYBWaveDrawView wave2View;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor only stores the references.
   */
  private HxybItemCalendarVacationNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCountry, @NonNull RatingBar rate13, @NonNull RelativeLayout rlDesc,
      @NonNull RelativeLayout rlItemBack, @NonNull RelativeLayout rlTop,
      @NonNull HXYBDecodeTextView tvDescription, @NonNull HXYBDecodeTextView tvDivide1,
      @NonNull TextView tvEvent, @NonNull HXYBDecodeTextView tvLastValue,
      @NonNull HXYBDecodeTextView tvMessage, @NonNull HXYBDecodeTextView tvPreValue,
      @NonNull HXYBDecodeTextView tvPubValue, @NonNull HXYBDecodeTextView tvTime,
      @NonNull HXYBDecodeTextView tvTitleLastValue, @NonNull HXYBDecodeTextView tvTitlePreValue,
      @NonNull HXYBDecodeTextView tvTitlePubValue, @NonNull HXYBWaveDrawView wave2View) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.rate13 = rate13;
    this.rlDesc = rlDesc;
    this.rlItemBack = rlItemBack;
    this.rlTop = rlTop;
    this.tvDescription = tvDescription;
    this.tvDivide1 = tvDivide1;
    this.tvEvent = tvEvent;
    this.tvLastValue = tvLastValue;
    this.tvMessage = tvMessage;
    this.tvPreValue = tvPreValue;
    this.tvPubValue = tvPubValue;
    this.tvTime = tvTime;
    this.tvTitleLastValue = tvTitleLastValue;
    this.tvTitlePreValue = tvTitlePreValue;
    this.tvTitlePubValue = tvTitlePubValue;
    this.wave2View = wave2View;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static HxybItemCalendarVacationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * for addView.
   */
  @NonNull
  public static HxybItemCalendarVacationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while
    // deferring the attach, which is then done explicitly just below.
    View root = inflater.inflate(R.layout.hxyb_item_calendar_vacation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout inflated from this layout; any other root type
   * fails at the casts with a ClassCastException.
   */
  @NonNull
  public static HxybItemCalendarVacationNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id in id before searching, so after a break id names exactly the view
    // that was absent. Lookups run in the order below and stop at the first miss: if rl_desc is
    // missing, iv_country and rate13 are found first and the message names rl_desc.
    missingId: {
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.rate13;
      RatingBar rate13 = ViewBindings.findChildViewById(rootView, id);
      if (rate13 == null) {
        break missingId;
      }

      id = R.id.rl_desc;
      RelativeLayout rlDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlDesc == null) {
        break missingId;
      }

      // The root doubles as rlItemBack, so no search and no null check are needed, and this step
      // can never take the missing-id path.
      RelativeLayout rlItemBack = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HXYBDecodeTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_divide_1;
      HXYBDecodeTextView tvDivide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivide1 == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_last_value;
      HXYBDecodeTextView tvLastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastValue == null) {
        break missingId;
      }

      id = R.id.tv_message;
      HXYBDecodeTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_pre_value;
      HXYBDecodeTextView tvPreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreValue == null) {
        break missingId;
      }

      id = R.id.tv_pub_value;
      HXYBDecodeTextView tvPubValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPubValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      HXYBDecodeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_last_value;
      HXYBDecodeTextView tvTitleLastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLastValue == null) {
        break missingId;
      }

      id = R.id.tv_title_pre_value;
      HXYBDecodeTextView tvTitlePreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePreValue == null) {
        break missingId;
      }

      id = R.id.tv_title_pub_value;
      HXYBDecodeTextView tvTitlePubValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePubValue == null) {
        break missingId;
      }

      id = R.id.wave2_view;
      HXYBWaveDrawView wave2View = ViewBindings.findChildViewById(rootView, id);
      if (wave2View == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null.
      return new HxybItemCalendarVacationNewBinding((RelativeLayout) rootView, ivCountry, rate13,
          rlDesc, rlItemBack, rlTop, tvDescription, tvDivide1, tvEvent, tvLastValue, tvMessage,
          tvPreValue, tvPubValue, tvTime, tvTitleLastValue, tvTitlePreValue, tvTitlePubValue,
          wave2View);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
