/*
 * Holds the nine views of the outline edit-text layout under a root LinearLayout. There are two
 * ways to build it. inflate and bind look up every id and throw if one is missing. The public
 * constructor that takes a DataBindingComponent uses find, which leaves a missing view null. Both
 * hand an array in IDS order to the private constructor, which casts each slot to its field's
 * type. It declares no variables or observed fields, so its data-binding hooks do nothing.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

/**
 * View binding for R.layout.custom_common_outline_edittext, the inside of
 * th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditText (written from that caller:
 * the views it reads, under their ids). The common module's data-binding mapper also builds it, for
 * custom_common_outline_edittext_with_out_title, so it is a ViewDataBinding with no expressions.
 */
public final class CustomCommonOutlineEdittextBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout csLayoutEditText;

  @NonNull
  public final View vOutlineBackground;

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
   * The component argument is not used, and a view that find does not locate leaves its field null
   * instead of throwing.
   */
  public CustomCommonOutlineEdittextBinding(DataBindingComponent component, @NonNull View root) {
    this((LinearLayout) root, find(root));
  }

  private CustomCommonOutlineEdittextBinding(@NonNull LinearLayout rootView, @NonNull View[] v) {
    // There is no binding component and there are zero observed local fields, which is why the
    // hooks below can all return false or do nothing.
    super((Object) null, rootView, 0);
    this.rootView = rootView;
    // Slots follow IDS order, from v[0] tvTitle through v[8] tvError. Reordering IDS or the array
    // in bind without changing these lines swaps fields or fails a cast.
    this.tvTitle = (TextView) v[0];
    this.csLayoutEditText = (ConstraintLayout) v[1];
    this.vOutlineBackground = v[2];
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
  public static CustomCommonOutlineEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind can check it before it joins parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_common_outline_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object value) { return false; }
  @Override protected void executeBindings() { }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() { }

  /**
   * This order must match the slot order the private constructor reads.
   */
  private static final int[] IDS = {R.id.tvTitle, R.id.csLayoutEditText, R.id.vOutlineBackground,
        R.id.vOutlineWhiteLine, R.id.vOutlineSecondaryLightLine, R.id.ivIconStart, R.id.edtInput,
        R.id.ivIconEnd, R.id.tvError};

  private static View[] find(View rootView) {
    View[] views = new View[IDS.length];
    // Unlike bind, this loop does not check for null; a missing id simply stays null in its slot.
    for (int i = 0; i < IDS.length; i++) views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
    return views;
  }

  @NonNull
  public static CustomCommonOutlineEdittextBinding bind(@NonNull View rootView) {
    // These are the same ids in the same order as IDS, so changing one list means changing the
    // other.
    int[] ids = {R.id.tvTitle, R.id.csLayoutEditText, R.id.vOutlineBackground,
        R.id.vOutlineWhiteLine, R.id.vOutlineSecondaryLightLine, R.id.ivIconStart, R.id.edtInput,
        R.id.ivIconEnd, R.id.tvError};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The message uses the id's full resource name. Only the first missing id is reported,
        // because the throw ends the loop.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // If the root is not a LinearLayout, the cast throws ClassCastException.
    return new CustomCommonOutlineEdittextBinding((LinearLayout) rootView, views);
  }
}
