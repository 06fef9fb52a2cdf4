/*
 * Binds activity_main_landing_fire_store: a ConstraintLayout root holding a send button, a key
 * text field, a seek bar and an order status text view. inflate creates the view tree and
 * delegates to bind. bind looks up the four children in order and returns them together, or throws
 * a NullPointerException naming the first missing one.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.features.landing.R;

public final class ActivityMainLandingFireStoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSend;

  @NonNull
  public final EditText etSendKey;

  @NonNull
  public final SeekBar sbStatusBar;

  @NonNull
  public final TextView tvOrderStatus;

  private ActivityMainLandingFireStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSend, @NonNull EditText etSendKey, @NonNull SeekBar sbStatusBar,
      @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etSendKey = etSendKey;
    this.sbStatusBar = sbStatusBar;
    this.tvOrderStatus = tvOrderStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLandingFireStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params and is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLandingFireStoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params; attaching, when asked, is
    // done separately by addView.
    View root = inflater.inflate(R.layout.activity_main_landing_fire_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLandingFireStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below; lookups after it never run, so
    // only the first missing id is reported.
    missingId: {
      id = R.id.btSend;
      Button btSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.etSendKey;
      EditText etSendKey = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSendKey == null) {
        break missingId;
      }

      id = R.id.sbStatusBar;
      SeekBar sbStatusBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbStatusBar == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // ClassCastException results if the root view passed to bind is not a ConstraintLayout.
      return new ActivityMainLandingFireStoreBinding((ConstraintLayout) rootView, btSend, etSendKey,
          sbStatusBar, tvOrderStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
