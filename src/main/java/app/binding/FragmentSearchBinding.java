/*
 * Abstract data-binding class for the search fragment layout, exposing its input, clear button,
 * bar and empty-state text. Both factory methods inflate through ViewDataBinding, which returns
 * the binding the data-binding library maps to that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.ids.LayoutIds2;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ConstraintLayout searchBar;
    @NonNull
    public final TextView emptyText;

    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput, ImageView clearButton, ConstraintLayout searchBar, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.searchBar = searchBar;
        this.emptyText = emptyText;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean boxed) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which may be null when
        // none was registered.
        return inflateWithComponent(inflater, root, boxed, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater, ViewGroup root, boolean boxed, Object bindingComponent) {
        // boxed is forwarded as the attach-to-parent flag; when it is true, the inflated views are
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds2.fragment_search, root, boxed, bindingComponent);
    }
}
