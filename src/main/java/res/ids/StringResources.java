package res.ids;

/**
 * String ids for the mappers and views that import them here. The error texts are the ones
 * app.mvp.ConsentStringIds names (GENERIC_TITLE: ui_data_oops, …); J to N are the modifier texts
 * BasketMapper2 formats (J: modifierItemPrice, K: modifierSelectExactly, L: modifierSelectRange,
 * M: modifierSelectUpTo, N: modifierSelectOne); the no-internet popup of the common base fragment uses the
 * app's network-lost, error-description and ok strings; the others name the string of the same name.
 */
public final class StringResources {
    public static final int GENERIC_TITLE = R.string.ui_data_oops;
    public static final int GENERIC_MESSAGE = R.string.something_went_wrong_error;
    public static final int NETWORK_MESSAGE = R.string.app_feature_unstable_network_advice;
    public static final int OK_BUTTON = R.string.ok;
    public static final int FAVORITE_ADD_ERROR = R.string.add_favorite_restaurant_error_msg;
    public static final int FAVORITE_REMOVE_ERROR = R.string.remove_favorite_restaurant_error_msg;
    public static final int FAVORITE_ADD_ERROR_MART_OTA = R.string.add_favorite_mart_ota_error_msg;
    public static final int FAVORITE_REMOVE_ERROR_MART = R.string.remove_favorite_mart_error_msg;
    public static final int J = R.string.modifierItemPrice;
    public static final int K = R.string.modifierSelectExactly;
    public static final int L = R.string.modifierSelectRange;
    public static final int M = R.string.modifierSelectUpTo;
    public static final int N = R.string.modifierSelectOne;
    public static final int april = R.string.april;
    public static final int august = R.string.august;
    public static final int card_default_nickname = R.string.card_default_nickname;
    public static final int december = R.string.december;
    public static final int driver_duration_format = R.string.driver_duration_format;
    public static final int empty_placeholder = R.string.empty_placeholder;
    public static final int february = R.string.february;
    public static final int firstLabel = R.string.firstLabel;
    public static final int january = R.string.january;
    public static final int july = R.string.july;
    public static final int june = R.string.june;
    public static final int march = R.string.march;
    public static final int may = R.string.may;
    public static final int navFavorite = R.string.navFavorite;
    public static final int navHome = R.string.navHome;
    public static final int navMessage = R.string.navMessage;
    public static final int navOrder = R.string.navOrder;
    public static final int navProfile = R.string.navProfile;
    public static final int noInternetButton = R.string.ok;
    public static final int noInternetMessage = R.string.common_dialog_error_desc;
    public static final int noInternetTitle = R.string.network_lost;
    public static final int november = R.string.november;
    public static final int october = R.string.october;
    public static final int paywise_payment_name = R.string.paywise_payment_name;
    public static final int secondLabel = R.string.secondLabel;
    public static final int september = R.string.september;
}
