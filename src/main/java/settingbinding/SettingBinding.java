/*
 * Binds the activity_setting layout: inflate builds the view tree, and the binding keeps its root
 * and the container frame. Callers then use getRoot as the content view and place screens into
 * container.
 */
package settingbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import th.in.robinhood.setting.R;

/** View binding for activity_setting (the settings screen; the generated class is not in the tree). */
public final class SettingBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final FrameLayout container;

  private SettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached to one. Inflate requires the
    // layout's root to be a LinearLayout and to contain a view with the id container.
    View root = inflater.inflate(R.layout.activity_setting, null, false);
    return new SettingBinding((LinearLayout) root, root.findViewById(R.id.container));
  }
}
