package app.mvp;

/** Ids for payment.mapper.OrderMapper, which imports them here: the order status animation of the same name (raw Lottie files: the tracking screen plays them). */
public final class OrderStatusDrawables {
    public static final int ic_arrived = th.in.robinhood.R.raw.ic_arrived;
    public static final int ic_delivered = th.in.robinhood.R.raw.ic_delivered;
    public static final int ic_find_driver = th.in.robinhood.R.raw.ic_find_driver;
    public static final int ic_finding_driver = th.in.robinhood.R.raw.ic_finding_driver;
    public static final int ic_nearby = th.in.robinhood.R.raw.ic_nearby;
    public static final int ic_out_for_delivery = th.in.robinhood.R.raw.ic_out_for_delivery;
    public static final int ic_picked_up = th.in.robinhood.R.raw.ic_picked_up;
    public static final int ic_preparing = th.in.robinhood.R.raw.ic_preparing;
    public static final int img_decline = th.in.robinhood.R.raw.img_decline;
    public static final int img_payment_failed = th.in.robinhood.R.raw.img_payment_failed;
    private OrderStatusDrawables() {}
}
