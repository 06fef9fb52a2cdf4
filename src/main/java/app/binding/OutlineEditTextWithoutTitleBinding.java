/*
 * Wraps the outline_edittext_without_title layout and its four views. inflate inflates it
 * detached, adds it to parent if asked, and passes the root straight to the constructor. The
 * constructor looks each view up with findViewById. There is no bind and no check, so an id that
 * is not found leaves its field null. The root must be a LinearLayout or the cast throws.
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

import th.in.robinhood.R;

/**
 * View binding for R.layout.outline_edittext_without_title, the inside of
 * th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditTextWithOutTitle (absent; written
 * from that caller: the four views it reads, under their names).
 */
public final class OutlineEditTextWithoutTitleBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ConstraintLayout lyInput;
  @NonNull public final EditText etInput;
  @NonNull public final ImageView ivIconEnd;
  @NonNull public final TextView tvError;

  private OutlineEditTextWithoutTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the root and its whole subtree and returns the first match, so
    // duplicate ids resolve to the first one found.
    this.lyInput = rootView.findViewById(R.id.lyInput);
    this.etInput = rootView.findViewById(R.id.etInput);
    this.ivIconEnd = rootView.findViewById(R.id.ivIconEnd);
    this.tvError = rootView.findViewById(R.id.tvError);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutlineEditTextWithoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.outline_edittext_without_title, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return new OutlineEditTextWithoutTitleBinding((LinearLayout) root);
  }
}
