/*
 * Binds a LinearLayout root holding an app bar, a scroll view, a map, a RecyclerView, and address
 * and phone rows with their icons and texts. inflate creates the tree with no parent, inflateInto
 * takes an optional parent and an attach flag, and both hand the root to bind. bind resolves
 * eleven children in a fixed order and builds the binding only when every one is present. The
 * first absent id ends the search and is reported by name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;

import th.in.robinhood.R;

public final class MerchantInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final ImageView pinMapIcon;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout shopPhoneLayout;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * The binding only holds the MapView reference; as with any MapView, the host must forward
   * lifecycle calls to it for the map to render.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView openHourList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView addressDetailText;

  @NonNull
  public final TextView shopPhoneText;

  private MerchantInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView phoneIcon,
      @NonNull ImageView pinIcon, @NonNull ImageView pinMapIcon,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout shopPhoneLayout,
      @NonNull AppBarLayout toolbarLayout, @NonNull MapView mapView,
      @NonNull RecyclerView openHourList, @NonNull NestedScrollView scrollView,
      @NonNull TextView addressDetailText, @NonNull TextView shopPhoneText) {
    this.rootView = rootView;
    this.phoneIcon = phoneIcon;
    this.pinIcon = pinIcon;
    this.pinMapIcon = pinMapIcon;
    this.addressLayout = addressLayout;
    this.shopPhoneLayout = shopPhoneLayout;
    this.toolbarLayout = toolbarLayout;
    this.mapView = mapView;
    this.openHourList = openHourList;
    this.scrollView = scrollView;
    this.addressDetailText = addressDetailText;
    this.shopPhoneText = shopPhoneText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantInfoBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // The eleven lookups run in field order, and each one sets id before searching. E.g. if
    // ivPinMap is absent, the eight lookups after it never run and the message names ivPinMap.
    missingId: {
      id = R.id.ivPhone;
      ImageView phoneIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView pinIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.ivPinMap;
      ImageView pinMapIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pinMapIcon == null) {
        break missingId;
      }

      id = R.id.llLayoutAddress;
      LinearLayout addressLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.llShopPhoneNo;
      LinearLayout shopPhoneLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shopPhoneLayout == null) {
        break missingId;
      }

      // The view under llToolbarLayout is cast to AppBarLayout, so the layout must declare it with
      // that class.
      id = R.id.llToolbarLayout;
      AppBarLayout toolbarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = (MapView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rvOpenHour;
      RecyclerView openHourList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (openHourList == null) {
        break missingId;
      }

      // This id is read from a different generated R class than the others; the lookup and the
      // error path treat it like any other id.
      id = com.appsflyer.R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView addressDetailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressDetailText == null) {
        break missingId;
      }

      id = R.id.tvShopPhoneNo;
      TextView shopPhoneText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shopPhoneText == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, so a wrong root type is noticed only after all
      // eleven children were found.
      return new MerchantInfoBinding((LinearLayout) rootView, phoneIcon, pinIcon, pinMapIcon,
          addressLayout, shopPhoneLayout, toolbarLayout, mapView, openHourList, scrollView,
          addressDetailText, shopPhoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MerchantInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root gets no parent layout params and is returned unattached
    // for the caller to place.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static MerchantInfoBinding inflateInto(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps inflate's return value as the root itself. The manual addView
    // attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_merchant_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
