/*
 * Maps layout resource ids and layout root tags to binding classes for this package's screens and
 * list items. getLayoutId turns a root tag such as "layout/fragment_mart_landing_0" into its
 * R.layout id through LayoutIds. getDataBinder turns that id into a local number from 1 to 31
 * through layoutIds, checks the view's tag against the string expected for that number, and builds
 * the matching binding, throwing when the tag differs. Ids that are not in layoutIds give null,
 * and convertBrIdToString resolves binding ids to names through BrNames. The lookup tables are
 * filled in static initializers and are only read afterwards.
 */
package th.co.selrira.features.mart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import th.in.robinhood.mart.R;

import app.mart.binding.ActivityMerchantDetailBindingImpl;
import app.mart.binding.CardBannerBindingImpl;
import app.mart.binding.WrapperHorizontalBindingImpl;
import app.mart.binding.MartGridMenuBindingImpl;
import app.mart.binding.ShopCategoryBindingImpl;
import app.mart.binding.ItemMartShopBindingImpl;
import app.mart.binding.ItemMartHeaderMenuBindingImpl;
import app.mart.binding.ItemMartShopLandingBindingImpl;
import app.mart.binding.FragmentMerchantListBindingImpl;
import app.mart.binding.FoodItemBindingImpl;
import app.mart.binding.RestaurantDetailBindingImpl;
import app.mart.binding.ShopCardBindingImpl;
import app.mart.binding.ProductBindingImpl;
import app.mart.binding.ShopLandingBinding;
import app.mart.binding.CarouselStateBinding;
import app.mart.binding.ShopCardBinding2;
import app.mart.binding.MartLandingBinding2;
import app.mart.binding.BannerPagerBinding;
import app.mart.binding.MartProductTypeBindingImpl;
import app.mart.binding.MartPlaylistSeeAllBindingImpl;
import app.mart.binding.ShopItemFooterBinding;
import app.mart.binding.HeaderItemBindingImpl;
import app.mart.binding.SearchResultBindingImpl;
import app.mart.binding.LastSearchItemBindingImpl;
import app.mart.binding.SearchContentBindingImpl;
import app.mart.binding.ShopItemBindingImpl;
import app.mart.binding.MartShopLandingBinding;
import app.mart.binding.ProductMenuItemBindingImpl;
import app.mart.binding.MartShopProductBindingImpl;
import app.mart.binding.MerchantMenuItemBindingImpl;
import app.mart.binding.MerchantListBindingImpl;

/**
 * Holds no instance state; every table is static, so every instance answers each lookup the same
 * way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the local numbers 1 to 31 used by the switch
     * statements. A missing key reads as 0, which is why the code tests for a value above 0 rather
     * than for presence. Sized for the 31 entries put below.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(31);
    static {
        // Numbers run from 1 to 31 in the order the layouts are listed. The case for each number
        // in getDataBinder expects a tag that names this same layout.
        layoutIds.put(R.layout.activity_mart_shop_item_search_result, 1);
        layoutIds.put(R.layout.custom_order_menu_collapsing_toolbar_mart_shop_layout, 2);
        layoutIds.put(R.layout.custom_order_menu_details_mart_shop_toolbar, 3);
        layoutIds.put(R.layout.custom_toolbar_mart_shop_landing, 4);
        layoutIds.put(R.layout.fragment_mart_landing, 5);
        layoutIds.put(R.layout.fragment_mart_playlist_see_all, 6);
        layoutIds.put(R.layout.fragment_mart_search_result, 7);
        layoutIds.put(R.layout.fragment_mart_shop_item_search_result, 8);
        layoutIds.put(R.layout.fragment_mart_shop_landing, 9);
        layoutIds.put(R.layout.fragment_mart_shop_landing_product, 10);
        layoutIds.put(R.layout.fragment_merchant_list, 11);
        layoutIds.put(R.layout.item_mart_banner_view_pager, 12);
        layoutIds.put(R.layout.item_mart_grid_menu, 13);
        layoutIds.put(R.layout.item_mart_header, 14);
        layoutIds.put(R.layout.item_mart_large_rectangle, 15);
        layoutIds.put(R.layout.item_mart_medium_rectangle, 16);
        layoutIds.put(R.layout.item_mart_playlist_see_all, 17);
        layoutIds.put(R.layout.item_mart_product_type, 18);
        layoutIds.put(R.layout.item_mart_search_history_header, 19);
        layoutIds.put(R.layout.item_mart_search_history_item, 20);
        layoutIds.put(R.layout.item_mart_search_result, 21);
        layoutIds.put(R.layout.item_mart_search_result_shop_menu, 22);
        layoutIds.put(R.layout.item_mart_search_shop_item, 23);
        layoutIds.put(R.layout.item_mart_search_wrapper_horizontal, 24);
        layoutIds.put(R.layout.item_mart_shop_category, 25);
        layoutIds.put(R.layout.item_mart_shop_header_menu, 26);
        layoutIds.put(R.layout.item_mart_shop_menu, 27);
        layoutIds.put(R.layout.item_mart_suggestion_item, 28);
        layoutIds.put(R.layout.item_mart_wrapper_horizontal, 29);
        layoutIds.put(R.layout.item_mart_wrapper_view_pager, 30);
        layoutIds.put(R.layout.item_merchant_list, 31);
    }

    /**
     * Returns a new empty list on each call, so this mapper chains no other mappers and resolves
     * only the layouts listed in its own tables.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<DataBinderMapper>(0);
    }

    /**
     * SparseArray.get yields null for ids that are not in BrNames, for example 2 or 3.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrNames.idToBrName.get(localId);
    }

    /**
     * Resolves one root view. The view must be non-null whenever layoutId is known, since its tag
     * is read; for unknown ids the view is never touched and null is returned. Example: layoutId
     * R.layout.fragment_mart_landing maps to 5, the tag "layout/fragment_mart_landing_0" matches
     * case 5, and a MartLandingBinding2 is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 0 means the layout id belongs to none of the layouts in this table.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Positive values can only be 1 to 31, the numbers put into layoutIds; for any other id
        // the tag is not read at all.
        if(localizedLayoutId > 0) {
            // getTag returns an Object. Comparing with the expected string's equals keeps a
            // non-String tag from matching and raises no ClassCastException.
            Object tag = view.getTag();
            // A known layout whose root carries no tag cannot be matched to a binding, so this is
            // treated as an error rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case accepts only the exact tag of its own layout with the suffix _0. Any
                // other tag, even one belonging to another known layout, throws an
                // IllegalArgumentException naming the layout and the tag received. Every case
                // returns or throws, so no case falls through to the next.
                switch(localizedLayoutId) {
                    case  1:
                        if ("layout/activity_mart_shop_item_search_result_0".equals(tag)) {
                            return new ActivityMerchantDetailBindingImpl(component, view);
                        }
                        // Example: a view tagged "layout/item_mart_header_0" passed with the id of
                        // activity_mart_shop_item_search_result reaches case 1, fails the
                        // comparison and fails here, with both names in the message.
                        throw new IllegalArgumentException("The tag for activity_mart_shop_item_search_result is invalid. Received: " + tag);
                    // Cases 2, 3 and 4 wrap the single view in a one-element array, because their
                    // bindings are built from View[]. These same three layouts are the only ones
                    // the View[] overload handles.
                    case  2:
                        if ("layout/custom_order_menu_collapsing_toolbar_mart_shop_layout_0".equals(tag)) {
                            return new FragmentMerchantListBindingImpl(component, new View[]{view});
                        }
                        throw new IllegalArgumentException("The tag for custom_order_menu_collapsing_toolbar_mart_shop_layout is invalid. Received: " + tag);
                    case  3:
                        if ("layout/custom_order_menu_details_mart_shop_toolbar_0".equals(tag)) {
                            return new RestaurantDetailBindingImpl(component, new View[]{view});
                        }
                        throw new IllegalArgumentException("The tag for custom_order_menu_details_mart_shop_toolbar is invalid. Received: " + tag);
                    case  4:
                        if ("layout/custom_toolbar_mart_shop_landing_0".equals(tag)) {
                            return new ShopLandingBinding(component, new View[]{view});
                        }
                        throw new IllegalArgumentException("The tag for custom_toolbar_mart_shop_landing is invalid. Received: " + tag);
                    // From this case on, each binding is built from the single view directly.
                    case  5:
                        if ("layout/fragment_mart_landing_0".equals(tag)) {
                            return new MartLandingBinding2(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_mart_landing is invalid. Received: " + tag);
                    case  6:
                        if ("layout/fragment_mart_playlist_see_all_0".equals(tag)) {
                            return new MartPlaylistSeeAllBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_mart_playlist_see_all is invalid. Received: " + tag);
                    case  7:
                        if ("layout/fragment_mart_search_result_0".equals(tag)) {
                            return new SearchResultBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_mart_search_result is invalid. Received: " + tag);
                    case  8:
                        if ("layout/fragment_mart_shop_item_search_result_0".equals(tag)) {
                            return new SearchContentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_mart_shop_item_search_result is invalid. Received: " + tag);
                    case  9:
                        if ("layout/fragment_mart_shop_landing_0".equals(tag)) {
                            return new MartShopLandingBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_mart_shop_landing is invalid. Received: " + tag);
                    case  10:
                        if ("layout/fragment_mart_shop_landing_product_0".equals(tag)) {
                            return new MartShopProductBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_mart_shop_landing_product is invalid. Received: " + tag);
                    case  11:
                        if ("layout/fragment_merchant_list_0".equals(tag)) {
                            return new MerchantListBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_merchant_list is invalid. Received: " + tag);
                    case  12:
                        if ("layout/item_mart_banner_view_pager_0".equals(tag)) {
                            return new CardBannerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_banner_view_pager is invalid. Received: " + tag);
                    case  13:
                        if ("layout/item_mart_grid_menu_0".equals(tag)) {
                            return new MartGridMenuBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_grid_menu is invalid. Received: " + tag);
                    case  14:
                        if ("layout/item_mart_header_0".equals(tag)) {
                            return new ItemMartShopBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_header is invalid. Received: " + tag);
                    case  15:
                        if ("layout/item_mart_large_rectangle_0".equals(tag)) {
                            return new ItemMartShopLandingBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_large_rectangle is invalid. Received: " + tag);
                    case  16:
                        if ("layout/item_mart_medium_rectangle_0".equals(tag)) {
                            return new ShopCardBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_medium_rectangle is invalid. Received: " + tag);
                    case  17:
                        if ("layout/item_mart_playlist_see_all_0".equals(tag)) {
                            return new ShopCardBinding2(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_playlist_see_all is invalid. Received: " + tag);
                    case  18:
                        if ("layout/item_mart_product_type_0".equals(tag)) {
                            return new MartProductTypeBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_product_type is invalid. Received: " + tag);
                    case  19:
                        if ("layout/item_mart_search_history_header_0".equals(tag)) {
                            return new HeaderItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_search_history_header is invalid. Received: " + tag);
                    case  20:
                        if ("layout/item_mart_search_history_item_0".equals(tag)) {
                            return new LastSearchItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_search_history_item is invalid. Received: " + tag);
                    case  21:
                        if ("layout/item_mart_search_result_0".equals(tag)) {
                            return new ShopItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_search_result is invalid. Received: " + tag);
                    case  22:
                        if ("layout/item_mart_search_result_shop_menu_0".equals(tag)) {
                            return new ProductMenuItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_search_result_shop_menu is invalid. Received: " + tag);
                    case  23:
                        if ("layout/item_mart_search_shop_item_0".equals(tag)) {
                            return new MerchantMenuItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_search_shop_item is invalid. Received: " + tag);
                    case  24:
                        if ("layout/item_mart_search_wrapper_horizontal_0".equals(tag)) {
                            return new WrapperHorizontalBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_search_wrapper_horizontal is invalid. Received: " + tag);
                    case  25:
                        if ("layout/item_mart_shop_category_0".equals(tag)) {
                            return new ShopCategoryBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_shop_category is invalid. Received: " + tag);
                    case  26:
                        if ("layout/item_mart_shop_header_menu_0".equals(tag)) {
                            return new ItemMartHeaderMenuBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_shop_header_menu is invalid. Received: " + tag);
                    case  27:
                        if ("layout/item_mart_shop_menu_0".equals(tag)) {
                            return new FoodItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_shop_menu is invalid. Received: " + tag);
                    case  28:
                        if ("layout/item_mart_suggestion_item_0".equals(tag)) {
                            return new ProductBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_suggestion_item is invalid. Received: " + tag);
                    case  29:
                        if ("layout/item_mart_wrapper_horizontal_0".equals(tag)) {
                            return new CarouselStateBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_wrapper_horizontal is invalid. Received: " + tag);
                    case  30:
                        if ("layout/item_mart_wrapper_view_pager_0".equals(tag)) {
                            return new BannerPagerBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_mart_wrapper_view_pager is invalid. Received: " + tag);
                    case  31:
                        if ("layout/item_merchant_list_0".equals(tag)) {
                            return new ShopItemFooterBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_merchant_list is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in layoutIds, since all 31 local numbers have a case
        // above and every case returns or throws.
        return null;
    }

    /**
     * Reverse lookup from a root tag to its R.layout id. Null and unknown tags give 0. The null
     * test comes first, so the map is never queried with null.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.tagToLayoutId.get(tag);
        // Unboxing a missing entry would throw, so absence becomes 0. Example:
        // "layout/item_merchant_list_0" gives R.layout.item_merchant_list, which getDataBinder
        // maps to 31 and binds with ShopItemFooterBinding.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Resolves a binding whose root is spread over several views. Only views[0] carries the tag
     * that is checked, and the whole array is passed on to the binding unchanged.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With no views there is nothing to bind, so null is returned before any lookup or tag
        // read.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view overload: 0 for ids outside this table.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag identifies the layout; the other views are not inspected
            // here.
            Object tag = views[0].getTag();
            // An untagged first view of a known layout is an error, as in the single-view
            // overload.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Only local numbers 2, 3 and 4 are handled here. Any other known layout, such as
                // 5 for fragment_mart_landing, matches no case and drops to the final return null,
                // even when its tag is valid.
                switch(localizedLayoutId) {
                    // The tag checks mirror cases 2 to 4 of the single-view overload, but the
                    // array is forwarded as given instead of being wrapped.
                    case  2:
                        if ("layout/custom_order_menu_collapsing_toolbar_mart_shop_layout_0".equals(tag)) {
                            return new FragmentMerchantListBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for custom_order_menu_collapsing_toolbar_mart_shop_layout is invalid. Received: " + tag);
                    case  3:
                        if ("layout/custom_order_menu_details_mart_shop_toolbar_0".equals(tag)) {
                            return new RestaurantDetailBindingImpl(component, views);
                        }
                        throw new IllegalArgumentException("The tag for custom_order_menu_details_mart_shop_toolbar is invalid. Received: " + tag);
                    case  4:
                        if ("layout/custom_toolbar_mart_shop_landing_0".equals(tag)) {
                            return new ShopLandingBinding(component, views);
                        }
                        throw new IllegalArgumentException("The tag for custom_toolbar_mart_shop_landing is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown layout ids and for known ids that have no case in the switch above.
        return null;
    }

    /**
     * Keeping the tag table in its own nested class means it is filled on first use, which is the
     * first call to getLayoutId.
     */
    private static class LayoutIds {
        /**
         * Keys are the root tags that getDataBinder compares against, and values are the R.layout
         * ids used as keys in layoutIds. A tag from here passed through getLayoutId and then
         * getDataBinder therefore reaches the case that expects that same tag.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(31);

        static {
            // Each tag is the layout name with the prefix layout/ and the suffix _0, the same
            // strings the switch cases compare with.
            tagToLayoutId.put("layout/activity_mart_shop_item_search_result_0", R.layout.activity_mart_shop_item_search_result);
            tagToLayoutId.put("layout/custom_order_menu_collapsing_toolbar_mart_shop_layout_0", R.layout.custom_order_menu_collapsing_toolbar_mart_shop_layout);
            tagToLayoutId.put("layout/custom_order_menu_details_mart_shop_toolbar_0", R.layout.custom_order_menu_details_mart_shop_toolbar);
            tagToLayoutId.put("layout/custom_toolbar_mart_shop_landing_0", R.layout.custom_toolbar_mart_shop_landing);
            tagToLayoutId.put("layout/fragment_mart_landing_0", R.layout.fragment_mart_landing);
            tagToLayoutId.put("layout/fragment_mart_playlist_see_all_0", R.layout.fragment_mart_playlist_see_all);
            tagToLayoutId.put("layout/fragment_mart_search_result_0", R.layout.fragment_mart_search_result);
            tagToLayoutId.put("layout/fragment_mart_shop_item_search_result_0", R.layout.fragment_mart_shop_item_search_result);
            tagToLayoutId.put("layout/fragment_mart_shop_landing_0", R.layout.fragment_mart_shop_landing);
            tagToLayoutId.put("layout/fragment_mart_shop_landing_product_0", R.layout.fragment_mart_shop_landing_product);
            tagToLayoutId.put("layout/fragment_merchant_list_0", R.layout.fragment_merchant_list);
            tagToLayoutId.put("layout/item_mart_banner_view_pager_0", R.layout.item_mart_banner_view_pager);
            tagToLayoutId.put("layout/item_mart_grid_menu_0", R.layout.item_mart_grid_menu);
            tagToLayoutId.put("layout/item_mart_header_0", R.layout.item_mart_header);
            tagToLayoutId.put("layout/item_mart_large_rectangle_0", R.layout.item_mart_large_rectangle);
            tagToLayoutId.put("layout/item_mart_medium_rectangle_0", R.layout.item_mart_medium_rectangle);
            tagToLayoutId.put("layout/item_mart_playlist_see_all_0", R.layout.item_mart_playlist_see_all);
            tagToLayoutId.put("layout/item_mart_product_type_0", R.layout.item_mart_product_type);
            tagToLayoutId.put("layout/item_mart_search_history_header_0", R.layout.item_mart_search_history_header);
            tagToLayoutId.put("layout/item_mart_search_history_item_0", R.layout.item_mart_search_history_item);
            tagToLayoutId.put("layout/item_mart_search_result_0", R.layout.item_mart_search_result);
            tagToLayoutId.put("layout/item_mart_search_result_shop_menu_0", R.layout.item_mart_search_result_shop_menu);
            tagToLayoutId.put("layout/item_mart_search_shop_item_0", R.layout.item_mart_search_shop_item);
            tagToLayoutId.put("layout/item_mart_search_wrapper_horizontal_0", R.layout.item_mart_search_wrapper_horizontal);
            tagToLayoutId.put("layout/item_mart_shop_category_0", R.layout.item_mart_shop_category);
            tagToLayoutId.put("layout/item_mart_shop_header_menu_0", R.layout.item_mart_shop_header_menu);
            tagToLayoutId.put("layout/item_mart_shop_menu_0", R.layout.item_mart_shop_menu);
            tagToLayoutId.put("layout/item_mart_suggestion_item_0", R.layout.item_mart_suggestion_item);
            tagToLayoutId.put("layout/item_mart_wrapper_horizontal_0", R.layout.item_mart_wrapper_horizontal);
            tagToLayoutId.put("layout/item_mart_wrapper_view_pager_0", R.layout.item_mart_wrapper_view_pager);
            tagToLayoutId.put("layout/item_merchant_list_0", R.layout.item_merchant_list);
        }
    }

    /**
     * Keeping the name table in its own nested class means it is filled on first use, which is the
     * first call to convertBrIdToString.
     */
    private static class BrNames {
        /**
         * Holds the 15 entries put below. SparseArray keeps its keys sorted, so the mixed order of
         * the puts does not affect lookups.
         */
        static final SparseArray<String> idToBrName = new SparseArray<String>(15);

        static {idToBrName.put(0, "_all");
            idToBrName.put(1, "dialogModel");
            // Small and large ids share one table, and a lookup matches only the exact int given.
            idToBrName.put(7602176, "errorHeader");
            idToBrName.put(7602177, "errorMessage");
            idToBrName.put(7602178, "landingViewModel");
            idToBrName.put(7602179, "loadingState");
            idToBrName.put(7602180, "model");
            idToBrName.put(7602181, "showSaveAddress");
            idToBrName.put(7602182, "showSearchBox");
            idToBrName.put(7602183, "stateType");
            idToBrName.put(4, "textTapToRetry");
            idToBrName.put(5, "type");
            idToBrName.put(7602184, "userMode");
            idToBrName.put(7602185, "viewModel");
            idToBrName.put(7602186, "viewType");
        }
    }
}
