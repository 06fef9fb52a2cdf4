/*
 * Inflates the language bottom sheet and keeps its root and three views, which are looked up by id
 * once, when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.setting.R;

/** View binding for bottom_sheet_language (the language chooser; the generated class is not in the tree). */
public final class LanguageBottomSheetBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final CustomGradientTextView swThai;
  @NonNull public final CustomGradientTextView swEng;
  @NonNull public final TextView tvNext;

  private LanguageBottomSheetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.swThai = rootView.findViewById(R.id.swThai);
    this.swEng = rootView.findViewById(R.id.swEng);
    this.tvNext = rootView.findViewById(R.id.tvNext);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // getRoot fulfils ViewBinding, so generic binding code can reach the sheet's root.
    return rootView;
  }

  @NonNull
  public static LanguageBottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the layout's own root, which the
    // cast below requires to be a LinearLayout. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_language, parent, false);
    if (attachToParent) parent.addView(root);
    return new LanguageBottomSheetBinding((LinearLayout) root);
  }
}
