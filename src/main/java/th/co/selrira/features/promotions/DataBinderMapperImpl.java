/*
 * Maps the promotions module's three data-bound layouts to their binding classes in both
 * directions. getDataBinder builds a binding only when the layout id and the root's
 * "layout/<name>_0" tag agree. getLayoutId turns one of those three tags back into its layout id.
 */
package th.co.selrira.features.promotions;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.promotions.databinding.ActivityPromotionCodeDetailWebViewBindingImpl;
import app.promotions.databinding.FragmentPromotionCodeListBindingImpl;
import app.promotions.databinding.RobinPromoCodeCardBindingImpl;
import th.in.robinhood.promotions.R;

/**
 * The promotions module's data-binding mapper (absent from the tree; written from its bindings): maps the
 * promotion-code list's layout, its card row's layout and the web-view screen's layout, by their root tags, to their
 * bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A tag mismatch is no error here: the checks fall through and the method returns null.
    Object tag = view.getTag();
    if (layoutId == R.layout.fragment_promotion_code_list && "layout/fragment_promotion_code_list_0".equals(tag)) {
      return new FragmentPromotionCodeListBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.item_promotion_code_card && "layout/item_promotion_code_card_0".equals(tag)) {
      return new RobinPromoCodeCardBindingImpl(bindingComponent, view);
    }
    if (layoutId == R.layout.activity_promotion_code_detail_web_view && "layout/activity_promotion_code_detail_web_view_0".equals(tag)) {
      return new ActivityPromotionCodeDetailWebViewBindingImpl(bindingComponent, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Layouts with several root views are not handled; always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Exact string match only: e.g. "layout/item_promotion_code_card_0" gives the card layout,
    // while null or any other tag gives 0.
    if ("layout/fragment_promotion_code_list_0".equals(tag)) return R.layout.fragment_promotion_code_list;
    if ("layout/item_promotion_code_card_0".equals(tag)) return R.layout.item_promotion_code_card;
    if ("layout/activity_promotion_code_detail_web_view_0".equals(tag)) return R.layout.activity_promotion_code_detail_web_view;
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
