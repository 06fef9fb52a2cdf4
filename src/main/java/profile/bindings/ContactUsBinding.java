/*
 * Holds a typed reference to the RecyclerView in the contact-us activity layout, so callers need
 * not look it up themselves. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up rvContactUs under that root and throws a NullPointerException naming the id
 * if the view is missing.
 */
package profile.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import th.in.robinhood.profile.R;

public final class ContactUsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContactUs;

  private ContactUsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvContactUs) {
    this.rootView = rootView;
    this.rvContactUs = rvContactUs;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters; the view is then added
    // by hand, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early on a missing view, and the code after it reports
    // R.id.rvContactUs by name.
    missingId: {
      id = R.id.rvContactUs;
      RecyclerView rvContactUs = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvContactUs == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast even when the RecyclerView exists.
      return new ContactUsBinding((LinearLayout) rootView, rvContactUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
