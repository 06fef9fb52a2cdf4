/*
 * Binds the date-of-birth update layout: a next button, an outlined birth-date field, two images
 * and two text views. inflate turns the layout into a view tree and passes its root to bind. bind
 * finds each child by id in field order and builds the object only when all six exist; otherwise
 * it throws naming the first missing id.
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
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.edittext.CustomOutlineEditText;
import th.in.robinhood.R;

public final class DateOfBirthUpdateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btDobNext;

  @NonNull
  public final CustomOutlineEditText edDobBirthDate;

  @NonNull
  public final ImageView ivDobBg;

  @NonNull
  public final ImageView ivDobLogo;

  @NonNull
  public final TextView tvDobHeader;

  @NonNull
  public final TextView tvDobMessage;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private DateOfBirthUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btDobNext,
      @NonNull CustomOutlineEditText edDobBirthDate, @NonNull ImageView ivDobBg,
      @NonNull ImageView ivDobLogo, @NonNull TextView tvDobHeader, @NonNull TextView tvDobMessage) {
    this.rootView = rootView;
    this.btDobNext = btDobNext;
    this.edDobBirthDate = edDobBirthDate;
    this.ivDobBg = ivDobBg;
    this.ivDobLogo = ivDobLogo;
    this.tvDobHeader = tvDobHeader;
    this.tvDobMessage = tvDobMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateOfBirthUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateOfBirthUpdateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_date_of_birth_update, parent, false);
    // attachToParent true needs a non-null parent. The view is added only after inflation, so bind
    // always sees the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateOfBirthUpdateBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btDobNext;
      Button btDobNext = ViewBindings.findChildViewById(rootView, id);
      if (btDobNext == null) {
        break missingId;
      }

      id = R.id.edDobBirthDate;
      // The local's type fixes the cast: a view with this id that is not a CustomOutlineEditText
      // throws ClassCastException here instead of breaking out.
      CustomOutlineEditText edDobBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edDobBirthDate == null) {
        break missingId;
      }

      id = R.id.ivDobBg;
      ImageView ivDobBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDobBg == null) {
        break missingId;
      }

      id = R.id.ivDobLogo;
      ImageView ivDobLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDobLogo == null) {
        break missingId;
      }

      id = R.id.tvDobHeader;
      TextView tvDobHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDobHeader == null) {
        break missingId;
      }

      id = R.id.tvDobMessage;
      TextView tvDobMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDobMessage == null) {
        break missingId;
      }

      // The root is checked only by this cast, so the layout's root must be a ConstraintLayout.
      return new DateOfBirthUpdateBinding((ConstraintLayout) rootView, btDobNext, edDobBirthDate,
          ivDobBg, ivDobLogo, tvDobHeader, tvDobMessage);
    }
    // Only a break reaches this line, with id left at the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
