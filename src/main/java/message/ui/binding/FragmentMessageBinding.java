/*
 * Binds the fragment_message layout. Its ConstraintLayout root holds an included error-state
 * block, a loading animation, two NestedScrollViews, a RecyclerView and a pull-to-refresh layout.
 * bind resolves each in a fixed order and wraps the included block in its own
 * SystemErrorStateBinding. The first view that is missing stops binding with a
 * NullPointerException that names its resource. Callers reach every view through the final fields
 * once inflate or bind succeeds.
 */
package message.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomLoadingAnimationWithBackground;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.message.R;

public final class FragmentMessageBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a view itself but a nested binding over the view with id cslErrorState, giving typed
     * access to that block's icon and texts.
     */
    @NonNull
    public final SystemErrorStateBinding errorState;

    @NonNull
    public final CustomLoadingAnimationWithBackground customLoading;

    @NonNull
    public final NestedScrollView nsvEmptyMessage;

    @NonNull
    public final NestedScrollView nsvSystemErrorState;

    @NonNull
    public final RecyclerView rvMessage;

    @NonNull
    public final RobinPullToRefreshLayout swipeRefresh;

    private FragmentMessageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull SystemErrorStateBinding errorState,
            @NonNull CustomLoadingAnimationWithBackground customLoading,
            @NonNull NestedScrollView nsvEmptyMessage,
            @NonNull NestedScrollView nsvSystemErrorState,
            @NonNull RecyclerView rvMessage,
            @NonNull RobinPullToRefreshLayout swipeRefresh)
    {
        this.rootView = rootView;
        this.errorState = errorState;
        this.customLoading = customLoading;
        this.nsvEmptyMessage = nsvEmptyMessage;
        this.nsvSystemErrorState = nsvSystemErrorState;
        this.rvMessage = rvMessage;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent)
    {
        // Inflates unattached and then adds the view itself when attachToParent is true; a null
        // parent in that case makes addView throw.
        View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView)
    {

        int id;
        // Six lookups run in a fixed order, and each sets id first so the error after the block
        // names the view that was missing.
        missingId:
        {
            id = R.id.cslErrorState;
            // Found as a plain View because SystemErrorStateBinding.bind does its own casting and
            // child lookups.
            View cslErrorState = ViewBindings.findChildViewById(rootView, id);
            if (cslErrorState == null)
            {
                break missingId;
            }
            // Binding the included block can throw on its own, for its icon or texts, before any
            // later lookup here runs. Its error names the inner view rather than cslErrorState.
            SystemErrorStateBinding errorState = SystemErrorStateBinding.bind(cslErrorState);

            id = R.id.customLoading;
            // Each cast throws a ClassCastException if the view found has a different class than
            // the one expected.
            CustomLoadingAnimationWithBackground customLoading =
                    (CustomLoadingAnimationWithBackground) ViewBindings.findChildViewById(rootView, id);
            if (customLoading == null)
            {
                break missingId;
            }

            id = R.id.nsvEmptyMessage;
            NestedScrollView nsvEmptyMessage = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsvEmptyMessage == null)
            {
                break missingId;
            }

            id = R.id.nsvSystemErrorState;
            NestedScrollView nsvSystemErrorState = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsvSystemErrorState == null)
            {
                break missingId;
            }

            id = R.id.rvMessage;
            RecyclerView rvMessage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvMessage == null)
            {
                break missingId;
            }

            id = R.id.swipeRefresh;
            RobinPullToRefreshLayout swipeRefresh =
                    (RobinPullToRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null)
            {
                break missingId;
            }

            // Every view is non-null at this point, which the @NonNull fields rely on.
            return new FragmentMessageBinding((ConstraintLayout) rootView, errorState, customLoading,
                    nsvEmptyMessage, nsvSystemErrorState, rvMessage, swipeRefresh);
        }
        // id holds the last id set before the break, so the message names the first required view
        // that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
