/*
 * Binds the web screen layout, whose single looked-up child is a WebView from the imported
 * com.tencent.smtt.sdk package rather than android.webkit; inflate builds activity_web and bind
 * finds that view and wraps it with the root ConstraintLayout.
 */
package com.norralor.loulanreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norralor.loulanreader.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the SDK WebView, so the view with this ID in the layout must be that class or the
   * cast in bind fails.
   */
  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up so the first missing one can be reported.
    String missingId;
    missing: {
      missingId = "webView";
      WebView webView = (WebView) rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missing;
      }

      // The root itself is cast, not looked up; a root of another type throws ClassCastException
      // here.
      return new ActivityWebBinding((ConstraintLayout) rootView, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
