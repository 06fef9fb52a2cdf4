/*
 * Binds the fragment_main_message layout. It needs a LinearLayout root holding a header
 * LinearLayout, a TabLayout and a ViewPager2. inflate creates the tree and passes it to bind,
 * which checks the three children in order and throws on the first one missing. The fields then
 * give callers direct typed access without repeated lookups.
 */
package message.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import th.in.robinhood.message.R;

public final class FragmentMainMessageBinding
{
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llLayoutHeader;

    @NonNull
    public final TabLayout tabHeader;

    @NonNull
    public final ViewPager2 vpMessage;

    private FragmentMainMessageBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout llLayoutHeader,
            @NonNull TabLayout tabHeader,
            @NonNull ViewPager2 vpMessage)
    {
        this.rootView = rootView;
        this.llLayoutHeader = llLayoutHeader;
        this.tabHeader = tabHeader;
        this.vpMessage = vpMessage;
    }

    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FragmentMainMessageBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent)
    {
        // Inflates unattached, then adds the view itself only when attachToParent is true, in
        // which case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_main_message, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainMessageBinding bind(@NonNull View rootView)
    {

        int id;
        // Lookups run in field order: header, tabs, pager. If both tabHeader and vpMessage are
        // absent, only tabHeader is reported, because the first break ends the search.
        missingId:
        {
            id = R.id.llLayoutHeader;
            // The casts throw a ClassCastException, not the missing-view error, if a view with the
            // id exists but has a different type.
            LinearLayout llLayoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llLayoutHeader == null)
            {
                break missingId;
            }

            id = R.id.tabHeader;
            TabLayout tabHeader = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabHeader == null)
            {
                break missingId;
            }

            id = R.id.vpMessage;
            ViewPager2 vpMessage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpMessage == null)
            {
                break missingId;
            }

            // The root is cast too, so a root that is not a LinearLayout throws a
            // ClassCastException here.
            return new FragmentMainMessageBinding((LinearLayout) rootView, llLayoutHeader, tabHeader, vpMessage);
        }
        // Reached only through a break. id then holds the last id tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
