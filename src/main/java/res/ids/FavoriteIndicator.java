package res.ids;

import th.in.robinhood.R;

/** The shop page's favourite mark (set and unset), as FavoriteStateLambda passes it to the view. */
public final class FavoriteIndicator {
    public static final int FAVORITE = R.drawable.ic_common_shop_favorite;
    public static final int UNFAVORITE = R.drawable.ic_common_shop_favorite_mask;
}
