/*
 * Wraps a view that is itself a LinearLayout with no child lookups, so container and rootView are
 * the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private LinearContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public static LinearContainerBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named "rootView"; a non-null root that is
    // not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout container = (LinearLayout)rootView;

    return new LinearContainerBinding((LinearLayout) rootView, container);
  }
}
