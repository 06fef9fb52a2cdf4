/*
 * Re-exports the custom views' styleable attribute arrays and the index fields that go with them.
 * A view passes an array to obtainStyledAttributes and then reads each value from the resulting
 * TypedArray by its index. Each index is a position within its own array only. Using it with a
 * different array reads the wrong attribute or goes out of range. Nothing is computed here: every
 * field aliases one R.styleable entry, so adding an attribute means adding its array entry and its
 * index here.
 */
package res.ids;

import th.in.robinhood.R;

/** The custom views' styleable arrays and attribute indexes (R.styleable) under the names the views read them by. */
public final class StyleableRes {
    /**
     * The DotsIndicator_ fields below are indexes into this array. They are only valid on a
     * TypedArray obtained with DotsIndicator.
     */
    public static final int[] DotsIndicator = R.styleable.DotsIndicator;
    public static final int DotsIndicator_dotCount = R.styleable.DotsIndicator_dotCount;
    public static final int DotsIndicator_selectedScale = R.styleable.DotsIndicator_selectedScale;
    public static final int DotsIndicator_selectedDotImage = R.styleable.DotsIndicator_selectedDotImage;
    public static final int DotsIndicator_unselectedDotImage = R.styleable.DotsIndicator_unselectedDotImage;
    public static final int DotsIndicator_firstSelectedImage = R.styleable.DotsIndicator_firstSelectedImage;
    public static final int DotsIndicator_firstUnselectedImage = R.styleable.DotsIndicator_firstUnselectedImage;
    public static final int DotsIndicator_dotWidth = R.styleable.DotsIndicator_dotWidth;
    public static final int DotsIndicator_dotHeight = R.styleable.DotsIndicator_dotHeight;
    public static final int DotsIndicator_selectedDotWidth = R.styleable.DotsIndicator_selectedDotWidth;
    public static final int DotsIndicator_selectedDotHeight = R.styleable.DotsIndicator_selectedDotHeight;
    public static final int DotsIndicator_dotMargin = R.styleable.DotsIndicator_dotMargin;

    /**
     * LargeIndicator has its own dotCount, selectedScale and dotMargin indexes. They may differ
     * from DotsIndicator's even where the attribute names match.
     */
    public static final int[] LargeIndicator = R.styleable.LargeIndicator;
    public static final int LargeIndicator_dotCount = R.styleable.LargeIndicator_dotCount;
    public static final int LargeIndicator_selectedScale = R.styleable.LargeIndicator_selectedScale;
    public static final int LargeIndicator_selectedImage = R.styleable.LargeIndicator_selectedImage;
    public static final int LargeIndicator_unselectedImage = R.styleable.LargeIndicator_unselectedImage;
    public static final int LargeIndicator_dotMargin = R.styleable.LargeIndicator_dotMargin;

    /**
     * The index fields of primaryButtonWithIcon drop the underscore that R.styleable uses, so
     * primaryButtonWithIconTheme is the buttonTheme attribute.
     */
    public static final int[] primaryButtonWithIcon = R.styleable.primaryButtonWithIcon;
    public static final int primaryButtonWithIconStartIcon = R.styleable.primaryButtonWithIcon_startIcon;
    public static final int primaryButtonWithIconStartText = R.styleable.primaryButtonWithIcon_startText;
    public static final int primaryButtonWithIconCenterText = R.styleable.primaryButtonWithIcon_centerText;
    public static final int primaryButtonWithIconEndText = R.styleable.primaryButtonWithIcon_endText;
    public static final int primaryButtonWithIconTheme = R.styleable.primaryButtonWithIcon_buttonTheme;

    /**
     * Holds a single attribute, the background colour index that follows.
     */
    public static final int[] loadingAnimationWithBackground = R.styleable.loadingAnimationWithBackground;
    public static final int loadingAnimationWithBackgroundColor = R.styleable.loadingAnimationWithBackground_loadingBackgroundColor;

    /**
     * The outlineEditText_ indexes, including hint and maxLines, are positions in this custom
     * array, not the platform attribute ids.
     */
    public static final int[] outlineEditText = R.styleable.outlineEditText;
    public static final int outlineEditText_emptyStateText = R.styleable.outlineEditText_emptyStateText;
    public static final int outlineEditText_filledStateText = R.styleable.outlineEditText_filledStateText;
    public static final int outlineEditText_hint = R.styleable.outlineEditText_hint;
    public static final int outlineEditText_endIcon = R.styleable.outlineEditText_endIcon;
    public static final int outlineEditText_maxLines = R.styleable.outlineEditText_maxLines;
}
