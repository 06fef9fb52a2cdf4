/*
 * Binds the outline_input layout's nine views under a root LinearLayout. inflate inflates it
 * detached, optionally adds it to parent, and calls bind. bind looks up each id in a fixed order,
 * throws on the first one missing, and passes the views to the private constructor. The
 * constructor casts each slot by position into its typed field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

/**
 * View binding for R.layout.outline_input, the inside of
 * th.co.selrira.common.view.custom.edittext.CustomTextInputEditText (written from that caller:
 * the views it reads, under their ids).
 */
public final class OutlineInputBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout csLayoutEditText;

  @NonNull
  public final View vOutline;

  @NonNull
  public final View vOutlineWhiteLine;

  @NonNull
  public final View vOutlineSecondaryLightLine;

  @NonNull
  public final ImageView ivIconStart;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView ivIconEnd;

  @NonNull
  public final TextView tvError;

  /**
   * Position i here matches ids[i] in bind, so v[2] is vOutline and v[6] is the EditText.
   * Reordering the id list without changing these lines swaps fields or fails a cast.
   */
  private OutlineInputBinding(@NonNull LinearLayout rootView, @NonNull View[] v) {
    this.rootView = rootView;
    this.tvTitle = (TextView) v[0];
    this.csLayoutEditText = (ConstraintLayout) v[1];
    this.vOutline = v[2];
    this.vOutlineWhiteLine = v[3];
    this.vOutlineSecondaryLightLine = v[4];
    this.ivIconStart = (ImageView) v[5];
    this.edtInput = (EditText) v[6];
    this.ivIconEnd = (ImageView) v[7];
    this.tvError = (TextView) v[8];
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If attachToParent is true, parent must be non-null before
    // addView.
    View root = inflater.inflate(R.layout.outline_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutlineInputBinding bind(@NonNull View rootView) {
    // This order is the slot order the constructor reads.
    int[] ids = {R.id.tvTitle, R.id.csLayoutEditText, R.id.vOutline,
        R.id.vOutlineWhiteLine, R.id.vOutlineSecondaryLightLine, R.id.ivIconStart, R.id.edtInput,
        R.id.ivIconEnd, R.id.tvError};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first null ends the loop. For example, if vOutline is missing, the message names its
      // resource name and the ids after it go unchecked.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // If the root is not a LinearLayout, the cast throws ClassCastException.
    return new OutlineInputBinding((LinearLayout) rootView, views);
  }
}
