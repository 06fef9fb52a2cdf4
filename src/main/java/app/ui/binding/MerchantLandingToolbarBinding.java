/*
 * Binds a toolbar block of the merchant landing screen to its six required children. bind is the
 * only entry point: it takes a view that is already inflated and searches it for the back icon,
 * container, favourite and share buttons, toolbar and title. The first child not found ends the
 * search with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

/**
 * No inflate or getRoot is declared, so instances come only from bind on an existing view tree.
 */
public final class MerchantLandingToolbarBinding {
    /**
     * Typed as plain View, so bind accepts any root type without a cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView navBackIcon;
    @NonNull
    public final ConstraintLayout toolbarContainer;
    @NonNull
    public final ImageButton favoriteButton;
    @NonNull
    public final ImageButton shareButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;

    private MerchantLandingToolbarBinding(@NonNull View rootView,
                                          @NonNull ImageView navBackIcon,
                                          @NonNull ConstraintLayout toolbarContainer,
                                          @NonNull ImageButton favoriteButton,
                                          @NonNull ImageButton shareButton,
                                          @NonNull Toolbar toolbar,
                                          @NonNull TextView titleText) {
        this.rootView = rootView;
        this.navBackIcon = navBackIcon;
        this.toolbarContainer = toolbarContainer;
        this.favoriteButton = favoriteButton;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    /**
     * No cast is applied to rootView, so bind can fail only on a missing child or on a child of
     * the wrong type.
     */
    @NonNull
    public static MerchantLandingToolbarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btNavBack;
            ImageView navBackIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (navBackIcon == null) {
                break missingId;
            }

            // A layout whose back icon exists but that lacks csToolbarMerchantLanding reports this
            // id, and the favourite and later lookups never run.
            id = R.id.csToolbarMerchantLanding;
            ConstraintLayout toolbarContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.ivFavorite;
            ImageButton favoriteButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageButton shareButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.merchantLandingToolbar;
            // This is the AppCompat Toolbar class, so a framework android.widget.Toolbar with this
            // id would throw ClassCastException.
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitleMerchantLanding;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new MerchantLandingToolbarBinding(rootView, navBackIcon, toolbarContainer,
                    favoriteButton, shareButton, toolbar, titleText);
        }
        // Reached only through a break, with id naming the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
