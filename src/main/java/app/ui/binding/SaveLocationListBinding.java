/*
 * Holds typed references to the views of the saved location list: three ConstraintLayout sections,
 * a RecyclerView, an empty-list text view and a plain View. It offers only bind and no inflate
 * method, so callers inflate or obtain the tree themselves and pass its root in. bind looks up six
 * ids in order and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import th.in.robinhood.R;

public final class SaveLocationListBinding {
  /**
   * Typed as plain View and stored without a cast, so bind accepts a root of any view class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout csLayoutHeaderSaveAddress;

  @NonNull
  public final ConstraintLayout csLayoutSavePlace;

  @NonNull
  public final ConstraintLayout csLayoutTextTitle;

  @NonNull
  public final RecyclerView rvSaveLocationList;

  @NonNull
  public final TextView tvEmptyList;

  /**
   * Typed as View, so bind stores whatever view has this id without casting it.
   */
  @NonNull
  public final View view;

  private SaveLocationListBinding(@NonNull View rootView,
      @NonNull ConstraintLayout csLayoutHeaderSaveAddress,
      @NonNull ConstraintLayout csLayoutSavePlace, @NonNull ConstraintLayout csLayoutTextTitle,
      @NonNull RecyclerView rvSaveLocationList, @NonNull TextView tvEmptyList,
      @NonNull View view) {
    this.rootView = rootView;
    this.csLayoutHeaderSaveAddress = csLayoutHeaderSaveAddress;
    this.csLayoutSavePlace = csLayoutSavePlace;
    this.csLayoutTextTitle = csLayoutTextTitle;
    this.rvSaveLocationList = rvSaveLocationList;
    this.tvEmptyList = tvEmptyList;
    this.view = view;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveLocationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csLayoutHeaderSaveAddress;
      ConstraintLayout csLayoutHeaderSaveAddress =
          (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csLayoutHeaderSaveAddress == null) {
        break missingId;
      }

      id = R.id.csLayoutSavePlace;
      ConstraintLayout csLayoutSavePlace = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csLayoutSavePlace == null) {
        break missingId;
      }

      id = R.id.csLayoutTextTitle;
      ConstraintLayout csLayoutTextTitle = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csLayoutTextTitle == null) {
        break missingId;
      }

      id = R.id.rvSaveLocationList;
      RecyclerView rvSaveLocationList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvSaveLocationList == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.view;
      // There is no cast here, so the only check at this id is that some view exists.
      View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new SaveLocationListBinding(rootView, csLayoutHeaderSaveAddress, csLayoutSavePlace,
          csLayoutTextTitle, rvSaveLocationList, tvEmptyList, view);
    }
    // For example, if tvEmptyList is absent, the three sections and the RecyclerView pass. id then
    // holds the tvEmptyList id, and the message ends with a name in the form
    // package:id/tvEmptyList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
