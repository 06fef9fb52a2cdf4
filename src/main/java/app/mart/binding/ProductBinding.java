/*
 * Abstract data-binding holder that exposes the root ConstraintLayout, product image and name text
 * of a product layout for a generated subclass to fill.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProductBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView productImage;

    /**
     * Fields are assigned by position: component0 becomes rootLayout, view2 becomes productImage
     * and product becomes nameText.
     */
    protected ProductBinding(Object view, View root, int fieldIndex, ConstraintLayout component0, ImageView view2, TextView product) {
        super(view, root, fieldIndex);
        this.rootLayout = component0;
        this.productImage = view2;
        this.nameText = product;
    }
}
