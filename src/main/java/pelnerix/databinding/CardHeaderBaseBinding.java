/*
 * Abstract data-binding base that holds one title TextView; a concrete binding passes that view up
 * through the constructor with the root view and its count of observed local fields.
 */
package pelnerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView cardHeaderTitle;

    protected CardHeaderBaseBinding(Object _internalDataBindingComponent, View root, int localFieldCount
        , TextView cardHeaderTitle) {
        super(_internalDataBindingComponent, root, localFieldCount);
        this.cardHeaderTitle = cardHeaderTitle;
    }

}
