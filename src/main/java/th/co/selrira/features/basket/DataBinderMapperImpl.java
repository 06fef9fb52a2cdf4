/*
 * Maps seventeen basket layouts, from fragment_basket_mart to item_basket_wallet, to their binding
 * classes, and names the binding variables this module uses. getDataBinder resolves a layout
 * resource id to a local index from 1 to 17 through layoutIds, requires the view's tag to equal
 * "layout/<layout name>_0" for that index, and then constructs the binding. getLayoutId maps such
 * a tag back to the resource id. The three tables are static, built once on first use and only
 * read afterwards, and they must list the same layouts for the two lookups to agree. No dependent
 * mappers are collected.
 */
package th.co.selrira.features.basket;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.basket.binding.BasketSectionBindingImpl;
import app.basket.binding.BasketMartPriceBindingImpl;
import app.basket.binding.PaymentMethodBindingImpl;
import app.basket.binding.FragmentBasketMartBinding2;
import app.basket.binding.FragmentBasketMenuModifierBindingImpl;
import app.basket.binding.SwitchRowBinding;
import app.basket.binding.CoinSectionBinding;
import app.basket.binding.InCardHeaderBindingImpl;
import app.basket.binding.OrderSummaryBindingImpl;
import app.basket.binding.PaymentMethodBindingImpl2;
import app.basket.binding.HelpButtonBindingImpl;
import app.basket.binding.ViewOrderBindingImpl;
import app.basket.binding.BasketOrderListBindingImpl;
import app.basket.binding.BasketItemBindingImpl;
import app.basket.binding.BasketEditNoteBinding;
import app.basket.binding.ItemBasketSummaryNormalBinding;
import app.basket.binding.BasketSummaryBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import th.in.robinhood.basket.R;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Capacity 17 matches the entry count but is only a starting size. Index 0 is not used because
     * SparseIntArray.get returns 0 for an unknown resource id, which getDataBinder treats as not
     * handled here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(17);

    static {
        layoutIds.put(R.layout.fragment_basket_mart, 1);
        layoutIds.put(R.layout.fragment_basket_menu_modifier, 2);
        layoutIds.put(R.layout.item_basket_address_mart, 3);
        layoutIds.put(R.layout.item_basket_coin, 4);
        layoutIds.put(R.layout.item_basket_header_mart, 5);
        layoutIds.put(R.layout.item_basket_header_mart_address, 6);
        layoutIds.put(R.layout.item_basket_header_mart_payment, 7);
        layoutIds.put(R.layout.item_basket_help_mart, 8);
        layoutIds.put(R.layout.item_basket_mart_address, 9);
        layoutIds.put(R.layout.item_basket_order_list_mart, 10);
        layoutIds.put(R.layout.item_basket_order_mart, 11);
        layoutIds.put(R.layout.item_basket_order_summary_normal_mart, 12);
        layoutIds.put(R.layout.item_basket_promotion, 13);
        layoutIds.put(R.layout.item_basket_purchase_mart, 14);
        layoutIds.put(R.layout.item_basket_summary_mart, 15);
        layoutIds.put(R.layout.item_basket_summary_special_discount_mart, 16);
        layoutIds.put(R.layout.item_basket_wallet, 17);
    }

    /**
     * Holder class that Java initializes on first access, so the tag map is built when getLayoutId
     * first runs. Each key is the tag string that getDataBinder compares for the same layout.
     */
    private static class BasketLayoutTagIds {

        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(17);

        static {
            tagToLayoutId.put("layout/fragment_basket_mart_0", R.layout.fragment_basket_mart);
            tagToLayoutId.put("layout/fragment_basket_menu_modifier_0", R.layout.fragment_basket_menu_modifier);
            tagToLayoutId.put("layout/item_basket_address_mart_0", R.layout.item_basket_address_mart);
            tagToLayoutId.put("layout/item_basket_coin_0", R.layout.item_basket_coin);
            tagToLayoutId.put("layout/item_basket_header_mart_0", R.layout.item_basket_header_mart);
            tagToLayoutId.put("layout/item_basket_header_mart_address_0", R.layout.item_basket_header_mart_address);
            tagToLayoutId.put("layout/item_basket_header_mart_payment_0", R.layout.item_basket_header_mart_payment);
            tagToLayoutId.put("layout/item_basket_help_mart_0", R.layout.item_basket_help_mart);
            tagToLayoutId.put("layout/item_basket_mart_address_0", R.layout.item_basket_mart_address);
            tagToLayoutId.put("layout/item_basket_order_list_mart_0", R.layout.item_basket_order_list_mart);
            tagToLayoutId.put("layout/item_basket_order_mart_0", R.layout.item_basket_order_mart);
            tagToLayoutId.put("layout/item_basket_order_summary_normal_mart_0", R.layout.item_basket_order_summary_normal_mart);
            tagToLayoutId.put("layout/item_basket_promotion_0", R.layout.item_basket_promotion);
            tagToLayoutId.put("layout/item_basket_purchase_mart_0", R.layout.item_basket_purchase_mart);
            tagToLayoutId.put("layout/item_basket_summary_mart_0", R.layout.item_basket_summary_mart);
            tagToLayoutId.put("layout/item_basket_summary_special_discount_mart_0", R.layout.item_basket_summary_special_discount_mart);
            tagToLayoutId.put("layout/item_basket_wallet_0", R.layout.item_basket_wallet);
        }
    }

    /**
     * Besides the small ids shared with the other mappers, this table holds six consecutive ids
     * from 7536640 to 7536645. Ids 2, 3 and any other unlisted id resolve to null.
     */
    private static class BasketBrIdNames {

        static final SparseArray<String> brIdNames = new SparseArray<String>(10);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "dialogModel");
            brIdNames.put(4, "textTapToRetry");
            brIdNames.put(5, "type");
            brIdNames.put(7536640, "isCoinToggle");
            brIdNames.put(7536641, "isEnablePayButton");
            brIdNames.put(7536642, "isWalletToggleOn");
            brIdNames.put(7536643, "model");
            brIdNames.put(7536644, "vaToggle");
            brIdNames.put(7536645, "viewModel");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0 and goes straight to the null return. The tag is only read
        // for the seventeen handled layouts, so view must be non-null for those.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A handled layout without a tag cannot be matched to a case, so it fails here before
            // the switch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Every case returns a binding or throws, so none falls through; the braces only
                // scope each case.
                switch(localizedLayoutId) {
                    // Example: R.layout.fragment_basket_mart gives index 1, and a view tagged
                    // "layout/fragment_basket_mart_0" then yields a FragmentBasketMartBinding2.
                    case  1: {
                        if("layout/fragment_basket_mart_0".equals(tag)) {
                            return new FragmentBasketMartBinding2(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_basket_mart is invalid. Received: " + tag);
                    }
                    case  2: {
                        if("layout/fragment_basket_menu_modifier_0".equals(tag)) {
                            return new FragmentBasketMenuModifierBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_basket_menu_modifier is invalid. Received: " + tag);
                    }
                    // Index 3 is item_basket_address_mart and index 9 is item_basket_mart_address.
                    // The tag comparison is exact, so a view carrying the other layout's tag
                    // throws here rather than being built with this binding.
                    case  3: {
                        if("layout/item_basket_address_mart_0".equals(tag)) {
                            return new BasketEditNoteBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_address_mart is invalid. Received: " + tag);
                    }
                    case  4: {
                        if("layout/item_basket_coin_0".equals(tag)) {
                            return new CoinSectionBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_coin is invalid. Received: " + tag);
                    }
                    // Indices 5 to 7 share the prefix item_basket_header_mart. Because equals
                    // compares whole strings, "layout/item_basket_header_mart_address_0" only
                    // satisfies case 6.
                    case  5: {
                        if("layout/item_basket_header_mart_0".equals(tag)) {
                            return new OrderSummaryBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_header_mart is invalid. Received: " + tag);
                    }
                    case  6: {
                        if("layout/item_basket_header_mart_address_0".equals(tag)) {
                            return new InCardHeaderBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_header_mart_address is invalid. Received: " + tag);
                    }
                    // This case builds PaymentMethodBindingImpl2, a different class from the
                    // PaymentMethodBindingImpl built for index 14.
                    case  7: {
                        if("layout/item_basket_header_mart_payment_0".equals(tag)) {
                            return new PaymentMethodBindingImpl2(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_header_mart_payment is invalid. Received: " + tag);
                    }
                    case  8: {
                        if("layout/item_basket_help_mart_0".equals(tag)) {
                            return new HelpButtonBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_help_mart is invalid. Received: " + tag);
                    }
                    case  9: {
                        if("layout/item_basket_mart_address_0".equals(tag)) {
                            return new ViewOrderBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_mart_address is invalid. Received: " + tag);
                    }
                    // Index 10 is the order list and index 11 the single order layout. Their tags
                    // differ only by the word list, and the exact match keeps them apart.
                    case  10: {
                        if("layout/item_basket_order_list_mart_0".equals(tag)) {
                            return new BasketOrderListBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_order_list_mart is invalid. Received: " + tag);
                    }
                    case  11: {
                        if("layout/item_basket_order_mart_0".equals(tag)) {
                            return new BasketItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_order_mart is invalid. Received: " + tag);
                    }
                    // Index 12 holds item_basket_order_summary_normal_mart, which is distinct from
                    // the item_basket_summary_mart layout at index 15 despite the shared word
                    // summary.
                    case  12: {
                        if("layout/item_basket_order_summary_normal_mart_0".equals(tag)) {
                            return new BasketSectionBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_order_summary_normal_mart is invalid. Received: " + tag);
                    }
                    case  13: {
                        if("layout/item_basket_promotion_0".equals(tag)) {
                            return new BasketMartPriceBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_promotion is invalid. Received: " + tag);
                    }
                    case  14: {
                        if("layout/item_basket_purchase_mart_0".equals(tag)) {
                            return new PaymentMethodBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_purchase_mart is invalid. Received: " + tag);
                    }
                    case  15: {
                        if("layout/item_basket_summary_mart_0".equals(tag)) {
                            return new ItemBasketSummaryNormalBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_summary_mart is invalid. Received: " + tag);
                    }
                    // Index 16 is the special discount summary, built as BasketSummaryBinding,
                    // while index 15 builds ItemBasketSummaryNormalBinding.
                    case  16: {
                        if("layout/item_basket_summary_special_discount_mart_0".equals(tag)) {
                            return new BasketSummaryBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_basket_summary_special_discount_mart is invalid. Received: " + tag);
                    }
                    // Index 17 is the last. A new layout needs index 18 in layoutIds, a tag in
                    // BasketLayoutTagIds and a case here, or getDataBinder and getLayoutId will
                    // disagree.
                    case  17: {
                        if("layout/item_basket_wallet_0".equals(tag)) {
                            return new SwitchRowBinding(component, view);
                        }
                        // The message carries the received tag. For example, a view tagged
                        // "layout/item_basket_coin_0" passed with the wallet layout id reports
                        // that string.
                        throw new IllegalArgumentException("The tag for item_basket_wallet is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached for a layout id absent from layoutIds, since every handled index returns or
        // throws inside the switch.
        return null;
    }

    /**
     * Null returns 0 before the map lookup. An unknown tag also yields 0, for example
     * "layout/fragment_basket_0", which belongs to the root package mapper.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = BasketLayoutTagIds.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks up BasketBrIdNames; SparseArray.get returns null for unlisted ids such as 2 or
     * 7536646.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BasketBrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    /**
     * Returns a new empty list on each call, so this mapper adds no others.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
        return result;
    }

    /**
     * Builds no binding from a view array. For a handled layout it only checks that the first view
     * has a tag and otherwise returns null; a null or empty array skips the check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
        }
    }
