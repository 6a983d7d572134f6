/*
 * Binds the fragment_transfer layout, a LinearLayout root with twenty-three required child views,
 * into public final fields. Callers either inflate, which builds the tree and passes its root to
 * bind, or call bind on a tree they already have. bind looks up every child by id in a fixed order
 * and stops at the first missing one, throwing with that id's resource name. Only when all lookups
 * succeed does it call the private constructor, so a returned binding never has a null field.
 */
package com.ObleTro.ObleTro.ObleTro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import code.fortune.floor.sometimes.NumberEditText;

import com.app.sdk.R;

import congressional.heart.rifle.between.SomeGrand;

import constitutional.giant.latter.software.PrimeCan;

import freedom.then.awareness.AppearanceShore;

public final class PopulationGlove implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppearanceShore draw3Help;

  /**
   * Filled from et_amount_input and typed as NumberEditText, so that id must name a view of that
   * class.
   */
  @NonNull
  public final NumberEditText amountInput;

  @NonNull
  public final PrimeCan cleanAmountIcon;

  /**
   * Typed as plain View, so whatever view class carries iv_div satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final AppCompatImageView walletAutoSetDetailIcon;

  @NonNull
  public final AppCompatImageView walletAutoSetEditIcon;

  /**
   * Filled from ll_wallet_auto_layout, a different id from wallet_auto_layout behind
   * walletAutoPanel; the two fields hold separate views.
   */
  @NonNull
  public final LinearLayout walletAutoLayout;

  @NonNull
  public final RecyclerView amountList;

  @NonNull
  public final SomeGrand availableUnit;

  @NonNull
  public final SomeGrand availableValue;

  @NonNull
  public final SomeGrand availableValueTitle;

  /**
   * from and to come from tv_from and tv_to, while walletFrom and walletTo come from
   * tv_wallet_from and tv_wallet_to, giving four separate views.
   */
  @NonNull
  public final SomeGrand from;

  @NonNull
  public final SomeGrand goTransfer;

  @NonNull
  public final SomeGrand inputAll;

  @NonNull
  public final SomeGrand to;

  @NonNull
  public final SomeGrand transferValueTitle;

  @NonNull
  public final SomeGrand walletAutoSet;

  @NonNull
  public final SomeGrand walletAutoTitle;

  @NonNull
  public final SomeGrand walletAutoView;

  @NonNull
  public final SomeGrand walletFrom;

  @NonNull
  public final SomeGrand walletTo;

  /**
   * The last view bind checks, so it is reported missing only if every earlier id was found.
   */
  @NonNull
  public final ConstraintLayout walletAutoPanel;

  /**
   * Only bind calls this, after every lookup succeeded. Many parameters share the type SomeGrand,
   * so a swapped argument in bind's call would still compile; the order there must match this
   * list.
   */
  private PopulationGlove(@NonNull LinearLayout rootView, @NonNull AppearanceShore draw3Help,
      @NonNull NumberEditText amountInput, @NonNull PrimeCan cleanAmountIcon, @NonNull View divider,
      @NonNull ImageView switchIcon, @NonNull AppCompatImageView walletAutoSetDetailIcon,
      @NonNull AppCompatImageView walletAutoSetEditIcon, @NonNull LinearLayout walletAutoLayout,
      @NonNull RecyclerView amountList, @NonNull SomeGrand availableUnit,
      @NonNull SomeGrand availableValue, @NonNull SomeGrand availableValueTitle,
      @NonNull SomeGrand from, @NonNull SomeGrand goTransfer, @NonNull SomeGrand inputAll,
      @NonNull SomeGrand to, @NonNull SomeGrand transferValueTitle,
      @NonNull SomeGrand walletAutoSet, @NonNull SomeGrand walletAutoTitle,
      @NonNull SomeGrand walletAutoView, @NonNull SomeGrand walletFrom,
      @NonNull SomeGrand walletTo, @NonNull ConstraintLayout walletAutoPanel) {
    this.rootView = rootView;
    this.draw3Help = draw3Help;
    this.amountInput = amountInput;
    this.cleanAmountIcon = cleanAmountIcon;
    this.divider = divider;
    this.switchIcon = switchIcon;
    this.walletAutoSetDetailIcon = walletAutoSetDetailIcon;
    this.walletAutoSetEditIcon = walletAutoSetEditIcon;
    this.walletAutoLayout = walletAutoLayout;
    this.amountList = amountList;
    this.availableUnit = availableUnit;
    this.availableValue = availableValue;
    this.availableValueTitle = availableValueTitle;
    this.from = from;
    this.goTransfer = goTransfer;
    this.inputAll = inputAll;
    this.to = to;
    this.transferValueTitle = transferValueTitle;
    this.walletAutoSet = walletAutoSet;
    this.walletAutoTitle = walletAutoTitle;
    this.walletAutoView = walletAutoView;
    this.walletFrom = walletFrom;
    this.walletTo = walletTo;
    this.walletAutoPanel = walletAutoPanel;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout as getRootLayout, typed as View to satisfy the interface.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static PopulationGlove inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller adds getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopulationGlove inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root instead of the parent, so bind
    // receives the LinearLayout; passing parent still gives the root layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopulationGlove bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so if several ids are missing only the first one reached
      // is reported.
      id = R.id.draw3_help;
      AppearanceShore draw3Help = ViewBindings.findChildViewById(rootView, id);
      if (draw3Help == null) {
        break missingId;
      }

      id = R.id.et_amount_input;
      NumberEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.iv_clean_amount;
      PrimeCan cleanAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (cleanAmountIcon == null) {
        break missingId;
      }

      id = R.id.iv_div;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_auto_set_detail;
      AppCompatImageView walletAutoSetDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletAutoSetDetailIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallet_auto_set_edit;
      AppCompatImageView walletAutoSetEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (walletAutoSetEditIcon == null) {
        break missingId;
      }

      id = R.id.ll_wallet_auto_layout;
      LinearLayout walletAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletAutoLayout == null) {
        break missingId;
      }

      id = R.id.rv_amount;
      RecyclerView amountList = ViewBindings.findChildViewById(rootView, id);
      if (amountList == null) {
        break missingId;
      }

      id = R.id.tv_available_unit;
      SomeGrand availableUnit = ViewBindings.findChildViewById(rootView, id);
      if (availableUnit == null) {
        break missingId;
      }

      id = R.id.tv_available_value;
      SomeGrand availableValue = ViewBindings.findChildViewById(rootView, id);
      if (availableValue == null) {
        break missingId;
      }

      id = R.id.tv_available_value_title;
      SomeGrand availableValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (availableValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_from;
      SomeGrand from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.tv_go_transfer;
      SomeGrand goTransfer = ViewBindings.findChildViewById(rootView, id);
      if (goTransfer == null) {
        break missingId;
      }

      id = R.id.tv_input_all;
      SomeGrand inputAll = ViewBindings.findChildViewById(rootView, id);
      if (inputAll == null) {
        break missingId;
      }

      id = R.id.tv_to;
      SomeGrand to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.tv_transfer_value_title;
      SomeGrand transferValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_auto_set;
      SomeGrand walletAutoSet = ViewBindings.findChildViewById(rootView, id);
      if (walletAutoSet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_auto_title;
      SomeGrand walletAutoTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletAutoTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_auto_view;
      SomeGrand walletAutoView = ViewBindings.findChildViewById(rootView, id);
      if (walletAutoView == null) {
        break missingId;
      }

      id = R.id.tv_wallet_from;
      SomeGrand walletFrom = ViewBindings.findChildViewById(rootView, id);
      if (walletFrom == null) {
        break missingId;
      }

      id = R.id.tv_wallet_to;
      SomeGrand walletTo = ViewBindings.findChildViewById(rootView, id);
      if (walletTo == null) {
        break missingId;
      }

      id = R.id.wallet_auto_layout;
      ConstraintLayout walletAutoPanel = ViewBindings.findChildViewById(rootView, id);
      if (walletAutoPanel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root fails here after
      // all child lookups have passed.
      return new PopulationGlove((LinearLayout) rootView, draw3Help, amountInput, cleanAmountIcon,
          divider, switchIcon, walletAutoSetDetailIcon, walletAutoSetEditIcon, walletAutoLayout,
          amountList, availableUnit, availableValue, availableValueTitle, from, goTransfer,
          inputAll, to, transferValueTitle, walletAutoSet, walletAutoTitle, walletAutoView,
          walletFrom, walletTo, walletAutoPanel);
    }
    // Example: if every view up to iv_switch is found but iv_wallet_auto_set_detail is not, id
    // still holds that id here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
