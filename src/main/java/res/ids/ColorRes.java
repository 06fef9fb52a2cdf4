package res.ids;

import th.in.robinhood.R;

/**
 * Colour ids the custom views name by purpose. The gradient runs from the primary pink to the
 * primary purple, as in the other CustomGradientTextView (th.co.selrira.view.custom).
 */
public final class ColorRes {
    public static final int gradientStart = R.color.primary_pink;
    public static final int gradientEnd = R.color.primary_purple;
    public static final int defaultTextColor = R.color.primary_default_text;
    /** The card behind CustomLoadingAnimationWithBackground's animation when the layout sets no colour. */
    public static final int loadingBackground = R.color.loading_background;
    /** TitleBannerView's box and title when not highlighted. */
    public static final int bannerBackground = R.color.banner_background;
    public static final int bannerTitleText = R.color.banner_title_text;
    /** The bottom navigation bar's selected and unselected tab. */
    public static final int selected = R.color.primary_purple;
    public static final int unselected = R.color.gray_inactive;
    /** CustomCommonOutlineEditTextWithOutTitle's text when enabled and when disabled. */
    public static final int textEnabled = R.color.color_tertiary_2_tint_ink_ink_900;
    public static final int textDisabled = R.color.gray_inactive;
    /** CustomCommonCountItemView's count, in the same gradient. */
    public static final int colorMainStart = R.color.primary_pink;
    public static final int colorMainEnd = R.color.primary_purple;
}
