/*
 * Binds the gradient_switch_view layout: a name text, a SwitchCompat and a bottom text under a
 * root LinearLayout. inflate inflates it detached, optionally adds it to parent, and calls bind.
 * bind looks the three views up in a fixed order and throws on the first one that is missing. A
 * found view is cast to its declared type by the assignment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

/** View binding of gradient_switch_view (CustomGradientSwitchView: a name, its switch and the text below). */
public final class MartDisplay implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final SwitchCompat swToggleSwitch;
  @NonNull
  public final TextView tvBottomText;

  private MartDisplay(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull SwitchCompat swToggleSwitch, @NonNull TextView tvBottomText) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.swToggleSwitch = swToggleSwitch;
    this.tvBottomText = tvBottomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MartDisplay inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If attachToParent is true, parent must be non-null before
    // addView.
    View root = inflater.inflate(R.layout.gradient_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MartDisplay bind(@NonNull View rootView) {
    // id moves forward with each lookup. For example, if tvName and the switch are found but
    // tvBottomText is not, id holds R.id.tvBottomText when the throw runs.
    int id = R.id.tvName;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName != null) {
      id = R.id.swToggleSwitch;
      SwitchCompat swToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swToggleSwitch != null) {
        id = R.id.tvBottomText;
        TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomText != null) {
          // This is reached only when all three lookups succeed.
          return new MartDisplay((LinearLayout) rootView, tvName, swToggleSwitch, tvBottomText);
        }
      }
    }
    // Reached only on a failed lookup; the message names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
