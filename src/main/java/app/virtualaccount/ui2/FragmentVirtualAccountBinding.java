package app.virtualaccount.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import virtualaccount2.VirtualAccountViewModel2;

/**
 * Inflated binding class for {@code R.layout.fragment_virtual_account}.
 */
public abstract class FragmentVirtualAccountBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RobinPullToRefreshLayout swipeRefresh;
    /**
     * listHeader, appBarBinding, toolbarBinding and headerBinding hold bindings of included
     * layouts, not plain views.
     */
    @NonNull
    public final ListHeaderBinding listHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final VirtualAccountAppBarBinding appBarBinding;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final VirtualAccountHeaderBinding headerBinding;
    /**
     * Holds the model last given to setViewModel, which may be null.
     */
    protected VirtualAccountViewModel2 mViewModel;

    /**
     * Fields are assigned by name, so subclasses must pass arguments in this parameter order. No
     * nulls are checked despite the NonNull fields.
     */
    protected FragmentVirtualAccountBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            CoordinatorLayout rootLayout,RobinPullToRefreshLayout swipeRefresh,
            ImageView backImage,
            ListHeaderBinding listHeader,
            RecyclerView recyclerView,
            VirtualAccountAppBarBinding appBarBinding,
            ToolbarBinding toolbarBinding,
            VirtualAccountHeaderBinding headerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = rootLayout;
        this.swipeRefresh = swipeRefresh;
        this.backImage = backImage;
        this.listHeader = listHeader;
        this.recyclerView = recyclerView;
        this.appBarBinding = appBarBinding;
        this.toolbarBinding = toolbarBinding;
        this.headerBinding = headerBinding;
    }

    /**
     * Inflate view and obtain an instance of the binding. Uses the default DataBindingComponent from {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root An optional view to be the parent of the generated hierarchy (if attachToRoot is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToRoot is false.)
     *
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter? If false, root is only used to create the correct subclass of LayoutParams for the root view in the XML.
     * @return The binding.
     */
    @NonNull
    public static FragmentVirtualAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Both overloads inflate through inflateInternal. This one supplies the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate view and obtain an instance of the binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root An optional view to be the parent of the generated hierarchy (if attachToRoot is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToRoot is false.)
     *
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter? If false, root is only used to create the correct subclass of LayoutParams for the root view in the XML.
     * @param bindingComponent The DataBindingComponent to use for databinding, which can be null.
     * @return The binding.
     */
    @NonNull
    @Deprecated
    public static FragmentVirtualAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while fragment_virtual_account is a data-binding layout whose
        // generated binding extends this class.
        return (FragmentVirtualAccountBinding)ViewDataBinding.inflateInternal(inflater, th.in.robinhood.virtualaccount.R.layout.fragment_virtual_account, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable VirtualAccountViewModel2 viewModel);
}
