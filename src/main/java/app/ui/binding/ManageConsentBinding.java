/*
 * Binds the fragment_my_manage_consent layout: a RecyclerView for the consent list, plus an
 * error-state group made of a ConstraintLayout, an icon, and header and message texts. Both
 * inflate overloads funnel into bind. bind checks the five child ids in order and constructs the
 * object only when all are present, so the list and the error views are available together for the
 * caller to show or hide.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class ManageConsentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorStateLayout;

  @NonNull
  public final ImageView errorStateIcon;

  @NonNull
  public final RecyclerView consentInfoList;

  @NonNull
  public final TextView errorStateHeaderText;

  @NonNull
  public final TextView errorStateMessageText;

  private ManageConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorStateLayout, @NonNull ImageView errorStateIcon,
      @NonNull RecyclerView consentInfoList, @NonNull TextView errorStateHeaderText,
      @NonNull TextView errorStateMessageText) {
    this.rootView = rootView;
    this.errorStateLayout = errorStateLayout;
    this.errorStateIcon = errorStateIcon;
    this.consentInfoList = consentInfoList;
    this.errorStateHeaderText = errorStateHeaderText;
    this.errorStateMessageText = errorStateMessageText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageConsentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because false is fixed here. Attaching happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_manage_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageConsentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its resource name is reported below.
    int id;
    missingId: {
      // Lookup order is error layout, icon, list, header, then message. If both the list and the
      // header were missing, only the list's id would be named.
      id = R.id.csLayoutErrorState;
      ConstraintLayout errorStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorStateLayout == null) {
        break missingId;
      }

      id = R.id.ivErrorState;
      ImageView errorStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorStateIcon == null) {
        break missingId;
      }

      id = R.id.rvConsentInfoList;
      RecyclerView consentInfoList = ViewBindings.findChildViewById(rootView, id);
      if (consentInfoList == null) {
        break missingId;
      }

      id = R.id.tvErrorStateHeader;
      TextView errorStateHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (errorStateHeaderText == null) {
        break missingId;
      }

      id = R.id.tvErrorStateMessage;
      TextView errorStateMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorStateMessageText == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup has succeeded, so a wrongly typed root fails
      // with ClassCastException only once all children are confirmed.
      return new ManageConsentBinding((ConstraintLayout) rootView, errorStateLayout, errorStateIcon,
          consentInfoList, errorStateHeaderText, errorStateMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
