/*
 * Abstract data binding for the promotion code detail layout. It exposes the use-code button, the
 * wrapper layout and the web view as final fields. The inflate methods pass the layout to
 * ViewDataBinding.inflateInternal, which creates the concrete binding; the one-argument form uses
 * the default binding component.
 */
package app.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.promotions.R;

public abstract class ActivityPromotionCodeDetailWebViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btUsePromoCode;

  @NonNull
  public final LinearLayout llWrapPromotionCodeWebView;

  @NonNull
  public final WebView webview;

  /**
   * The subclass passes its observed-field count to ViewDataBinding, which sizes its listener
   * slots from it.
   */
  protected ActivityPromotionCodeDetailWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btUsePromoCode, LinearLayout llWrapPromotionCodeWebView,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btUsePromoCode = btUsePromoCode;
    this.llWrapPromotionCodeWebView = llWrapPromotionCodeWebView;
    this.webview = webview;
  }

  @NonNull
  public static ActivityPromotionCodeDetailWebViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromotionCodeDetailWebViewBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return (ActivityPromotionCodeDetailWebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_promotion_code_detail_web_view, null, false, component);
  }
}
