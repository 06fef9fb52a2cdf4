/*
 * Maps this module's data-bound layouts to their binding classes for the data-binding runtime. One
 * static table of layout names and resource ids serves both directions. getDataBinder finds the
 * layout id, checks the root view's "layout/<name>_0" tag and builds the matching binding.
 * getLayoutId strips such a tag back to a name and returns its id. The multi-view overload builds
 * nothing.
 */
package th.co.selrira.features.pelnerix;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelnerix.databinding.CardHeaderBinding;
import pelnerix.databinding.FragmentSelectPaymentBindingImpl;
import pelnerix.databinding.FragmentTipPaymentProcessBindingImpl;
import pelnerix.databinding.HelpButtonBinding;
import pelnerix.databinding.ItemTipSummaryBindingImpl;
import pelnerix.databinding.MenuSectionBinding;
import pelnerix.databinding.PaymentMethodBinding;
import pelnerix.databinding.SelectedPaymentDetailsBindingImpl;
import pelnerix.databinding.TipDetailsBindingImpl;
import pelnerix.databinding.TipReceiptBinding;
import pelnerix.databinding.TipReceiptDetailBinding;
import pelnerix.databinding.TipReceiptPaymentBindingImpl;
import pelnerix.databinding.TipReceiptShopBindingImpl;
import pelnerix.databinding.TipTotalBinding;
import th.in.robinhood.pelnerix.R;

/**
 * The rider rating module's data-binding mapper (absent from the tree; what the data-binding compiler writes for the
 * module's data-bound layouts that the tip payment, payment process and receipt screens inflate: each root carries the tag layout/<name>_0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout file name, valued by resource id; each key is exactly what sits between
     * "layout/" and "_0" in a root tag, so both lookups depend on the two agreeing.
     */
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();
    static {
        LAYOUTS.put("fragment_tip_payment", R.layout.fragment_tip_payment);
        LAYOUTS.put("item_header_tip_details", R.layout.item_header_tip_details);
        LAYOUTS.put("item_tip_details", R.layout.item_tip_details);
        LAYOUTS.put("item_tip_total_details", R.layout.item_tip_total_details);
        LAYOUTS.put("fragment_select_payment", R.layout.fragment_select_payment);
        LAYOUTS.put("item_header_select_payment", R.layout.item_header_select_payment);
        LAYOUTS.put("item_selected_payment_details", R.layout.item_selected_payment_details);
        LAYOUTS.put("item_help_select_payment", R.layout.item_help_select_payment);
        LAYOUTS.put("fragment_tip_payment_process", R.layout.fragment_tip_payment_process);
        LAYOUTS.put("fragment_tip_receipt", R.layout.fragment_tip_receipt);
        LAYOUTS.put("item_tip_receipt_shop_name", R.layout.item_tip_receipt_shop_name);
        LAYOUTS.put("item_tip_receipt_summary", R.layout.item_tip_receipt_summary);
        LAYOUTS.put("item_tip_receipt_date_time", R.layout.item_tip_receipt_date_time);
        LAYOUTS.put("item_tip_receipt_payment", R.layout.item_tip_receipt_payment);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Empty: no other mappers are chained in through this one.
        return new ArrayList<>(0);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // Scans the table for the entry whose id matches; a layout id not in the table never
        // enters the body below and ends in null.
        for (Map.Entry<String, Integer> layout : LAYOUTS.entrySet()) {
            if (layout.getValue() != layoutId) continue;
            // A matching id with a differently shaped tag, say "layout/item_tip_details_1" for
            // item_tip_details, throws instead of binding.
            if (!("layout/" + layout.getKey() + "_0").equals(tag)) {
                throw new IllegalArgumentException("The tag for " + layout.getKey() + " is invalid. Received: " + tag);
            }
            if (layoutId == R.layout.fragment_tip_payment) return new TipDetailsBindingImpl(component, view);
            if (layoutId == R.layout.item_header_tip_details) return new CardHeaderBinding(component, view);
            if (layoutId == R.layout.item_tip_details) return new MenuSectionBinding(component, view);
            if (layoutId == R.layout.item_tip_total_details) return new TipTotalBinding(component, view);
            if (layoutId == R.layout.fragment_select_payment) return new FragmentSelectPaymentBindingImpl(component, view);
            if (layoutId == R.layout.item_header_select_payment) return new PaymentMethodBinding(component, view);
            if (layoutId == R.layout.item_selected_payment_details) return new SelectedPaymentDetailsBindingImpl(component, view);
            if (layoutId == R.layout.fragment_tip_payment_process) return new FragmentTipPaymentProcessBindingImpl(component, view);
            if (layoutId == R.layout.fragment_tip_receipt) return new TipReceiptBinding(component, view);
            if (layoutId == R.layout.item_tip_receipt_shop_name) return new TipReceiptShopBindingImpl(component, view);
            if (layoutId == R.layout.item_tip_receipt_summary) return new ItemTipSummaryBindingImpl(component, view);
            if (layoutId == R.layout.item_tip_receipt_date_time) return new TipReceiptDetailBinding(component, view);
            if (layoutId == R.layout.item_tip_receipt_payment) return new TipReceiptPaymentBindingImpl(component, view);
            // Reached only by the one table entry that none of the checks above names,
            // item_help_select_payment.
            return new HelpButtonBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not handled here; the answer is always null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Example: "layout/fragment_tip_receipt_0" passes both checks, and the substring from
        // index 7 (after "layout/") to two before the end (before "_0") gives
        // "fragment_tip_receipt". A null or other-shaped tag gives 0, as does a well-formed tag
        // for a name not in the table.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) return 0;
        Integer id = LAYOUTS.get(tag.substring(7, tag.length() - 2));
        return id == null ? 0 : id;
    }
}
