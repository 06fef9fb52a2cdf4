/*
 * Abstract data-binding base holding one custom gradient text view, which a concrete binding
 * supplies through the constructor together with the root view and its number of observed local
 * fields.
 */
package pelnerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GradientTextBaseBinding extends ViewDataBinding {

    @NonNull
    public final th.co.selrira.common.view.custom.CustomGradientTextView helpButtonExtension;

    protected GradientTextBaseBinding(Object _internalDataBindingComponent, View root, int localFieldCount
        , th.co.selrira.common.view.custom.CustomGradientTextView helpButtonExtension) {
        super(_internalDataBindingComponent, root, localFieldCount);
        this.helpButtonExtension = helpButtonExtension;
    }

}
