/*
 * Wraps the item_ota_my_activity row layout in a holder of typed view references. inflate builds
 * the view tree and passes it to bind. bind looks up the eight children by id one after another,
 * returning the holder only when every one exists and otherwise throwing with the name of the
 * first absent id. Callers reach the root through getRoot and each child through its public final
 * field.
 */
package app.order.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.order.R;

public final class ItemOtaMyActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMyActivityStatus;

  @NonNull
  public final TextView tvActivityBookingId;

  @NonNull
  public final TextView tvActivityDate;

  /**
   * Typed as CustomGradientTextView, so the layout element for this id must be that class or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomGradientTextView tvActivityStatus;

  @NonNull
  public final TextView tvActivitySupplierName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitleActivityName;

  @NonNull
  public final View vwSeparator;

  private ItemOtaMyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMyActivityStatus, @NonNull TextView tvActivityBookingId,
      @NonNull TextView tvActivityDate, @NonNull CustomGradientTextView tvActivityStatus,
      @NonNull TextView tvActivitySupplierName, @NonNull TextView tvPrice,
      @NonNull TextView tvTitleActivityName, @NonNull View vwSeparator) {
    this.rootView = rootView;
    this.ivMyActivityStatus = ivMyActivityStatus;
    this.tvActivityBookingId = tvActivityBookingId;
    this.tvActivityDate = tvActivityDate;
    this.tvActivityStatus = tvActivityStatus;
    this.tvActivitySupplierName = tvActivitySupplierName;
    this.tvPrice = tvPrice;
    this.tvTitleActivityName = tvTitleActivityName;
    this.vwSeparator = vwSeparator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtaMyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_ota_my_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtaMyActivityBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports the id last looked up.
    int id;
    // The labeled block lets each failed lookup exit to the shared error path below while id
    // records which lookup failed. For example, if tvActivityDate is missing, the message reports
    // that id and the later lookups never run.
    missingId: {
      id = R.id.ivMyActivityStatus;
      ImageView ivMyActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMyActivityStatus == null) {
        break missingId;
      }

      id = R.id.tvActivityBookingId;
      TextView tvActivityBookingId = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityBookingId == null) {
        break missingId;
      }

      id = R.id.tvActivityDate;
      TextView tvActivityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDate == null) {
        break missingId;
      }

      id = R.id.tvActivityStatus;
      CustomGradientTextView tvActivityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityStatus == null) {
        break missingId;
      }

      id = R.id.tvActivitySupplierName;
      TextView tvActivitySupplierName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySupplierName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitleActivityName;
      TextView tvTitleActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActivityName == null) {
        break missingId;
      }

      id = R.id.vwSeparator;
      View vwSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vwSeparator == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's root element must be a ConstraintLayout.
      return new ItemOtaMyActivityBinding((ConstraintLayout) rootView, ivMyActivityStatus,
          tvActivityBookingId, tvActivityDate, tvActivityStatus, tvActivitySupplierName, tvPrice,
          tvTitleActivityName, vwSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null was dereferenced, so callers
    // handling missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
