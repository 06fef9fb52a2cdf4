/*
 * Abstract binding for the search history header item, holding only the headerText view and no
 * variables. inflate builds it from item_mart_search_history_header. The three-argument form
 * passes DataBindingUtil's default component to the deprecated four-argument form, which casts the
 * binding that inflateInternal returns.
 */
package app.mart.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.mart.R;

public abstract class MartSearchHistoryHeaderBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView headerText;

    /**
     * The header view comes from a subclass after mapBindings resolves it.
     */
    protected MartSearchHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

    @androidx.annotation.NonNull
    public static MartSearchHistoryHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    @Deprecated
    public static MartSearchHistoryHeaderBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root, as
        // with LayoutInflater.
        return (MartSearchHistoryHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_mart_search_history_header, root, attachToRoot, bindingComponent);
    }

}
