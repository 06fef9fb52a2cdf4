/*
 * Holds the card, heart image and title views for one item, plus two inputs, selected and item,
 * that the concrete subclass combines to pick the title text and the heart overlay.
 */
package preference.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import preference.PreferenceDisplay;

public abstract class MartItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final TextView titleText;

  /**
   * Chooses which of the item's two names the title shows, not whether the heart is drawn.
   */
  protected Boolean selected;

  protected PreferenceDisplay item;

  protected MartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView heartImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.heartImage = heartImage;
    this.titleText = titleText;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setItem(PreferenceDisplay item);

}
