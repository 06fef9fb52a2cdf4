/*
 * Inflates or binds the outline edit text layout and exposes its nine child views as final fields.
 * inflate always inflates detached, attaches by hand if asked, and then hands the root to bind.
 * bind looks up every id and fails at once when one is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

/**
 * View binding for R.layout.custom_outline_edit_text, the inside of
 * th.co.selrira.view.custom.edittext.CustomOutlineEditText (written from that caller: the views it
 * reads, under their ids).
 */
public final class CustomOutlineEditTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout csEditTextLayout;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final ImageView ivIconEnd;

  @NonNull
  public final ImageView ivIconStart;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  private CustomOutlineEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout csEditTextLayout, @NonNull EditText edtInput,
      @NonNull FrameLayout flBackground, @NonNull ImageView ivIconEnd,
      @NonNull ImageView ivIconStart, @NonNull LinearLayout llTitleLayout,
      @NonNull TextView tvDetail, @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csEditTextLayout = csEditTextLayout;
    this.edtInput = edtInput;
    this.flBackground = flBackground;
    this.ivIconEnd = ivIconEnd;
    this.ivIconStart = ivIconStart;
    this.llTitleLayout = llTitleLayout;
    this.tvDetail = tvDetail;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomOutlineEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent, so
    // bind receives the LinearLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_outline_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOutlineEditTextBinding bind(@NonNull View rootView) {
    // This order fixes each view's index: the constructor call below reads index 0 as the
    // ConstraintLayout through index 8 as tvTitle, so both lists must change together.
    int[] ids = {R.id.csEditTextLayout, R.id.edtInput, R.id.flBackground, R.id.ivIconEnd,
        R.id.ivIconStart, R.id.llTitleLayout, R.id.tvDetail, R.id.tvError, R.id.tvTitle};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches rootView's descendants, and a null means the layout lacks that
      // id.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        // The message names the missing id's resource, so a layout edit that drops a view fails
        // when binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root itself must be a LinearLayout, and a view of another type under a listed id throws
    // ClassCastException here.
    return new CustomOutlineEditTextBinding((LinearLayout) rootView, (ConstraintLayout) views[0],
        (EditText) views[1], (FrameLayout) views[2], (ImageView) views[3], (ImageView) views[4],
        (LinearLayout) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8]);
  }
}
