package res.ids;

/** Drawable ids for payment.mapper.OrderMapper, which imports them here; each names the drawable of the same name. */
public final class UiDrawables {
    public static final int ic_brand_default = th.in.robinhood.R.drawable.ic_brand_default;
    public static final int ic_brand_jcb = th.in.robinhood.R.drawable.ic_brand_jcb;
    public static final int ic_brand_mastercard = th.in.robinhood.R.drawable.ic_brand_mastercard;
    public static final int ic_brand_union_pay = th.in.robinhood.R.drawable.ic_brand_union_pay;
    private UiDrawables() {}
}
