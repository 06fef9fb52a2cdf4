/*
 * View binding for the main order screen: it inflates the fragment_main_order layout, looks up the
 * tab header, toolbar, tab strip and pager by id, and exposes them as final fields. inflate() and
 * inflateAndAttach() both lead into bind(), which throws when any required child is absent, so a
 * constructed instance holds four non-null views.
 */
package app.order.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import th.in.robinhood.order.R;

public final class FragmentMainOrderBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout tabHeaderLayout;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentMainOrderBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ConstraintLayout tabHeaderLayout,
                                     @NonNull ConstraintLayout toolbarLayout,
                                     @NonNull TabLayout tabLayout,
                                     @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabHeaderLayout = tabHeaderLayout;
        this.toolbarLayout = toolbarLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static FragmentMainOrderBinding inflateAndAttach(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the parent only supplies layout params; the view is
        // added by hand below, and with attachToParent true the parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_main_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainOrderBinding bind(@NonNull View rootView) {

        // id always holds the last id looked up, so after a break it names the first missing view
        // in the order header, toolbar, tab strip, pager.
        int id;
        missingId:
        {
            id = R.id.csTabHeader;
            ConstraintLayout tabHeaderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabHeaderLayout == null) {
                break missingId;
            }

            id = R.id.csToolbar;
            ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.tabHeader;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vpOrder;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new FragmentMainOrderBinding((ConstraintLayout) rootView, tabHeaderLayout,
                    toolbarLayout, tabLayout, viewPager);
        }
        // Resolves the numeric id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
