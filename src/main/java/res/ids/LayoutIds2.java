/*
 * Maps short names to layout ids, each field aliasing one R.layout entry, so the binding classes
 * and the data-binding mapper can name a layout without importing R. Some fields are second names
 * for a layout another field already holds. Nothing is computed, so adding a layout only means
 * adding one more alias.
 */
package res.ids;

import th.in.robinhood.R;

/**
 * Layout ids for the binding classes in app.binding and the common data-binding mapper. Each
 * names the layout its binding class is generated from (CardRadioItemBinding: card_radio_item);
 * CLoadingLayout is the paginated list's footer, item_common_pagination_list_footer.
 */
public final class LayoutIds2 {
    public static final int activity_detail = R.layout.activity_detail;
    public static final int bottom_sheet_common_dialog = R.layout.bottom_sheet_common_dialog;
    public static final int card = R.layout.card;
    public static final int cardRadioItem = R.layout.card_radio_item;
    /**
     * Points at the same layout as item_common_pagination_list_footer below, so both names yield
     * one id and can be used interchangeably.
     */
    public static final int CLoadingLayout = R.layout.item_common_pagination_list_footer;
    public static final int cookieCutter = R.layout.cookie_cutter;
    public static final int custom_common_outline_edittext_with_out_title = R.layout.custom_common_outline_edittext_with_out_title;
    public static final int footer = R.layout.footer;
    public static final int fragment_search = R.layout.fragment_search;
    public static final int gradientButton = R.layout.gradient_button;
    public static final int gradientButtonSection = R.layout.gradient_button_section;
    public static final int gradientHeader = R.layout.gradient_header;
    /**
     * The field and layout names differ here: gradientTextLayout is the gradient_text layout.
     */
    public static final int gradientTextLayout = R.layout.gradient_text;
    public static final int image = R.layout.image;
    public static final int imageGradient = R.layout.image_gradient;
    public static final int item_avatar = R.layout.item_avatar;
    /**
     * Holds the same id as CLoadingLayout; changing one of them without the other would make the
     * two names disagree.
     */
    public static final int item_common_pagination_list_footer = R.layout.item_common_pagination_list_footer;
    public static final int item_header = R.layout.item_header;
    public static final int item_icon = R.layout.item_icon;
    public static final int item_photo = R.layout.item_photo;
    public static final int item_search = R.layout.item_search;
    public static final int lottie = R.layout.lottie;
    public static final int player = R.layout.player;
    /**
     * Shares its id with bottom_sheet_common_dialog, so screen and that field inflate the same
     * bottom-sheet layout.
     */
    public static final int screen = R.layout.bottom_sheet_common_dialog;
    public static final int threeTextSection = R.layout.three_text_section;
}
