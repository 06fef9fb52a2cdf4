/*
 * Binds a ConstraintLayout panel made of an image, a title, a description and a refresh button.
 * inflate creates it and passes it to bind. bind resolves the button, takes the root itself as the
 * layout field, then resolves the image and two texts, throwing with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

public final class StateLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button refreshButton;

  /**
   * Same object as rootView, obtained by cast rather than lookup; it is the public way to reach
   * the root here.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private StateLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button refreshButton,
      @NonNull ConstraintLayout layout, @NonNull ImageView photoImage,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.layout = layout;
    this.photoImage = photoImage;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @NonNull
  public static StateLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.btRefresh;
      Button refreshButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root is cast instead. Because this
      // follows the button lookup, a missing btRefresh is reported before a wrong root type causes
      // ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ivPhoto;
      ImageView photoImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // tvTitle is checked last, so with tvDescription and tvTitle both absent the error names
      // tvDescription.
      id = R.id.tvTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new StateLayoutBinding((ConstraintLayout) rootView, refreshButton, layout, photoImage,
          descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StateLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return this root; the addView below attaches it only on
    // request and throws if parent is null.
    View root = inflater.inflate(R.layout.custom_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
