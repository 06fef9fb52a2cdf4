/*
 * Abstract data-binding base for the item_landing_save_place layout: it stores the ten views a
 * subclass passes to its constructor and declares a Saved variable that subclasses apply through
 * setSaved. Both inflate overloads end in ViewDataBinding.inflateInternal, which inflates the
 * layout and returns the concrete binding, attaching it to root itself when attachToRoot is true.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.R;

public abstract class LandingSavePlaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  @NonNull
  public final TextView textFourth;

  @NonNull
  public final View divider;

  /**
   * Slot for the Saved variable; being a boxed Boolean it starts as null, so code reading it must
   * handle null as well as true and false.
   */
  protected Boolean mSaved;

  protected LandingSavePlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, LinearLayout layoutFirst,
      LinearLayout layoutSecond, LinearLayout layoutThird, TextView textFirst, TextView textSecond,
      TextView textThird, TextView textFourth, View divider) {
    // The binding component and _localFieldCount go straight to ViewDataBinding; this class only
    // adds the view fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.divider = divider;
  }

  public abstract void setSaved(Boolean saved);

  @NonNull
  public static LandingSavePlaceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingSavePlaceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Unlike the view-binding classes here, attachment is done inside inflateInternal, not by a
    // separate addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_landing_save_place, root, attachToRoot, component);
  }
}
