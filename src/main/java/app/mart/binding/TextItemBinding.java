/*
 * Declares the title TextView of a text item layout and a setItem contract for a
 * MerchantProductDisplay; itemModel is the protected field that holds the current item.
 */
package app.mart.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.merchant.model.MerchantProductDisplay;

public abstract class TextItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvTitle;

  protected TextItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(MerchantProductDisplay item);

  protected MerchantProductDisplay itemModel;
}
