/*
 * Inflates the settings list layout and holds its root plus the language row and three
 * notification switches, each found by id when the binding is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import th.in.robinhood.setting.R;

/** View binding for fragment_setting (the settings list; the generated class is not in the tree). */
public final class SettingBinding2 implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout csLayoutSetting;
  @NonNull public final LinearLayout llLanguage;
  @NonNull public final ImageView ivFlag;
  @NonNull public final TextView tvLanguage;
  @NonNull public final SwitchCompat stSettingPush;
  @NonNull public final SwitchCompat stSettingSms;
  @NonNull public final SwitchCompat stSettingEmail;

  private SettingBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // csLayoutSetting is not looked up by id: it is the root itself, so both fields refer to one
    // LinearLayout.
    this.csLayoutSetting = rootView;
    this.llLanguage = rootView.findViewById(R.id.llLanguage);
    this.ivFlag = rootView.findViewById(R.id.ivFlag);
    this.tvLanguage = rootView.findViewById(R.id.tvLanguage);
    this.stSettingPush = rootView.findViewById(R.id.stSettingPush);
    this.stSettingSms = rootView.findViewById(R.id.stSettingSms);
    this.stSettingEmail = rootView.findViewById(R.id.stSettingEmail);
  }

  /**
   * Implements ViewBinding's getRoot and returns the same view as csLayoutSetting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the layout's own root, which the
    // constructor call casts to LinearLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) parent.addView(root);
    return new SettingBinding2((LinearLayout) root);
  }
}
