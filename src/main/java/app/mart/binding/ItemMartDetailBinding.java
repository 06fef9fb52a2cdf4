/*
 * Declares the view fields of a merchant product item layout and a MerchantProductDisplay model.
 * The layout is a ConstraintLayout root with a card, icon, content column, several text lines, a
 * gradient text view and a divider. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and keeps each given view. getViewModel returns whatever a
 * subclass last stored, and setViewModel is left abstract for that subclass.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.merchant.model.MerchantProductDisplay;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class ItemMartDetailBinding extends ViewDataBinding {

    @NonNull
    public final CardView cvCard;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvCaption;

    @NonNull
    public final CustomGradientTextView tvGradientText;

    @NonNull
    public final View divider;

    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
     */
    protected MerchantProductDisplay viewModel;

    /**
     * Views arrive in the order root, card, icon, content column, the five text views, gradient
     * text and divider. A subclass must pass them in exactly this order, because the compiler
     * cannot tell apart the many parameters of the same type.
     */
    protected ItemMartDetailBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    ConstraintLayout rootLayout,
                                    CardView cvCard,
                                    ImageView ivIcon,
                                    LinearLayout llContent,
                                    TextView tvTitle,
                                    TextView tvSubtitle,
                                    TextView tvPrice,
                                    TextView tvLabel,
                                    TextView tvCaption,
                                    CustomGradientTextView tvGradientText,
                                    View divider) {

        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;

        this.cvCard = cvCard;

        this.ivIcon = ivIcon;

        this.llContent = llContent;

        this.tvTitle = tvTitle;

        this.tvSubtitle = tvSubtitle;

        this.tvPrice = tvPrice;

        this.tvLabel = tvLabel;

        this.tvCaption = tvCaption;

        this.tvGradientText = tvGradientText;

        this.divider = divider;
    }

    @Nullable
    public MerchantProductDisplay getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable MerchantProductDisplay viewModel);

}
