/*
 * Binds the custom_search layout's ConstraintLayout root to its clear button, search button and
 * autocomplete field. inflate inflates detached, attaches on request and delegates to bind, which
 * looks the three views up one after another and builds the binding only when all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

/**
 * View binding of the search bar layout (custom_search): the clear and search icons and the
 * keyword field.
 */
public final class SearchBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ivClear;

    @NonNull
    public final ImageButton ivSearch;

    @NonNull
    public final AutoCompleteTextView tvAutoComplete;

    private SearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivClear,
            @NonNull ImageButton ivSearch, @NonNull AutoCompleteTextView tvAutoComplete) {
        this.rootView = rootView;
        this.ivClear = ivClear;
        this.ivSearch = ivSearch;
        this.tvAutoComplete = tvAutoComplete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView does the attaching and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.custom_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the id that
        // failed. For example, if ivSearch is missing, id equals R.id.ivSearch when control falls
        // through to the error.
        int id = R.id.ivClear;
        ImageButton ivClear = ViewBindings.findChildViewById(rootView, id);
        if (ivClear != null) {
            id = R.id.ivSearch;
            ImageButton ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch != null) {
                id = R.id.tvAutoComplete;
                AutoCompleteTextView tvAutoComplete = ViewBindings.findChildViewById(rootView, id);
                if (tvAutoComplete != null) {
                    // The cast requires the root to be a ConstraintLayout.
                    return new SearchBinding((ConstraintLayout) rootView, ivClear, ivSearch, tvAutoComplete);
                }
            }
        }
        // Reached only when one of the nested lookups returned null; the message carries that
        // view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
