/*
 * Holds typed references to the views of the save delivery point layout: a save button, a
 * default-address checkbox, name and description fields, map and location icons, three
 * ConstraintLayout sections and an AppBarLayout. The inflate overloads build the tree and pass its
 * root to bind, which checks eleven ids in field order and returns an instance only when all of
 * them resolve. The first missing id ends the lookups and is named in a NullPointerException. A
 * root that is not a ConstraintLayout fails with ClassCastException, but only after every lookup
 * has passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import th.co.selrira.view.custom.edittext.CustomOutlineDescriptionEditText;
import th.co.selrira.view.custom.edittext.CustomOutlineEditText;
import th.in.robinhood.R;

public final class ActivitySaveDeliveryPointBinding {
  /**
   * The same object bind received, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSaveAddress;

  @NonNull
  public final CheckBox cbSaveDefaultAddress;

  @NonNull
  public final ConstraintLayout csLayoutAddress;

  @NonNull
  public final ConstraintLayout csLayoutDetail;

  @NonNull
  public final ConstraintLayout csLayoutMap;

  /**
   * edAddressDescription and edName use two different custom edit text classes, so each id must
   * hold a view of its own class, or a subclass of it, for bind's cast to pass.
   */
  @NonNull
  public final CustomOutlineDescriptionEditText edAddressDescription;

  @NonNull
  public final CustomOutlineEditText edName;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivPinMap;

  /**
   * Typed as AppBarLayout, so bind casts the view at this id to that class.
   */
  @NonNull
  public final AppBarLayout llToolbarLayout;

  /**
   * Private, so every instance comes from bind, with all eleven views already checked for null.
   */
  private ActivitySaveDeliveryPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btSaveAddress, @NonNull CheckBox cbSaveDefaultAddress,
      @NonNull ConstraintLayout csLayoutAddress, @NonNull ConstraintLayout csLayoutDetail,
      @NonNull ConstraintLayout csLayoutMap,
      @NonNull CustomOutlineDescriptionEditText edAddressDescription,
      @NonNull CustomOutlineEditText edName, @NonNull ImageView ivCurrentLocation,
      @NonNull ImageView ivMap, @NonNull ImageView ivPinMap,
      @NonNull AppBarLayout llToolbarLayout) {
    this.rootView = rootView;
    this.btSaveAddress = btSaveAddress;
    this.cbSaveDefaultAddress = cbSaveDefaultAddress;
    this.csLayoutAddress = csLayoutAddress;
    this.csLayoutDetail = csLayoutDetail;
    this.csLayoutMap = csLayoutMap;
    this.edAddressDescription = edAddressDescription;
    this.edName = edName;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivMap = ivMap;
    this.ivPinMap = ivPinMap;
    this.llToolbarLayout = llToolbarLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveDeliveryPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveDeliveryPointBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. When
    // attachToParent is true, addView adds the root instead, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_save_delivery_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveDeliveryPointBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this labelled block with id set to the id that failed, which skips
    // the return.
    missingId: {
      id = R.id.btSaveAddress;
      Button btSaveAddress = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btSaveAddress == null) {
        break missingId;
      }

      id = R.id.cbSaveDefaultAddress;
      CheckBox cbSaveDefaultAddress = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cbSaveDefaultAddress == null) {
        break missingId;
      }

      id = R.id.csLayoutAddress;
      ConstraintLayout csLayoutAddress = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csLayoutAddress == null) {
        break missingId;
      }

      id = R.id.csLayoutDetail;
      ConstraintLayout csLayoutDetail = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csLayoutDetail == null) {
        break missingId;
      }

      id = R.id.csLayoutMap;
      ConstraintLayout csLayoutMap = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csLayoutMap == null) {
        break missingId;
      }

      id = R.id.edAddressDescription;
      CustomOutlineDescriptionEditText edAddressDescription =
          (CustomOutlineDescriptionEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edAddressDescription == null) {
        break missingId;
      }

      id = R.id.edName;
      CustomOutlineEditText edName = (CustomOutlineEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ivCurrentLocation;
      ImageView ivCurrentLocation = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivPinMap;
      ImageView ivPinMap = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPinMap == null) {
        break missingId;
      }

      id = R.id.llToolbarLayout;
      AppBarLayout llToolbarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llToolbarLayout == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed; the cast of the root happens here, after
      // them.
      return new ActivitySaveDeliveryPointBinding((ConstraintLayout) rootView, btSaveAddress,
          cbSaveDefaultAddress, csLayoutAddress, csLayoutDetail, csLayoutMap, edAddressDescription,
          edName, ivCurrentLocation, ivMap, ivPinMap, llToolbarLayout);
    }
    // For example, if edName is absent, the first six lookups pass, the break leaves id at the
    // edName id, and the message ends with a resource name in the form package:id/edName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
