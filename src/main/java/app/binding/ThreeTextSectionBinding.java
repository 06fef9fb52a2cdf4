/*
 * Keeps references to three text views and an inner layout inside a ConstraintLayout root, and
 * that root also serves as the content layout. bind casts the root, then finds four children in
 * order and throws a NullPointerException naming the first one absent. inflate builds
 * LayoutIds2.threeTextSection and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ids.LayoutIds2;
import th.in.robinhood.R;

public final class ThreeTextSectionBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Private; bind passes the same root object for both rootView and contentLayout.
     */
    private ThreeTextSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout innerLayout, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {

        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.innerLayout = innerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static ThreeTextSectionBinding bind(@NonNull View rootView) {

        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when every child exists.
        ConstraintLayout _contentLayout_ = (ConstraintLayout) rootView;

        int id = R.id.threeTextInnerLayout;

        ConstraintLayout _innerLayout_ = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

        if (_innerLayout_ != null) {

            id = R.id.threeTextFirstText;

            TextView _firstText_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (_firstText_ != null) {

                id = R.id.threeTextSecondText;

                TextView _secondText_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                if (_secondText_ != null) {

                    id = R.id.threeTextThirdText;

                    TextView _thirdText_ = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                    if (_thirdText_ != null) {

                        return new ThreeTextSectionBinding(_contentLayout_, _contentLayout_, _innerLayout_, _firstText_, _secondText_, _thirdText_);
                    }
                }
            }
        }

        // id names the first failing lookup among the inner layout and the three texts. The root
        // is not looked up, so it never appears in this message.
        String name = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ThreeTextSectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {

        // Inflated detached so the layout root is returned. Attaching with attachToRoot true needs
        // a non-null viewGroup.
        View view = inflater.inflate(LayoutIds2.threeTextSection, viewGroup, false);

        if (attachToRoot) {

            viewGroup.addView(view);
        }

        return ThreeTextSectionBinding.bind(view);
    }
}
