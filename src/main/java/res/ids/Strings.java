package res.ids;

import th.in.robinhood.R;

/**
 * String ids for the common base screens' dialogs. okay, the network and the location texts name
 * the app's strings of the same meaning; the camera and gallery texts have no string of their own
 * in res yet and use the generic allow-permission popup texts.
 */
public final class Strings {
    public static final int okay = R.string.ok;
    public static final int networkErrorTitle = R.string.network_lost;
    public static final int networkError = R.string.common_dialog_error_desc;
    public static final int forceAllowLocationTitle = R.string.landing_popup_allow_location_title;
    public static final int forceAllowLocationDetail = R.string.landing_popup_allow_location_message;
    public static final int forceAllowCameraTitle = R.string.save_place_allow_permission_title;
    public static final int forceAllowCameraDetail = R.string.save_place_allow_permission_message;
    public static final int forceAllowGalleryTitle = R.string.save_place_allow_permission_title;
    public static final int forceAllowGalleryDetail = R.string.save_place_allow_permission_message;
}
