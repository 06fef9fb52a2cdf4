/*
 * Keeps references to a header's views: a left and a right side (each a layout and an image), two
 * gradient texts, a title and a divider, all under a CoordinatorLayout root. bind finds eight
 * children in a fixed order and throws a NullPointerException naming the first one absent. inflate
 * builds LayoutIds2.gradientHeader detached, adds it to the parent if asked, then binds it. Fields
 * are final and only bind calls the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import res.ids.LayoutIds2;
import th.in.robinhood.R;

public final class GradientHeaderBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CustomGradientTextView firstGradientText;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final CustomGradientTextView secondGradientText;

    /**
     * Typed as a plain View because bind does no cast for it, so a view of any type with the
     * divider id is accepted.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order. The body assigns by name, so only the call
     * in bind has to follow this order.
     */
    private GradientHeaderBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout, @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull CoordinatorLayout coordinatorLayout, @NonNull CustomGradientTextView firstGradientText, @NonNull CustomGradientTextView secondGradientText, @NonNull TextView titleText, @NonNull View dividerView) {

        this.rootView = rootView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.coordinatorLayout = coordinatorLayout;
        this.firstGradientText = firstGradientText;
        this.secondGradientText = secondGradientText;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @NonNull
    public CoordinatorLayout getRoot() {

        return rootView;
    }

    /**
     * Looks up the left layout, right layout, left image, right image, first and second gradient
     * texts, title and divider, in that order. Each lookup runs only if all earlier ones
     * succeeded.
     */
    @NonNull
    public static GradientHeaderBinding bind(@NonNull View rootView) {

        int id = R.id.headerLeftLayout;

        ConstraintLayout _leftLayout_ = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

        if (_leftLayout_ != null) {

            id = R.id.headerRightLayout;

            ConstraintLayout _rightLayout_ = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (_rightLayout_ != null) {

                id = R.id.headerLeftImage;

                ImageView _leftImage_ = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                if (_leftImage_ != null) {

                    id = R.id.headerRightImage;

                    ImageView _rightImage_ = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                    if (_rightImage_ != null) {

                        // The root is cast and stored as coordinatorLayout here, after the four
                        // side views are found. A root that is not a CoordinatorLayout throws
                        // ClassCastException at this point, not the missing-view error.
                        CoordinatorLayout _coordinatorLayout_ = (CoordinatorLayout) rootView;

                        id = R.id.headerFirstGradientText;

                        CustomGradientTextView _firstGradientText_ = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                        if (_firstGradientText_ != null) {

                            id = R.id.headerSecondGradientText;

                            CustomGradientTextView _secondGradientText_ = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                            if (_secondGradientText_ != null) {

                                id = R.id.headerTitleText;

                                TextView _titleText_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                                if (_titleText_ != null) {

                                    id = R.id.headerDivider;

                                    View _dividerView_ = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                                    if (_dividerView_ != null) {

                                        return new GradientHeaderBinding((CoordinatorLayout) rootView, _leftLayout_, _rightLayout_, _leftImage_, _rightImage_, _coordinatorLayout_, _firstGradientText_, _secondGradientText_, _titleText_, _dividerView_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if the first six views are found but headerTitleText is not, id is still
        // R.id.headerTitleText, and getResourceName gives its full name for the message.
        String name = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static GradientHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {

        // Inflated detached so the layout's root, not the parent, is returned and bound.
        // attachToRoot true then calls addView on viewGroup, so viewGroup must not be null.
        View view = inflater.inflate(LayoutIds2.gradientHeader, viewGroup, false);

        if (attachToRoot) {

            viewGroup.addView(view);
        }

        return GradientHeaderBinding.bind(view);
    }
}
