/*
 * Holds typed references to the views of the finding-driver fragment layout: buttons, payment,
 * coin and VA sections with their separators and lines, an address card, a scroll form and an
 * animation view. inflate builds the tree from R.layout.fragment_finding_driver and hands it to
 * bind. bind resolves 29 child ids in a fixed order and throws on the first one missing, so it
 * never returns a partly filled holder. The root must be a ConstraintLayout, and it doubles as
 * contentLayout. All fields are final, so a holder stays tied to the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.co.selrira.view.custom.CustomAddress;
import th.in.robinhood.R;

public final class FindingDriverBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Each public field below is non-null once bind returns, because bind throws instead of
     * building a holder with a missing view.
     */
    @NonNull
    public final ConstraintLayout btContainer;

    @NonNull
    public final Button btReorder;

    @NonNull
    public final CustomGradientTextView btReturnLanding;

    /**
     * contentLayout is not looked up by id; bind fills it with the root view itself after a cast.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout csCoin;

    @NonNull
    public final ConstraintLayout csPayment;

    @NonNull
    public final ConstraintLayout csVirtualAccount;

    @NonNull
    public final CustomAddress customAddress;

    @NonNull
    public final CardView cvAddress;

    @NonNull
    public final ImageView ivCardType;

    @NonNull
    public final ImageView ivCoinHorizontalLine;

    @NonNull
    public final ImageView ivHorizontalLine;

    @NonNull
    public final ImageView ivVaHorizontalLine;

    @NonNull
    public final LinearLayout llCoinNameWrap;

    @NonNull
    public final LinearLayout llNickNameWrap;

    @NonNull
    public final LinearLayout llVaNickNameWrap;

    /**
     * scrollForm is bound to the id svForm, not to an id matching its own name, so renaming the
     * field leaves the layout lookup unchanged.
     */
    @NonNull
    public final ScrollView scrollForm;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvCoinAmount;

    @NonNull
    public final TextView tvFindDriver;

    @NonNull
    public final TextView tvPaymentAmount;

    @NonNull
    public final TextView tvPaymentMethod;

    @NonNull
    public final TextView tvRefund;

    @NonNull
    public final TextView tvVaPaymentAmount;

    @NonNull
    public final TextView tvVirtualAccount;

    /**
     * Typed as LottieAnimationView, so the view under vLottieAnimation must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView vLottieAnimation;

    @NonNull
    public final View vwCoinSeparator;

    @NonNull
    public final View vwSeparator;

    @NonNull
    public final View vwVaSeparator;

    /**
     * Parameter order differs from field order: contentLayout comes seventeenth, after
     * llVaNickNameWrap, not beside root. Many neighbouring parameters share a type (ImageView,
     * TextView, View), so a swapped argument in bind would compile and quietly put one view in
     * another's field.
     */
    private FindingDriverBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout btContainer, @NonNull Button btReorder,
            @NonNull CustomGradientTextView btReturnLanding,
            @NonNull ConstraintLayout csCoin, @NonNull ConstraintLayout csPayment,
            @NonNull ConstraintLayout csVirtualAccount, @NonNull CustomAddress customAddress,
            @NonNull CardView cvAddress, @NonNull ImageView ivCardType,
            @NonNull ImageView ivCoinHorizontalLine, @NonNull ImageView ivHorizontalLine,
            @NonNull ImageView ivVaHorizontalLine, @NonNull LinearLayout llCoinNameWrap,
            @NonNull LinearLayout llNickNameWrap, @NonNull LinearLayout llVaNickNameWrap,
            @NonNull ConstraintLayout contentLayout, @NonNull ScrollView scrollForm,
            @NonNull TextView tvCancel, @NonNull TextView tvCoin, @NonNull TextView tvCoinAmount,
            @NonNull TextView tvFindDriver, @NonNull TextView tvPaymentAmount,
            @NonNull TextView tvPaymentMethod, @NonNull TextView tvRefund,
            @NonNull TextView tvVaPaymentAmount, @NonNull TextView tvVirtualAccount,
            @NonNull LottieAnimationView vLottieAnimation, @NonNull View vwCoinSeparator,
            @NonNull View vwSeparator, @NonNull View vwVaSeparator) {
        // Plain assignments only; nothing is checked here, since bind has already rejected any
        // missing view before calling this constructor.
        this.root = root;
        this.btContainer = btContainer;
        this.btReorder = btReorder;
        this.btReturnLanding = btReturnLanding;
        this.csCoin = csCoin;
        this.csPayment = csPayment;
        this.csVirtualAccount = csVirtualAccount;
        this.customAddress = customAddress;
        this.cvAddress = cvAddress;
        this.ivCardType = ivCardType;
        this.ivCoinHorizontalLine = ivCoinHorizontalLine;
        this.ivHorizontalLine = ivHorizontalLine;
        this.ivVaHorizontalLine = ivVaHorizontalLine;
        this.llCoinNameWrap = llCoinNameWrap;
        this.llNickNameWrap = llNickNameWrap;
        this.llVaNickNameWrap = llVaNickNameWrap;
        this.contentLayout = contentLayout;
        this.scrollForm = scrollForm;
        this.tvCancel = tvCancel;
        this.tvCoin = tvCoin;
        this.tvCoinAmount = tvCoinAmount;
        this.tvFindDriver = tvFindDriver;
        this.tvPaymentAmount = tvPaymentAmount;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvRefund = tvRefund;
        this.tvVaPaymentAmount = tvVaPaymentAmount;
        this.tvVirtualAccount = tvVirtualAccount;
        this.vLottieAnimation = vLottieAnimation;
        this.vwCoinSeparator = vwCoinSeparator;
        this.vwSeparator = vwSeparator;
        this.vwVaSeparator = vwVaSeparator;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FindingDriverBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout params for the root. The root is added
        // below just when attachToParent is true, so parent may be null only when attachToParent
        // is false.
        View root = inflater.inflate(R.layout.fragment_finding_driver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated tree, so a layout lacking any required id makes
        // inflate throw as well.
        return bind(root);
    }

    @NonNull
    public static FindingDriverBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // id is reassigned just before each lookup, so when a lookup returns null and the code
        // breaks out, id still holds that lookup's id. If several views are absent, only the first
        // in this order is reported.
        missingId: {
            id = R.id.btContainer;
            // findChildViewById is generic, so assigning its result to a typed local inserts a
            // cast. A view that has this id but another class throws ClassCastException here
            // rather than breaking out.
            ConstraintLayout btContainer = ViewBindings.findChildViewById(rootView, id);
            if (btContainer == null) {
                break missingId;
            }

            id = R.id.btReorder;
            Button btReorder = ViewBindings.findChildViewById(rootView, id);
            if (btReorder == null) {
                break missingId;
            }

            id = R.id.btReturnLanding;
            CustomGradientTextView btReturnLanding = ViewBindings.findChildViewById(rootView, id);
            if (btReturnLanding == null) {
                break missingId;
            }

            id = R.id.csCoin;
            ConstraintLayout csCoin = ViewBindings.findChildViewById(rootView, id);
            if (csCoin == null) {
                break missingId;
            }

            id = R.id.csPayment;
            ConstraintLayout csPayment = ViewBindings.findChildViewById(rootView, id);
            if (csPayment == null) {
                break missingId;
            }

            id = R.id.csVirtualAccount;
            ConstraintLayout csVirtualAccount = ViewBindings.findChildViewById(rootView, id);
            if (csVirtualAccount == null) {
                break missingId;
            }

            id = R.id.customAddress;
            CustomAddress customAddress = ViewBindings.findChildViewById(rootView, id);
            if (customAddress == null) {
                break missingId;
            }

            id = R.id.cvAddress;
            CardView cvAddress = ViewBindings.findChildViewById(rootView, id);
            if (cvAddress == null) {
                break missingId;
            }

            id = R.id.ivCardType;
            ImageView ivCardType = ViewBindings.findChildViewById(rootView, id);
            if (ivCardType == null) {
                break missingId;
            }

            id = R.id.ivCoinHorizontalLine;
            ImageView ivCoinHorizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinHorizontalLine == null) {
                break missingId;
            }

            id = R.id.ivHorizontalLine;
            ImageView ivHorizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (ivHorizontalLine == null) {
                break missingId;
            }

            id = R.id.ivVaHorizontalLine;
            ImageView ivVaHorizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (ivVaHorizontalLine == null) {
                break missingId;
            }

            id = R.id.llCoinNameWrap;
            LinearLayout llCoinNameWrap = ViewBindings.findChildViewById(rootView, id);
            if (llCoinNameWrap == null) {
                break missingId;
            }

            id = R.id.llNickNameWrap;
            LinearLayout llNickNameWrap = ViewBindings.findChildViewById(rootView, id);
            if (llNickNameWrap == null) {
                break missingId;
            }

            id = R.id.llVaNickNameWrap;
            LinearLayout llVaNickNameWrap = ViewBindings.findChildViewById(rootView, id);
            if (llVaNickNameWrap == null) {
                break missingId;
            }

            // The root cast sits between lookups. If any earlier id is missing, the
            // NullPointerException comes first and this cast never runs. With all fifteen earlier
            // views present, a root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The field name differs from this id; see scrollForm above.
            id = R.id.svForm;
            ScrollView scrollForm = ViewBindings.findChildViewById(rootView, id);
            if (scrollForm == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvCoin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tvCoinAmount;
            TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinAmount == null) {
                break missingId;
            }

            id = R.id.tvFindDriver;
            TextView tvFindDriver = ViewBindings.findChildViewById(rootView, id);
            if (tvFindDriver == null) {
                break missingId;
            }

            id = R.id.tvPaymentAmount;
            TextView tvPaymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentAmount == null) {
                break missingId;
            }

            id = R.id.tvPaymentMethod;
            TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentMethod == null) {
                break missingId;
            }

            id = R.id.tvRefund;
            TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvRefund == null) {
                break missingId;
            }

            id = R.id.tvVaPaymentAmount;
            TextView tvVaPaymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvVaPaymentAmount == null) {
                break missingId;
            }

            id = R.id.tvVirtualAccount;
            TextView tvVirtualAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvVirtualAccount == null) {
                break missingId;
            }

            id = R.id.vLottieAnimation;
            LottieAnimationView vLottieAnimation = ViewBindings.findChildViewById(rootView, id);
            if (vLottieAnimation == null) {
                break missingId;
            }

            id = R.id.vwCoinSeparator;
            View vwCoinSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vwCoinSeparator == null) {
                break missingId;
            }

            id = R.id.vwSeparator;
            View vwSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vwSeparator == null) {
                break missingId;
            }

            // Last of the 29 lookups; the constructor is reached only when every one of them found
            // its view.
            id = R.id.vwVaSeparator;
            View vwVaSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vwVaSeparator == null) {
                break missingId;
            }

            // contentLayout is passed twice, as the first argument for the private root and as the
            // seventeenth for the public contentLayout field. That is why getRoot and
            // contentLayout return the same view.
            return new FindingDriverBinding(contentLayout, btContainer, btReorder, btReturnLanding,
                    csCoin, csPayment, csVirtualAccount, customAddress, cvAddress, ivCardType,
                    ivCoinHorizontalLine, ivHorizontalLine, ivVaHorizontalLine, llCoinNameWrap,
                    llNickNameWrap, llVaNickNameWrap, contentLayout, scrollForm, tvCancel, tvCoin,
                    tvCoinAmount, tvFindDriver, tvPaymentAmount, tvPaymentMethod, tvRefund,
                    tvVaPaymentAmount, tvVirtualAccount, vLottieAnimation, vwCoinSeparator,
                    vwSeparator, vwVaSeparator);
        }
        // Reached only through a break. getResourceName turns the failed lookup's integer id into
        // its resource name in package:type/entry form, so a missing tvRefund yields a message
        // naming tvRefund instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
