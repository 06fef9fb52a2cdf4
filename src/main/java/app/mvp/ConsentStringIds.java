/*
 * Keeps string resource ids in public static final int fields, so Java and Kotlin callers in
 * app.mvp can reach them through one class. Each field copies the int of the R.string field with
 * the same name, so any field can be passed wherever a string resource id is taken, such as
 * getString or setText. The class has only fields, so there is no call order and no shared mutable
 * state.
 */
package app.mvp;

/**
 * String ids for the mappers and presenters that import them here; each names the string of the
 * same name (R here is the app's R, which aapt also writes for this package).
 */
public final class ConsentStringIds {
    /**
     * The fields run in ASCII order of their names, so an uppercase letter comes before an
     * underscore: orderProcessButton precedes order_info_error_head.
     */
    public static final int add_favorite_restaurant_error_msg = R.string.add_favorite_restaurant_error_msg;
    public static final int app_feature_unstable_network_advice = R.string.app_feature_unstable_network_advice;
    public static final int cash_payment_method = R.string.cash_payment_method;
    /**
     * Several ids come as a header-and-body pair under one prefix, as here and in errorHeader with
     * errorDescription and order_info_error_head with order_info_error_msg.
     */
    public static final int consent_status_description = R.string.consent_status_description;
    public static final int consent_status_header = R.string.consent_status_header;
    public static final int contact_number = R.string.contact_number;
    /**
     * The email ids end in Expired, Invalid and Locked, plus a ResendCountdown id, and the mobile
     * ids further down use the same four endings.
     */
    public static final int emailOtpExpired = R.string.emailOtpExpired;
    public static final int emailOtpInvalid = R.string.emailOtpInvalid;
    public static final int emailOtpLocked = R.string.emailOtpLocked;
    public static final int emailResendCountdown = R.string.emailResendCountdown;
    public static final int errorCode1899Description = R.string.errorCode1899Description;
    public static final int errorCode1899Header = R.string.errorCode1899Header;
    public static final int errorDescription = R.string.errorDescription;
    public static final int errorHeader = R.string.errorHeader;
    /**
     * Here the pair is named msg and title rather than header and description.
     */
    public static final int finding_order_error_msg = R.string.finding_order_error_msg;
    public static final int finding_order_error_title = R.string.finding_order_error_title;
    /**
     * The four ids ending in _discount are spread through the list only because of the name
     * ordering.
     */
    public static final int kbank_discount = R.string.kbank_discount;
    public static final int mobileOtpExpired = R.string.mobileOtpExpired;
    public static final int mobileOtpInvalid = R.string.mobileOtpInvalid;
    public static final int mobileOtpLocked = R.string.mobileOtpLocked;
    public static final int mobileResendCountdown = R.string.mobileResendCountdown;
    public static final int modifierItemPrice = R.string.modifierItemPrice;
    /**
     * The four modifierSelect ids differ only in their last word: Exactly, One, Range and UpTo.
     */
    public static final int modifierSelectExactly = R.string.modifierSelectExactly;
    public static final int modifierSelectOne = R.string.modifierSelectOne;
    public static final int modifierSelectRange = R.string.modifierSelectRange;
    public static final int modifierSelectUpTo = R.string.modifierSelectUpTo;
    public static final int msg_driver_status_arriving = R.string.msg_driver_status_arriving;
    public static final int ok = R.string.ok;
    public static final int orderProcessButton = R.string.orderProcessButton;
    public static final int order_info_error_head = R.string.order_info_error_head;
    public static final int order_info_error_msg = R.string.order_info_error_msg;
    public static final int paywise_discount = R.string.paywise_discount;
    public static final int remove_favorite_restaurant_error_msg = R.string.remove_favorite_restaurant_error_msg;
    public static final int shppay_discount = R.string.shppay_discount;
    public static final int something_went_wrong_error = R.string.something_went_wrong_error;
    public static final int titleDefault = R.string.titleDefault;
    public static final int titleEditMenu = R.string.titleEditMenu;
    public static final int titleEmpty = R.string.titleEmpty;
    public static final int truemoney_discount = R.string.truemoney_discount;
    public static final int ui_data_oops = R.string.ui_data_oops;
}
