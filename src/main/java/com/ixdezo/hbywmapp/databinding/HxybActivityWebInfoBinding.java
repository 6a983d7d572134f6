/*
 * Wraps hxyb_activity_web_info in an object whose final fields point at its action bar, progress
 * bar and web view. The path is inflate, then bind, then the private constructor, so an instance
 * exists only once all three children are found. The caller reads the fields and uses getRoot as
 * the content view.
 */
package com.ixdezo.hbywmapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.ixdezo.hbywmapp.view.HXYBAppActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdezo.hbywmapp.R;

/**
 * Binding for hxyb_activity_web_info: the action bar, a progress bar and the web view of the page.
 */
public final class HxybActivityWebInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HXYBAppActionBar actionBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private HxybActivityWebInfoBinding(@NonNull LinearLayout rootView, @NonNull HXYBAppActionBar actionBar, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HxybActivityWebInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HxybActivityWebInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call so the returned view is the layout's own root; attaching is
    // done by hand below when asked.
    View root = inflater.inflate(R.layout.hxyb_activity_web_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this line throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HxybActivityWebInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. The break jumps to the throw, where
    // id names that missing view.
    missingId: {
      id = R.id.action_bar;
      HXYBAppActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when the action bar, progress bar and web view are all found; a root that is
      // not a LinearLayout fails the cast here.
      return new HxybActivityWebInfoBinding((LinearLayout) rootView, actionBar, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
