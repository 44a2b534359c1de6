/*
 * Wraps the fragment_cancle_page layout, whose root is a FrameLayout, and exposes its WebView and
 * ProgressBar. inflate loads the layout without attaching it, adds it to the parent on request,
 * and then calls bind. bind searches the root's children for each required id in turn and throws
 * when one is absent, so the binding is built only once both views are found.
 */
package com.talbevia.skyticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talbevia.skyticket.AppResources;

public final class FragmentCanclePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView cancelWebView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCanclePageBinding(@NonNull FrameLayout rootView,
      @NonNull WebView cancelWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cancelWebView = cancelWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCanclePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanclePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind gets the
    // layout root itself, not the parent that LayoutInflater returns when it attaches directly.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.fragment_cancle_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanclePageBinding bind(@NonNull View rootView) {
    // Required views are looked up among the root's children, not on the root itself.
    int id;
    // Each lookup stores the id it is about to search in id before searching, so breaking out of
    // this block leaves id naming the first view not found, which the message below reports.
    missingId: {
      id = AppResources.id.cancelWebView;
      WebView cancelWebView = null;
      if (rootView instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) rootView;
        int childCount = group.getChildCount();
        // The first child whose subtree holds the id wins; a match on the root view itself is
        // never considered.
        for (int i = 0; i < childCount; i++) {
          View found = group.getChildAt(i).findViewById(id);
          if (found != null) {
            cancelWebView = (WebView) found;
            break;
          }
        }
      }
      if (cancelWebView == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = null;
      if (rootView instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) rootView;
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
          View found = group.getChildAt(i).findViewById(id);
          if (found != null) {
            progressBar = (ProgressBar) found;
            break;
          }
        }
      }
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentCanclePageBinding((FrameLayout) rootView, cancelWebView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
