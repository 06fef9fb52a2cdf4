/*
 * Holds the card and heart image views plus the PreferenceDisplay item whose selection state the
 * concrete subclass draws on the heart.
 */
package preference.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import preference.PreferenceDisplay;

public abstract class HeartBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final ImageView heartImage;

  /**
   * Set through setItem; a null item makes the subclass show the heart as unselected.
   */
  protected PreferenceDisplay item;

  protected HeartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView heartImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.heartImage = heartImage;
  }

  public abstract void setItem(PreferenceDisplay item);

}
