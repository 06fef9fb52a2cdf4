/*
 * Wraps the simple_outline_edittext layout as typed references to its root ConstraintLayout, input
 * card, EditText, start and end icons, center guideline, title layout, and error and title texts.
 * inflate always inflates detached, adds the result to the parent itself when asked, and hands the
 * view to bind. bind looks up each child by id in a fixed order and either builds the holder or
 * throws for the first view it cannot find.
 */
package app.payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import th.in.robinhood.payment.R;

public final class SimpleOutlineEdittextBinding {
  /**
   * Holds the same view object as root; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView inputCard;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final LinearLayoutCompat titleLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private SimpleOutlineEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull CardView inputCard, @NonNull EditText input,
      @NonNull ImageView iconEnd, @NonNull ImageView iconStart, @NonNull Guideline centerLine,
      @NonNull LinearLayoutCompat titleLayout, @NonNull TextView errorText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.root = root;
    this.inputCard = inputCard;
    this.input = input;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.centerLine = centerLine;
    this.titleLayout = titleLayout;
    this.errorText = errorText;
    this.titleText = titleText;
  }

  @NonNull
  public static SimpleOutlineEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind sees the layout's own root. When
    // attachToParent is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.simple_outline_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleOutlineEdittextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // rootView must be a ConstraintLayout, or this cast throws ClassCastException before any
      // child lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in this order, so if several views are absent, only the first one here is
      // reported.
      id = R.id.cvInputText;
      CardView inputCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText input = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ivIconEnd;
      ImageView iconEnd = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.ivIconStart;
      ImageView iconStart = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = R.id.lineCenterTitle;
      Guideline centerLine = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayoutCompat titleLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field is then non-null.
      return new SimpleOutlineEdittextBinding((ConstraintLayout) rootView, root, inputCard, input,
          iconEnd, iconStart, centerLine, titleLayout, errorText, titleText);
    }
    // Reached only through a break, which skips the return; the caller gets a NullPointerException
    // carrying that name instead of a null result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
