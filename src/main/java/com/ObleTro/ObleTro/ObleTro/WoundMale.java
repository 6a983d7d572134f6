/*
 * Holds typed references to the views of the activity_transfer_setting layout, whose root must be
 * a RelativeLayout. Callers get an instance through inflate, which inflates the layout and passes
 * its root to bind, or they call bind directly on a view they already have. bind resolves all
 * thirty child views by id before the private constructor stores them. After that, each child is a
 * public final field and the root is returned by getRoot, so nothing is looked up again. If any
 * child is missing from the view tree, bind throws instead of returning a partly filled binding.
 */
package com.ObleTro.ObleTro.ObleTro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.story.pretend.develop.EverydayOpposite;

import com.app.sdk.R;

import congressional.heart.rifle.between.SomeGrand;

import freedom.then.awareness.AppearanceShore;

import romantic.fourth.elect.effort.GameArrange;

/**
 * The constructor is private, so bind is the only way to create an instance, and every instance
 * has already passed all thirty lookups.
 */
public final class WoundMale implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the exact view that was handed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnLayout;

  @NonNull
  public final AppCompatCheckBox cbItemValue1;

  @NonNull
  public final AppCompatCheckBox cbItemValue2;

  @NonNull
  public final AppCompatCheckBox cbItemValue3;

  @NonNull
  public final GameArrange commonTitleBar;

  @NonNull
  public final AppearanceShore draw6Help;

  @NonNull
  public final EverydayOpposite etItemTitle1;

  @NonNull
  public final EverydayOpposite etItemTitle2;

  @NonNull
  public final EverydayOpposite etItemTitle3;

  @NonNull
  public final AppCompatImageView ivDescTitle;

  @NonNull
  public final AppCompatImageView ivTitle;

  /**
   * Declared as a plain LinearLayout while the other two rows are LinearLayoutCompat, so each
   * field type must match the class used for that id in the XML or bind fails with a cast error.
   */
  @NonNull
  public final LinearLayout llItemValue1;

  @NonNull
  public final LinearLayoutCompat llItemValue2;

  @NonNull
  public final LinearLayoutCompat llItemValue3;

  @NonNull
  public final ProgressBar signInProgress;

  @NonNull
  public final SomeGrand tvDescTitle;

  @NonNull
  public final SomeGrand tvItemHint1;

  @NonNull
  public final SomeGrand tvItemHint2;

  @NonNull
  public final SomeGrand tvItemTitle1;

  @NonNull
  public final SomeGrand tvItemTitle12;

  @NonNull
  public final SomeGrand tvItemTitle2;

  @NonNull
  public final SomeGrand tvItemTitle21;

  @NonNull
  public final SomeGrand tvItemTitle3;

  @NonNull
  public final SomeGrand tvItemUnit;

  @NonNull
  public final SomeGrand tvSubmit;

  @NonNull
  public final SomeGrand tvTitle;

  @NonNull
  public final View vGuide1;

  @NonNull
  public final View vGuide2;

  @NonNull
  public final View vGuide3;

  @NonNull
  public final View vGuide4;

  /**
   * Only assigns the fields, with no lookup or check, so bind must pass non-null views in this
   * exact parameter order.
   */
  private WoundMale(@NonNull RelativeLayout rootView, @NonNull FrameLayout btnLayout,
      @NonNull AppCompatCheckBox cbItemValue1, @NonNull AppCompatCheckBox cbItemValue2,
      @NonNull AppCompatCheckBox cbItemValue3, @NonNull GameArrange commonTitleBar,
      @NonNull AppearanceShore draw6Help, @NonNull EverydayOpposite etItemTitle1,
      @NonNull EverydayOpposite etItemTitle2, @NonNull EverydayOpposite etItemTitle3,
      @NonNull AppCompatImageView ivDescTitle, @NonNull AppCompatImageView ivTitle,
      @NonNull LinearLayout llItemValue1, @NonNull LinearLayoutCompat llItemValue2,
      @NonNull LinearLayoutCompat llItemValue3, @NonNull ProgressBar signInProgress,
      @NonNull SomeGrand tvDescTitle, @NonNull SomeGrand tvItemHint1,
      @NonNull SomeGrand tvItemHint2, @NonNull SomeGrand tvItemTitle1,
      @NonNull SomeGrand tvItemTitle12, @NonNull SomeGrand tvItemTitle2,
      @NonNull SomeGrand tvItemTitle21, @NonNull SomeGrand tvItemTitle3,
      @NonNull SomeGrand tvItemUnit, @NonNull SomeGrand tvSubmit, @NonNull SomeGrand tvTitle,
      @NonNull View vGuide1, @NonNull View vGuide2, @NonNull View vGuide3, @NonNull View vGuide4) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.cbItemValue1 = cbItemValue1;
    this.cbItemValue2 = cbItemValue2;
    this.cbItemValue3 = cbItemValue3;
    this.commonTitleBar = commonTitleBar;
    this.draw6Help = draw6Help;
    this.etItemTitle1 = etItemTitle1;
    this.etItemTitle2 = etItemTitle2;
    this.etItemTitle3 = etItemTitle3;
    this.ivDescTitle = ivDescTitle;
    this.ivTitle = ivTitle;
    this.llItemValue1 = llItemValue1;
    this.llItemValue2 = llItemValue2;
    this.llItemValue3 = llItemValue3;
    this.signInProgress = signInProgress;
    this.tvDescTitle = tvDescTitle;
    this.tvItemHint1 = tvItemHint1;
    this.tvItemHint2 = tvItemHint2;
    this.tvItemTitle1 = tvItemTitle1;
    this.tvItemTitle12 = tvItemTitle12;
    this.tvItemTitle2 = tvItemTitle2;
    this.tvItemTitle21 = tvItemTitle21;
    this.tvItemTitle3 = tvItemTitle3;
    this.tvItemUnit = tvItemUnit;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vGuide1 = vGuide1;
    this.vGuide2 = vGuide2;
    this.vGuide3 = vGuide3;
    this.vGuide4 = vGuide4;
  }

  /**
   * Returns the root already narrowed to RelativeLayout, so callers can use RelativeLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static WoundMale inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WoundMale inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToParent false so that the call returns the layout's own root
    // rather than parent. When parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_transfer_setting, parent, false);
    // Attaches by hand after inflating, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding from the inflated root means both inflate overloads go through the same lookups and
    // failure path as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static WoundMale bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing breaks out with its id.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor, and id
    // still holds the value that was being looked up. For example, if btn_layout and
    // cb_item_value_1 are found but cb_item_value_2 is not, control leaves right after the third
    // lookup and the message names cb_item_value_2. Later ids are never checked, so only the first
    // missing one is reported.
    missingId: {
      id = R.id.btn_layout;
      // findChildViewById searches the views below rootView and casts the match to the declared
      // variable type. A view of a different class under this id therefore fails here with
      // ClassCastException rather than being reported as missing.
      FrameLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cb_item_value_1;
      AppCompatCheckBox cbItemValue1 = ViewBindings.findChildViewById(rootView, id);
      if (cbItemValue1 == null) {
        break missingId;
      }

      id = R.id.cb_item_value_2;
      AppCompatCheckBox cbItemValue2 = ViewBindings.findChildViewById(rootView, id);
      if (cbItemValue2 == null) {
        break missingId;
      }

      id = R.id.cb_item_value_3;
      AppCompatCheckBox cbItemValue3 = ViewBindings.findChildViewById(rootView, id);
      if (cbItemValue3 == null) {
        break missingId;
      }

      id = R.id.common_title_bar;
      GameArrange commonTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleBar == null) {
        break missingId;
      }

      id = R.id.draw6_help;
      AppearanceShore draw6Help = ViewBindings.findChildViewById(rootView, id);
      if (draw6Help == null) {
        break missingId;
      }

      id = R.id.et_item_title_1;
      EverydayOpposite etItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (etItemTitle1 == null) {
        break missingId;
      }

      id = R.id.et_item_title_2;
      EverydayOpposite etItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (etItemTitle2 == null) {
        break missingId;
      }

      id = R.id.et_item_title_3;
      EverydayOpposite etItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (etItemTitle3 == null) {
        break missingId;
      }

      id = R.id.iv_desc_title;
      AppCompatImageView ivDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDescTitle == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_item_value_1;
      LinearLayout llItemValue1 = ViewBindings.findChildViewById(rootView, id);
      if (llItemValue1 == null) {
        break missingId;
      }

      id = R.id.ll_item_value_2;
      LinearLayoutCompat llItemValue2 = ViewBindings.findChildViewById(rootView, id);
      if (llItemValue2 == null) {
        break missingId;
      }

      id = R.id.ll_item_value_3;
      LinearLayoutCompat llItemValue3 = ViewBindings.findChildViewById(rootView, id);
      if (llItemValue3 == null) {
        break missingId;
      }

      id = R.id.sign_in_progress;
      ProgressBar signInProgress = ViewBindings.findChildViewById(rootView, id);
      if (signInProgress == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      SomeGrand tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_hint_1;
      SomeGrand tvItemHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHint1 == null) {
        break missingId;
      }

      id = R.id.tv_item_hint_2;
      SomeGrand tvItemHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHint2 == null) {
        break missingId;
      }

      id = R.id.tv_item_title_1;
      SomeGrand tvItemTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle1 == null) {
        break missingId;
      }

      // The ids tv_item_title_1_2 and tv_item_title_2_1 map to the fields tvItemTitle12 and
      // tvItemTitle21, so the field name drops the underscores of its id.
      id = R.id.tv_item_title_1_2;
      SomeGrand tvItemTitle12 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle12 == null) {
        break missingId;
      }

      id = R.id.tv_item_title_2;
      SomeGrand tvItemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_item_title_2_1;
      SomeGrand tvItemTitle21 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle21 == null) {
        break missingId;
      }

      id = R.id.tv_item_title_3;
      SomeGrand tvItemTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_item_unit;
      SomeGrand tvItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUnit == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      SomeGrand tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      SomeGrand tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // These four ids are camelCase in the layout, unlike the snake_case ids above, so they are
      // referenced by that exact spelling.
      id = R.id.vGuide1;
      View vGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (vGuide1 == null) {
        break missingId;
      }

      id = R.id.vGuide2;
      View vGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (vGuide2 == null) {
        break missingId;
      }

      id = R.id.vGuide3;
      View vGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (vGuide3 == null) {
        break missingId;
      }

      id = R.id.vGuide4;
      View vGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (vGuide4 == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new WoundMale((RelativeLayout) rootView, btnLayout, cbItemValue1, cbItemValue2,
          cbItemValue3, commonTitleBar, draw6Help, etItemTitle1, etItemTitle2, etItemTitle3,
          ivDescTitle, ivTitle, llItemValue1, llItemValue2, llItemValue3, signInProgress,
          tvDescTitle, tvItemHint1, tvItemHint2, tvItemTitle1, tvItemTitle12, tvItemTitle2,
          tvItemTitle21, tvItemTitle3, tvItemUnit, tvSubmit, tvTitle, vGuide1, vGuide2, vGuide3,
          vGuide4);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, so the message points to the actual layout entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the id in the message surfaces a layout without a required view at bind
    // time, instead of leaving a null field to fail later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
