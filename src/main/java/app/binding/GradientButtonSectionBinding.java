/*
 * Keeps references to the views of a section with a gradient text, an action button, a container
 * and two text views under a CoordinatorLayout root. bind finds five children in order and throws
 * on the first one that is absent. inflate builds LayoutIds2.gradientButtonSection and passes its
 * root to bind. The root is exposed twice, through getRoot and as the coordinatorLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import res.ids.LayoutIds2;
import th.in.robinhood.R;

public final class GradientButtonSectionBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final CustomGradientTextView gradientText;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Private; only bind creates instances, and only after every lookup has returned non-null.
     */
    private GradientButtonSectionBinding(@NonNull CoordinatorLayout rootView, @NonNull CustomGradientTextView gradientText, @NonNull Button actionButton, @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout containerLayout, @NonNull TextView titleText, @NonNull TextView subtitleText) {

        this.rootView = rootView;
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.gradientText = gradientText;
        this.containerLayout = containerLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public CoordinatorLayout getRoot() {

        return rootView;
    }

    /**
     * Looks up the gradient text, action button, container, title and subtitle in that order, with
     * id tracking the current one. The root is cast to CoordinatorLayout after the second lookup,
     * so a root of another type throws ClassCastException only once the first two views are found.
     */
    @NonNull
    public static GradientButtonSectionBinding bind(@NonNull View rootView) {

        int id = R.id.sectionGradientText;

        CustomGradientTextView _gradientText_ = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

        if (_gradientText_ != null) {

            id = R.id.sectionActionButton;

            Button _actionButton_ = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (_actionButton_ != null) {

                // The root itself serves as the coordinatorLayout field. It is never looked up, so
                // it can never be the view named in the error.
                CoordinatorLayout _coordinatorLayout_ = (CoordinatorLayout) rootView;

                id = R.id.sectionContainerLayout;

                LinearLayout _containerLayout_ = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                if (_containerLayout_ != null) {

                    id = R.id.sectionTitleText;

                    TextView _titleText_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                    if (_titleText_ != null) {

                        id = R.id.sectionSubtitleText;

                        TextView _subtitleText_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                        if (_subtitleText_ != null) {

                            return new GradientButtonSectionBinding((CoordinatorLayout) rootView, _gradientText_, _actionButton_, _coordinatorLayout_, _containerLayout_, _titleText_, _subtitleText_);
                        }
                    }
                }
            }
        }

        // id names the first failed lookup. For example, with the gradient text and button present
        // but sectionContainerLayout absent, the message names sectionContainerLayout.
        String name = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static GradientButtonSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {

        // Inflates detached so the layout's own root comes back. When attachToRoot is true it is
        // then added to viewGroup, which must be non-null.
        View view = inflater.inflate(LayoutIds2.gradientButtonSection, viewGroup, false);

        if (attachToRoot) {

            viewGroup.addView(view);
        }

        return GradientButtonSectionBinding.bind(view);
    }
}
