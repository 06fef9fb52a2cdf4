/*
 * Data-binding class for the fragment_mart_landing layout. It holds final references to the
 * layout's views and four bindable variables: loading, refreshing, landingState and
 * landingViewModel. The variable setters are abstract and are supplied by a concrete subclass.
 * inflate goes through ViewDataBinding.inflateInternal, which inflates the layout and returns that
 * subclass, using either the default binding component or one given by the caller. Views are
 * assigned once in the constructor, while the variables hold null until something sets them.
 */
package app.mart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.home.model.ServiceStatus;
import th.co.selrira.view.custom.CustomLandingListMySavePlacesLayout;
import th.co.selrira.common.view.custom.CustomPrimaryButtonWithIcon;
import th.co.selrira.common.view.custom.FloatingNavigateMenu;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.co.selrira.view.custom.CustomStateLayout;
import th.in.robinhood.mart.R;
import telvotra.MartLandingViewModel;

/**
 * Being abstract, this class is never created directly; callers get an instance from inflate or
 * from DataBindingUtil, typed as this class.
 */
public abstract class MartLandingBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomPrimaryButtonWithIcon primaryButton;
    @NonNull
    public final ConstraintLayout layoutTop;
    @NonNull
    public final ConstraintLayout layoutSecond;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ConstraintLayout layoutHeader;
    @NonNull
    public final ConstraintLayout layoutBody;
    @NonNull
    public final ConstraintLayout layoutFooter;
    @NonNull
    public final ConstraintLayout layoutContent;
    /**
     * savePlacesList and savePlacesSecond share the same custom type but are separate views with
     * separate fields.
     */
    @NonNull
    public final CustomLandingListMySavePlacesLayout savePlacesList;
    @NonNull
    public final CustomStateLayout stateLayout;
    @NonNull
    public final CustomLandingListMySavePlacesLayout savePlacesSecond;
    @NonNull
    public final FloatingNavigateMenu navigateMenu;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView imageBanner;
    @NonNull
    public final ImageView imageMiddle;
    @NonNull
    public final ImageView imageBottom;
    @NonNull
    public final ImageView imageButton;
    @NonNull
    public final LinearLayout linearLeft;
    @NonNull
    public final LinearLayout linearMiddle;
    @NonNull
    public final LinearLayout linearRight;
    @NonNull
    public final RecyclerView recyclerItems;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final RobinPullToRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AutoCompleteTextView searchField;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textDistance;
    @NonNull
    public final TextView textRating;
    @NonNull
    public final TextView textCount;
    /**
     * The bindable variables are protected and nullable and start as null; only the abstract
     * setters below are meant to change them.
     */
    @Nullable
    protected Boolean loading;
    @Nullable
    protected Boolean refreshing;
    @Nullable
    protected ServiceStatus landingState;
    @Nullable
    protected MartLandingViewModel landingViewModel;

    protected MartLandingBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
            CustomPrimaryButtonWithIcon primaryButton, ConstraintLayout layoutTop,
            ConstraintLayout layoutSecond, CollapsingToolbarLayout collapsingToolbar,
            CoordinatorLayout coordinator, ConstraintLayout layoutHeader, ConstraintLayout layoutBody,
            ConstraintLayout layoutFooter, ConstraintLayout layoutContent,
            CustomLandingListMySavePlacesLayout savePlacesList, CustomStateLayout stateLayout,
            CustomLandingListMySavePlacesLayout savePlacesSecond, FloatingNavigateMenu navigateMenu,
            FrameLayout frameContainer, ImageView imageBanner, ImageView imageMiddle, ImageView imageBottom,
            ImageView imageButton, LinearLayout linearLeft, LinearLayout linearMiddle, LinearLayout linearRight,
            RecyclerView recyclerItems, NestedScrollView scrollContainer, RobinPullToRefreshLayout refreshLayout,
            Toolbar toolbar, AutoCompleteTextView searchField, TextView textTitle, TextView textSubtitle,
            TextView textDistance, TextView textRating, TextView textCount) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.layoutTop = layoutTop;
        this.layoutSecond = layoutSecond;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.layoutFooter = layoutFooter;
        this.layoutContent = layoutContent;
        this.savePlacesList = savePlacesList;
        this.stateLayout = stateLayout;
        this.savePlacesSecond = savePlacesSecond;
        this.navigateMenu = navigateMenu;
        this.frameContainer = frameContainer;
        this.imageBanner = imageBanner;
        this.imageMiddle = imageMiddle;
        this.imageBottom = imageBottom;
        this.imageButton = imageButton;
        this.linearLeft = linearLeft;
        this.linearMiddle = linearMiddle;
        this.linearRight = linearRight;
        this.recyclerItems = recyclerItems;
        this.scrollContainer = scrollContainer;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.searchField = searchField;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDistance = textDistance;
        this.textRating = textRating;
        this.textCount = textCount;
    }

    /**
     * Abstract, so the concrete subclass decides how a new loading value is stored and applied to
     * the views.
     */
    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setRefreshing(@Nullable Boolean refreshing);

    public abstract void setLandingState(@Nullable ServiceStatus landingState);

    /**
     * landingState is the only variable with a getter here; the other three are reachable only
     * through their protected fields.
     */
    @Nullable
    public ServiceStatus getLandingState() {
        return landingState;
    }

    public abstract void setLandingViewModel(@Nullable MartLandingViewModel landingViewModel);

    /**
     * Uses the component set as default in DataBindingUtil, so any binding adapters that need a
     * component come from that default.
     */
    @NonNull
    public static MartLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes an explicit binding component in place of the default one; with
     * attachToRoot true the inflated view is added to root.
     */
    @Deprecated
    @NonNull
    public static MartLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds as long as fragment_mart_landing resolves to a subclass of this binding;
        // otherwise it throws a ClassCastException.
        return (MartLandingBinding)inflateInternal(inflater, R.layout.fragment_mart_landing, root, attachToRoot,
            bindingComponent);
    }
}
