/*
 * Declares the single ImageView of the image banner layout and a setItem contract for a
 * MartLandingListDisplay; itemModel is the protected field for the current item.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.mart.MartLandingListDisplay;

public abstract class ImageBannerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivImage;

  protected ImageBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setItem(MartLandingListDisplay item);

  protected MartLandingListDisplay itemModel;
}
