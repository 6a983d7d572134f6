/*
 * Binds the views of the fragment_transfer_wa layout into typed, final fields so callers reach
 * each one without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or hands an already inflated root straight to bind.
 * bind looks up every required child by resource ID in a fixed order and, only when all of them
 * are found, passes them to the private constructor. The first ID that is not found stops the
 * search and is reported by its resource name. A built instance holds no mutable state, since
 * every field is final and assigned once.
 */
package com.ObleTro.ObleTro.ObleTro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sdk.R;

import congressional.heart.rifle.between.SomeGrand;

public final class IndicateBench implements ViewBinding {
  /**
   * Root of the inflated tree, returned by both getRootLayout and getRoot; bind casts the root it
   * is given to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout clHintArea;

  /**
   * The desIcon, desSubtitle and desTitle fields come in matching sets numbered 1 to 5, each bound
   * from the ID of the same name in snake case, for example desIcon1 from des_icon1.
   */
  @NonNull
  public final SomeGrand desIcon1;

  @NonNull
  public final SomeGrand desIcon2;

  @NonNull
  public final SomeGrand desIcon3;

  @NonNull
  public final SomeGrand desIcon4;

  @NonNull
  public final SomeGrand desIcon5;

  @NonNull
  public final SomeGrand desSubtitle1;

  @NonNull
  public final SomeGrand desSubtitle2;

  @NonNull
  public final SomeGrand desSubtitle3;

  @NonNull
  public final SomeGrand desSubtitle4;

  @NonNull
  public final SomeGrand desSubtitle5;

  /**
   * Unnumbered, unlike its neighbours, and bound from des_title rather than from any of the
   * numbered IDs.
   */
  @NonNull
  public final SomeGrand desTitle;

  @NonNull
  public final SomeGrand desTitle1;

  @NonNull
  public final SomeGrand desTitle2;

  @NonNull
  public final SomeGrand desTitle3;

  @NonNull
  public final SomeGrand desTitle4;

  @NonNull
  public final SomeGrand desTitle5;

  /**
   * The only ImageView field; bind requires the view under inter_image to be that type.
   */
  @NonNull
  public final ImageView interImage;

  @NonNull
  public final ConstraintLayout interLayout1;

  @NonNull
  public final SomeGrand interTitle;

  @NonNull
  public final SomeGrand tvAssetTitle;

  @NonNull
  public final SomeGrand tvAssetValue;

  /**
   * Despite sharing the prefix of the SomeGrand fields, this is a ConstraintLayout, as is
   * tvHeaderArea.
   */
  @NonNull
  public final ConstraintLayout tvDescriptionArea;

  @NonNull
  public final SomeGrand tvGoTransfer;

  @NonNull
  public final SomeGrand tvGoTransferTip;

  @NonNull
  public final SomeGrand tvGoWithdraw;

  @NonNull
  public final ConstraintLayout tvHeaderArea;

  /**
   * The interest titles and values form three numbered pairs, each bound from its own ID such as
   * tv_interest_title1 and tv_interest_value1.
   */
  @NonNull
  public final SomeGrand tvInterestTitle1;

  @NonNull
  public final SomeGrand tvInterestTitle2;

  @NonNull
  public final SomeGrand tvInterestTitle3;

  @NonNull
  public final SomeGrand tvInterestValue1;

  @NonNull
  public final SomeGrand tvInterestValue2;

  @NonNull
  public final SomeGrand tvInterestValue3;

  @NonNull
  public final SomeGrand tvTitle1;

  /**
   * A ProgressBar, not a SomeGrand, so callers reach the progress API directly through this field.
   */
  @NonNull
  public final ProgressBar tvWithdrawProgress;

  /**
   * Private, so the only instances are those made by bind after every lookup passed. Most
   * parameters share the SomeGrand type, so the argument order in bind must match this list
   * exactly; a swap would still compile and silently bind the wrong view to a field.
   */
  private IndicateBench(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clHintArea,
      @NonNull SomeGrand desIcon1, @NonNull SomeGrand desIcon2, @NonNull SomeGrand desIcon3,
      @NonNull SomeGrand desIcon4, @NonNull SomeGrand desIcon5, @NonNull SomeGrand desSubtitle1,
      @NonNull SomeGrand desSubtitle2, @NonNull SomeGrand desSubtitle3,
      @NonNull SomeGrand desSubtitle4, @NonNull SomeGrand desSubtitle5,
      @NonNull SomeGrand desTitle, @NonNull SomeGrand desTitle1, @NonNull SomeGrand desTitle2,
      @NonNull SomeGrand desTitle3, @NonNull SomeGrand desTitle4, @NonNull SomeGrand desTitle5,
      @NonNull ImageView interImage, @NonNull ConstraintLayout interLayout1,
      @NonNull SomeGrand interTitle, @NonNull SomeGrand tvAssetTitle,
      @NonNull SomeGrand tvAssetValue, @NonNull ConstraintLayout tvDescriptionArea,
      @NonNull SomeGrand tvGoTransfer, @NonNull SomeGrand tvGoTransferTip,
      @NonNull SomeGrand tvGoWithdraw, @NonNull ConstraintLayout tvHeaderArea,
      @NonNull SomeGrand tvInterestTitle1, @NonNull SomeGrand tvInterestTitle2,
      @NonNull SomeGrand tvInterestTitle3, @NonNull SomeGrand tvInterestValue1,
      @NonNull SomeGrand tvInterestValue2, @NonNull SomeGrand tvInterestValue3,
      @NonNull SomeGrand tvTitle1, @NonNull ProgressBar tvWithdrawProgress) {
    // The root passed in becomes rootLayout, the object both getters hand out.
    this.rootLayout = rootView;
    this.clHintArea = clHintArea;
    this.desIcon1 = desIcon1;
    this.desIcon2 = desIcon2;
    this.desIcon3 = desIcon3;
    this.desIcon4 = desIcon4;
    this.desIcon5 = desIcon5;
    this.desSubtitle1 = desSubtitle1;
    this.desSubtitle2 = desSubtitle2;
    this.desSubtitle3 = desSubtitle3;
    this.desSubtitle4 = desSubtitle4;
    this.desSubtitle5 = desSubtitle5;
    this.desTitle = desTitle;
    this.desTitle1 = desTitle1;
    this.desTitle2 = desTitle2;
    this.desTitle3 = desTitle3;
    this.desTitle4 = desTitle4;
    this.desTitle5 = desTitle5;
    this.interImage = interImage;
    this.interLayout1 = interLayout1;
    this.interTitle = interTitle;
    this.tvAssetTitle = tvAssetTitle;
    this.tvAssetValue = tvAssetValue;
    this.tvDescriptionArea = tvDescriptionArea;
    this.tvGoTransfer = tvGoTransfer;
    this.tvGoTransferTip = tvGoTransferTip;
    this.tvGoWithdraw = tvGoWithdraw;
    this.tvHeaderArea = tvHeaderArea;
    this.tvInterestTitle1 = tvInterestTitle1;
    this.tvInterestTitle2 = tvInterestTitle2;
    this.tvInterestTitle3 = tvInterestTitle3;
    this.tvInterestValue1 = tvInterestValue1;
    this.tvInterestValue2 = tvInterestValue2;
    this.tvInterestValue3 = tvInterestValue3;
    this.tvTitle1 = tvTitle1;
    this.tvWithdrawProgress = tvWithdrawProgress;
  }

  /**
   * Returns the root already typed as LinearLayout for callers that need that class's methods; it
   * is the same object getRoot returns.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IndicateBench inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters declared on the root element
    // have no parent to be resolved against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicateBench inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachment off: the parent, when given, only supplies layout
    // parameters, and the returned root is the inflated view itself rather than the parent that
    // inflating with attachment on would return.
    View root = inflater.inflate(R.layout.fragment_transfer_wa, parent, false);
    // When attachToParent is true the parent must be non-null, or addView on it throws
    // NullPointerException; the view is added before bind runs, so a missing ID throws after the
    // view is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicateBench bind(@NonNull View rootView) {
    // Holds the most recently tried ID, so after the labelled block ends early it names exactly
    // the lookup that failed.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // error below; finishing the block means every view was found.
    missingId: {
      id = R.id.cl_hint_area;
      // findChildViewById looks among rootView's children for the ID and yields null when none
      // carries it.
      ConstraintLayout clHintArea = ViewBindings.findChildViewById(rootView, id);
      if (clHintArea == null) {
        break missingId;
      }

      id = R.id.des_icon1;
      SomeGrand desIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (desIcon1 == null) {
        break missingId;
      }

      id = R.id.des_icon2;
      SomeGrand desIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (desIcon2 == null) {
        break missingId;
      }

      id = R.id.des_icon3;
      SomeGrand desIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (desIcon3 == null) {
        break missingId;
      }

      id = R.id.des_icon4;
      SomeGrand desIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (desIcon4 == null) {
        break missingId;
      }

      id = R.id.des_icon5;
      SomeGrand desIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (desIcon5 == null) {
        break missingId;
      }

      id = R.id.des_subtitle1;
      SomeGrand desSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (desSubtitle1 == null) {
        break missingId;
      }

      id = R.id.des_subtitle2;
      SomeGrand desSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (desSubtitle2 == null) {
        break missingId;
      }

      id = R.id.des_subtitle3;
      SomeGrand desSubtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (desSubtitle3 == null) {
        break missingId;
      }

      id = R.id.des_subtitle4;
      SomeGrand desSubtitle4 = ViewBindings.findChildViewById(rootView, id);
      if (desSubtitle4 == null) {
        break missingId;
      }

      id = R.id.des_subtitle5;
      SomeGrand desSubtitle5 = ViewBindings.findChildViewById(rootView, id);
      if (desSubtitle5 == null) {
        break missingId;
      }

      id = R.id.des_title;
      SomeGrand desTitle = ViewBindings.findChildViewById(rootView, id);
      if (desTitle == null) {
        break missingId;
      }

      id = R.id.des_title1;
      SomeGrand desTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (desTitle1 == null) {
        break missingId;
      }

      id = R.id.des_title2;
      SomeGrand desTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (desTitle2 == null) {
        break missingId;
      }

      id = R.id.des_title3;
      SomeGrand desTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (desTitle3 == null) {
        break missingId;
      }

      id = R.id.des_title4;
      SomeGrand desTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (desTitle4 == null) {
        break missingId;
      }

      id = R.id.des_title5;
      SomeGrand desTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (desTitle5 == null) {
        break missingId;
      }

      id = R.id.inter_image;
      // If the view found here is not an ImageView, the assignment throws ClassCastException
      // instead of taking the missing-ID path; the same holds for every typed lookup in this
      // method.
      ImageView interImage = ViewBindings.findChildViewById(rootView, id);
      if (interImage == null) {
        break missingId;
      }

      id = R.id.inter_layout1;
      ConstraintLayout interLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (interLayout1 == null) {
        break missingId;
      }

      id = R.id.inter_title;
      SomeGrand interTitle = ViewBindings.findChildViewById(rootView, id);
      if (interTitle == null) {
        break missingId;
      }

      id = R.id.tv_asset_title;
      SomeGrand tvAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTitle == null) {
        break missingId;
      }

      id = R.id.tv_asset_value;
      SomeGrand tvAssetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetValue == null) {
        break missingId;
      }

      id = R.id.tv_description_area;
      ConstraintLayout tvDescriptionArea = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionArea == null) {
        break missingId;
      }

      id = R.id.tv_go_transfer;
      SomeGrand tvGoTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTransfer == null) {
        break missingId;
      }

      id = R.id.tv_go_transfer_tip;
      SomeGrand tvGoTransferTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoTransferTip == null) {
        break missingId;
      }

      id = R.id.tv_go_withdraw;
      SomeGrand tvGoWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvGoWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_header_area;
      ConstraintLayout tvHeaderArea = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderArea == null) {
        break missingId;
      }

      id = R.id.tv_interest_title1;
      SomeGrand tvInterestTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_interest_title2;
      SomeGrand tvInterestTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_interest_title3;
      SomeGrand tvInterestTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_interest_value1;
      SomeGrand tvInterestValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestValue1 == null) {
        break missingId;
      }

      id = R.id.tv_interest_value2;
      SomeGrand tvInterestValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestValue2 == null) {
        break missingId;
      }

      id = R.id.tv_interest_value3;
      SomeGrand tvInterestValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestValue3 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      SomeGrand tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Last of the 35 lookups; getting past this check means none of them returned null.
      id = R.id.tv_withdraw_progress;
      ProgressBar tvWithdrawProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child lookup has succeeded.
      return new IndicateBench((LinearLayout) rootView, clHintArea, desIcon1, desIcon2, desIcon3,
          desIcon4, desIcon5, desSubtitle1, desSubtitle2, desSubtitle3, desSubtitle4, desSubtitle5,
          desTitle, desTitle1, desTitle2, desTitle3, desTitle4, desTitle5, interImage,
          interLayout1, interTitle, tvAssetTitle, tvAssetValue, tvDescriptionArea, tvGoTransfer,
          tvGoTransferTip, tvGoWithdraw, tvHeaderArea, tvInterestTitle1, tvInterestTitle2,
          tvInterestTitle3, tvInterestValue1, tvInterestValue2, tvInterestValue3, tvTitle1,
          tvWithdrawProgress);
    }
    // Example: if des_icon3 is absent, the lookups for cl_hint_area, des_icon1 and des_icon2
    // succeed, id is left at des_icon3 when the block is left, and its full resource name is
    // fetched here for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means no caller ever receives a partly bound
    // instance whose fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
