/*
 * Binds the hxyb_item_calendar_data_new layout to a holder that exposes its RelativeLayout root
 * and seventeen typed child fields. Most of the text fields are HXYBDecodeTextView, and tvMessage
 * is the one plain TextView. inflate builds the tree and passes it to bind, which runs sixteen
 * lookups in a fixed order, stops at the first one that finds nothing, and throws with that view's
 * resource name. Only when every lookup succeeds does bind call the private constructor, so no
 * holder exists with a null field. rlItemBack is not looked up: it is the root itself.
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

public final class HxybItemCalendarDataNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final RatingBar rate13;

  @NonNull
  public final RelativeLayout rlDesc;

  /**
   * This is the same object as rootView and getRoot(), so changes made through either reference
   * affect the one root layout.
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
  public final HXYBDecodeTextView tvEvent;

  @NonNull
  public final HXYBDecodeTextView tvLastValue;

  /**
   * This is the only text field typed as a plain TextView, so tv_message in the layout must be a
   * view assignable to TextView.
   */
  @NonNull
  public final TextView tvMessage;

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
   * The constructor is private, so holders come only from bind. It stores references and checks
   * nothing, relying on bind to pass non-null views.
   */
  private HxybItemCalendarDataNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCountry, @NonNull RatingBar rate13, @NonNull RelativeLayout rlDesc,
      @NonNull RelativeLayout rlItemBack, @NonNull RelativeLayout rlTop,
      @NonNull HXYBDecodeTextView tvDescription, @NonNull HXYBDecodeTextView tvDivide1,
      @NonNull HXYBDecodeTextView tvEvent, @NonNull HXYBDecodeTextView tvLastValue,
      @NonNull TextView tvMessage, @NonNull HXYBDecodeTextView tvPreValue,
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

  @NonNull
  public static HxybItemCalendarDataNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybItemCalendarDataNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent without adding it. addView below attaches the root only when asked, and only
    // once.
    View root = inflater.inflate(R.layout.hxyb_item_calendar_data_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybItemCalendarDataNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that returned
    // null, and the message below names exactly that view.
    missingId: {
      id = R.id.iv_country;
      // The result is cast to the local's type on assignment, so an iv_country view of another
      // class throws ClassCastException instead of breaking out.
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

      // The root has no lookup. It is cast directly, so rlItemBack always equals rootView. A root
      // that is not a RelativeLayout throws ClassCastException here, before rl_top is checked.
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
      HXYBDecodeTextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_last_value;
      HXYBDecodeTextView tvLastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastValue == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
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

      // This is the last check: an absent wave2_view is found only after all fifteen earlier
      // lookups succeed, because each failure breaks out at once.
      id = R.id.wave2_view;
      HXYBWaveDrawView wave2View = ViewBindings.findChildViewById(rootView, id);
      if (wave2View == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Several share a type, so swapping
      // two HXYBDecodeTextView arguments would still compile but bind the wrong views.
      return new HxybItemCalendarDataNewBinding((RelativeLayout) rootView, ivCountry, rate13, rlDesc,
          rlItemBack, rlTop, tvDescription, tvDivide1, tvEvent, tvLastValue, tvMessage, tvPreValue,
          tvPubValue, tvTime, tvTitleLastValue, tvTitlePreValue, tvTitlePubValue, wave2View);
    }
    // This is reached only through a break. getResourceName turns the integer ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
