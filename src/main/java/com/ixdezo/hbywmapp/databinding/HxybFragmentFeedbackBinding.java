/*
 * Binds the views of the hxyb_fragment_feedback layout to typed final fields, so callers reach
 * each child without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind; bind can also be called directly on a tree inflated elsewhere. bind finds every
 * required child by ID and hands them all to the private constructor, so a binding exists only
 * when all of them were found. Instances keep nothing but these view references.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;
import com.ixdezo.hbywmapp.view.HXYBAppActionBar;

public final class HxybFragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HXYBAppActionBar actionBar;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CardView cardReason;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clNameNew;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clPhoneNew;

  @NonNull
  public final ConstraintLayout clQqMail;

  @NonNull
  public final ConstraintLayout clQqMailNew;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQqMail;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionSub;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQqMail;

  /**
   * Only stores the references, with no checks of its own, because bind has already rejected any
   * missing view before calling it.
   */
  private HxybFragmentFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull HXYBAppActionBar actionBar, @NonNull AppCompatButton btnSubmit,
      @NonNull CardView cardReason, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clNameNew, @NonNull ConstraintLayout clPhone,
      @NonNull ConstraintLayout clPhoneNew, @NonNull ConstraintLayout clQqMail,
      @NonNull ConstraintLayout clQqMailNew, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etQqMail, @NonNull EditText etReason, @NonNull TextView tvContact,
      @NonNull TextView tvCount, @NonNull TextView tvDescription,
      @NonNull TextView tvDescriptionSub, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvQqMail) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnSubmit = btnSubmit;
    this.cardReason = cardReason;
    this.clName = clName;
    this.clNameNew = clNameNew;
    this.clPhone = clPhone;
    this.clPhoneNew = clPhoneNew;
    this.clQqMail = clQqMail;
    this.clQqMailNew = clQqMailNew;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etQqMail = etQqMail;
    this.etReason = etReason;
    this.tvContact = tvContact;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvDescriptionSub = tvDescriptionSub;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvQqMail = tvQqMail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view passed to bind; after an inflate call, that is the top of the newly
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static HxybFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the layout_
    // attributes on the root element are not applied until the caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attaching is done by hand
    // below because inflate with attach set to true would return the parent rather than the root
    // that bind needs.
    View root = inflater.inflate(R.layout.hxyb_fragment_feedback, parent, false);
    // parent is dereferenced on this path, so a caller passing true must also supply a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybFragmentFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below; only a run in which every lookup succeeds reaches the constructor.
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed. Lookups
      // run in field order, so only the first missing view is reported.
      id = R.id.action_bar;
      HXYBAppActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_reason;
      CardView cardReason = ViewBindings.findChildViewById(rootView, id);
      if (cardReason == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_name_new;
      ConstraintLayout clNameNew = ViewBindings.findChildViewById(rootView, id);
      if (clNameNew == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_phone_new;
      ConstraintLayout clPhoneNew = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNew == null) {
        break missingId;
      }

      id = R.id.cl_qq_mail;
      ConstraintLayout clQqMail = ViewBindings.findChildViewById(rootView, id);
      if (clQqMail == null) {
        break missingId;
      }

      id = R.id.cl_qq_mail_new;
      ConstraintLayout clQqMailNew = ViewBindings.findChildViewById(rootView, id);
      if (clQqMailNew == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_qq_mail;
      EditText etQqMail = ViewBindings.findChildViewById(rootView, id);
      if (etQqMail == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_sub;
      TextView tvDescriptionSub = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSub == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq_mail;
      TextView tvQqMail = ViewBindings.findChildViewById(rootView, id);
      if (tvQqMail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new HxybFragmentFeedbackBinding((FrameLayout) rootView, actionBar, btnSubmit,
          cardReason, clName, clNameNew, clPhone, clPhoneNew, clQqMail, clQqMailNew, etName,
          etPhone, etQqMail, etReason, tvContact, tvCount, tvDescription, tvDescriptionSub, tvName,
          tvPhone, tvQqMail);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if
    // cl_phone_new is absent, the six earlier lookups have succeeded, id equals R.id.cl_phone_new,
    // and the message ends in id/cl_phone_new.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with an exception, instead of returning null, keeps the @NonNull promise of
    // bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
