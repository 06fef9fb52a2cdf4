/*
 * Binds custom_main_landing_collapsing_toolbar_layout, whose views are inflated directly into a
 * caller-supplied parent rather than under a root of their own. inflate requires that parent, adds
 * the layout's views to it, and then runs bind on the parent itself, so the binding's root is the
 * parent view. bind finds an app bar, a constraint layout, a gradient text view and a title text
 * view, and throws a NullPointerException naming the first missing id.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.co.selrira.features.landing.R;

public final class CustomMainLandingCollapsingToolbarLayoutBinding {
  /**
   * Typed only as View, because the root is whatever parent the views were inflated into or
   * whatever view bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout abAppBarLayout;

  @NonNull
  public final ConstraintLayout csCollapseToolbarLayout;

  @NonNull
  public final CustomGradientTextView tvGreeting;

  @NonNull
  public final TextView tvTitle;

  private CustomMainLandingCollapsingToolbarLayoutBinding(@NonNull View rootView,
      @NonNull AppBarLayout abAppBarLayout, @NonNull ConstraintLayout csCollapseToolbarLayout,
      @NonNull CustomGradientTextView tvGreeting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.abAppBarLayout = abAppBarLayout;
    this.csCollapseToolbarLayout = csCollapseToolbarLayout;
    this.tvGreeting = tvGreeting;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMainLandingCollapsingToolbarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is "parent",
    // since the views have nowhere to go without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why bind is then called on parent rather than on the returned view.
    inflater.inflate(R.layout.custom_main_landing_collapsing_toolbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomMainLandingCollapsingToolbarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out to the throw with id holding that lookup's id, so the error names
    // the first view not found.
    missingId: {
      id = R.id.abAppBarLayout;
      AppBarLayout abAppBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (abAppBarLayout == null) {
        break missingId;
      }

      id = R.id.csCollapseToolbarLayout;
      ConstraintLayout csCollapseToolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (csCollapseToolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      CustomGradientTextView tvGreeting = (CustomGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any view type can serve as root as long as all four
      // children are found beneath it.
      return new CustomMainLandingCollapsingToolbarLayoutBinding(rootView, abAppBarLayout,
          csCollapseToolbarLayout, tvGreeting, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
