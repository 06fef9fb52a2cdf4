/*
 * Gives typed access to the views of a landing toolbar. These are an outer ConstraintLayout, a
 * Toolbar, a back LinearLayout with an ImageView, a my-place LinearLayout, a saved-places custom
 * layout, and title and location text. Only bind is offered, so the caller must already hold the
 * inflated view, and the root stays a plain View with no cast and no getRoot. bind checks the
 * eight ids in order and throws a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomLandingListMySavePlacesLayout;
import th.in.robinhood.R;

public final class LandingToolbarBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final CustomLandingListMySavePlacesLayout savePlacesLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final LinearLayout myPlaceLayout;

  @NonNull
  public final Toolbar landingToolbar;

  @NonNull
  public final TextView toolbarLocation;

  @NonNull
  public final TextView toolbarTitle;

  private LandingToolbarBinding(@NonNull View rootView, @NonNull ConstraintLayout toolbarLayout,
      @NonNull CustomLandingListMySavePlacesLayout savePlacesLayout,
      @NonNull ImageView backImage, @NonNull LinearLayout backLayout,
      @NonNull LinearLayout myPlaceLayout, @NonNull Toolbar landingToolbar,
      @NonNull TextView toolbarLocation, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.savePlacesLayout = savePlacesLayout;
    this.backImage = backImage;
    this.backLayout = backLayout;
    this.myPlaceLayout = myPlaceLayout;
    this.landingToolbar = landingToolbar;
    this.toolbarLocation = toolbarLocation;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static LandingToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView, so this ConstraintLayout must be a descendant
      // rather than rootView itself.
      id = R.id.csLayoutToolbar;
      ConstraintLayout toolbarLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.customLandingListMySavePlacesLayout;
      // Cast to the custom layout class; a view of another class under this id raises
      // ClassCastException.
      CustomLandingListMySavePlacesLayout savePlacesLayout =
          (CustomLandingListMySavePlacesLayout) ViewBindings.findChildViewById(rootView, id);
      if (savePlacesLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.llMyPlace;
      LinearLayout myPlaceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myPlaceLayout == null) {
        break missingId;
      }

      // This is the androidx appcompat Toolbar, not android.widget.Toolbar, so the view under this
      // id must be that class or a subclass.
      id = R.id.toolbarLanding;
      Toolbar landingToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (landingToolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarLocation;
      TextView toolbarLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLocation == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is passed uncast, unlike the ConstraintLayout-rooted bindings, so any View type
      // works as the root.
      return new LandingToolbarBinding(rootView, toolbarLayout, savePlacesLayout, backImage,
          backLayout, myPlaceLayout, landingToolbar, toolbarLocation, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
