package app.mvp;

/** Ids for payment.mapper.OrderMapper, which imports them here; each names the drawable of the same name, but ic_order_placed and img_order_canceled (order status animations the tracking screen plays) the raw Lottie file. */
public final class PaymentDrawables {
    public static final int ic_order_placed = th.in.robinhood.R.raw.ic_order_placed;
    public static final int ic_payment_kbank = th.in.robinhood.R.drawable.ic_payment_kbank;
    public static final int ic_payment_paywise = th.in.robinhood.R.drawable.ic_payment_paywise;
    public static final int ic_payment_shopee = th.in.robinhood.R.drawable.ic_payment_shopee;
    public static final int ic_payment_true_wallet = th.in.robinhood.R.drawable.ic_payment_true_wallet;
    public static final int img_order_canceled = th.in.robinhood.R.raw.img_order_canceled;
    private PaymentDrawables() {}
}
