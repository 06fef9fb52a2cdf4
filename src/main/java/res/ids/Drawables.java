/*
 * Collects drawable ids as static int fields, each aliasing one R.drawable entry, so views and
 * mappers can read an icon or background by a short name. Nothing is computed, and more than one
 * field may point at related drawables of one widget.
 */
package res.ids;

import th.in.robinhood.R;

/**
 * Drawable ids for the common base activity (the toolbar's up indicator).
 */
public final class Drawables {
    public static final int homeIndicator = R.drawable.ic_common_arrow_left_gray;
    /**
     * From here on, the order-status, payment-brand, card-brand and driver-not-found fields keep
     * their drawable's own name.
     */
    public static final int ic_order_status_default = R.drawable.ic_order_status_default;
    public static final int ic_paywise = R.drawable.ic_paywise;
    public static final int ic_card_mastercard = R.drawable.ic_card_mastercard;
    public static final int ic_card_jcb = R.drawable.ic_card_jcb;
    public static final int ic_card_default = R.drawable.ic_card_default;
    public static final int ic_driver_not_found = R.drawable.ic_driver_not_found;
    /** CustomCommonOutlineEditTextWithOutTitle's outline (plain and error) and its end icons. */
    public static final int bgOutline = R.drawable.txt_rounded_edit_text_default_state;
    /**
     * The outline field names differ from their drawables: bgOutline is the default-state drawable
     * and bgOutlineError the error-state one.
     */
    public static final int bgOutlineError = R.drawable.txt_rounded_edit_text_error_state;
    public static final int icError = R.drawable.outline_input_icon_error;
    public static final int icClear = R.drawable.outline_input_icon_enable;
}
