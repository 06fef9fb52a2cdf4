/*
 * Declares the public view fields and the title, subtitle and status variables of the playlist
 * "see all" screen, and leaves the setters to MartPlaylistSeeAllBindingImpl, which turns those
 * values into view state. Callers get an instance through inflate, which inflates
 * fragment_mart_playlist_see_all and casts the binding that the data binding runtime returns for
 * it.
 */
package app.mart.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.model.ServiceStatus;
import th.in.robinhood.mart.R;

public abstract class MartPlaylistSeeAllBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final th.co.selrira.view.custom.CustomStateLayout stateLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout refreshLayout;

    /**
     * Receives views already resolved by the subclass; _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected MartPlaylistSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount
        , th.co.selrira.view.custom.CustomStateLayout stateLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.core.widget.NestedScrollView nestedScrollView
        , th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        this.nestedScrollView = nestedScrollView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Holds the last value passed to setTitle, which the subclass reads when it rebinds.
     */
    @Nullable
    protected java.lang.String playlistTitle;
    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    protected java.lang.String playlistSubtitle;
    public abstract void setSubtitle(@Nullable java.lang.String Subtitle);

    /**
     * Null is accepted; on rebind the subclass then hides the list and shows the scroll view, as
     * it does for any status other than NORMAL.
     */
    @Nullable
    protected ServiceStatus loadStatus;
    public abstract void setStatus(@Nullable ServiceStatus Status);

    @androidx.annotation.NonNull
    public static MartPlaylistSeeAllBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    @Deprecated
    public static MartPlaylistSeeAllBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds only if inflateInternal returns a binding of this type for
        // fragment_mart_playlist_see_all.
        return (MartPlaylistSeeAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mart_playlist_see_all, root, attachToRoot, bindingComponent);
    }

}
