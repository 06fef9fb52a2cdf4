/*
 * Binds the see-more layout: a ConstraintLayout root holding three TextViews, a header title, a
 * body and a title. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass the root to bind. bind looks up each text view by id and builds the holder only
 * when all three exist. The first one missing is named by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class SeeMoreBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitleName;

  @NonNull
  public final TextView seeMoreBody;

  @NonNull
  public final TextView seeMoreTitle;

  private SeeMoreBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView headerTitleName,
      @NonNull TextView seeMoreBody, @NonNull TextView seeMoreTitle) {
    this.rootView = rootView;
    this.headerTitleName = headerTitleName;
    this.seeMoreBody = seeMoreBody;
    this.seeMoreTitle = seeMoreTitle;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SeeMoreBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeMoreBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeMoreBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order header, body, title; if both body and title were absent, only the
      // body's id would be reported.
      id = R.id.tvHeaderTitleName;
      TextView headerTitleName = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleName == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreBody;
      TextView seeMoreBody = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreBody == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreTitle;
      TextView seeMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of the wrong type
      // throws ClassCastException.
      return new SeeMoreBinding2((ConstraintLayout) rootView, headerTitleName, seeMoreBody,
          seeMoreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
