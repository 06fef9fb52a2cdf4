/*
 * Binds a custom outline edit text layout: a title row, a detail text, the input field and an
 * error text inside a container. inflate creates the tree with the given parent for layout params,
 * attaches it only when asked, then calls bind. bind finds all six children under the root or
 * throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

/**
 * Fields are final and set only through bind, so every exposed view is non-null for the life of
 * the binding.
 */
public final class CustomDescriptionOutlineEdittextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csEditTextLayout;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final LinearLayoutCompat llTitleLayout;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the already-resolved views without checks.
   */
  private CustomDescriptionOutlineEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csEditTextLayout, @NonNull EditText edtInput,
      @NonNull LinearLayoutCompat llTitleLayout, @NonNull TextView tvDetail,
      @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csEditTextLayout = csEditTextLayout;
    this.edtInput = edtInput;
    this.llTitleLayout = llTitleLayout;
    this.tvDetail = tvDetail;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomDescriptionOutlineEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, since it would then return parent instead of this layout's
    // root; the explicit addView below covers attachToParent.
    View root = inflater.inflate(R.layout.custom_description_outline_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDescriptionOutlineEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csEditTextLayout;
      ConstraintLayout csEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (csEditTextLayout == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayoutCompat llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the children are looked up below it, not
      // including it.
      return new CustomDescriptionOutlineEdittextBinding((ConstraintLayout) rootView,
          csEditTextLayout, edtInput, llTitleLayout, tvDetail, tvError, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
