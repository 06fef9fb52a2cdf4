/*
 * Binds a bottom-sheet layout whose root is a CoordinatorLayout holding an EditText and a
 * TitleView-style TextView. inflate builds the tree and passes it to bind, which looks up the two
 * children in order and either returns a binding or throws, naming the first missing id.
 */
package app.basket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.basket.R;

public final class BottomSheetBasketNoteBinding {
  /**
   * Refers to the same object as rootView, since bind casts the root and passes it for both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  private final CoordinatorLayout rootView;

  private BottomSheetBasketNoteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText etNote, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.coordinatorLayout = coordinatorLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBasketNoteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attaching happens by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_basket_note_mart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBasketNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first sets id, so a break reports the view that failed, and the note field is
      // checked before the title.
      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      // The root itself serves as this field; a root that is not a CoordinatorLayout fails with
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomSheetBasketNoteBinding((CoordinatorLayout) rootView, etNote,
          coordinatorLayout, tvTitle);
    }
    // Reached only through a break; the resource name of the stored id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
