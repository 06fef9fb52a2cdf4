/*
 * Declares the typed view handles and the expanded variable for a binding whose concrete subclass
 * decides how expanded affects the views; the constructor only stores the views it receives.
 */
package preference.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FoodTopicBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView foodList;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TextView subTopicText;

  @NonNull
  public final TextView topicText;

  /**
   * Nullable Boolean; the subclass writes it in setExpanded and reads it again on each rebind.
   */
  protected Boolean expanded;

  protected FoodTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, RecyclerView foodList, TextView skipText, TextView subTopicText,
      TextView topicText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.foodList = foodList;
    this.skipText = skipText;
    this.subTopicText = subTopicText;
    this.topicText = topicText;
  }

  public abstract void setExpanded(Boolean expanded);

}
