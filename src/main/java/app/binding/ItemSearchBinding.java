/*
 * Binds a search item laid out in a ConstraintLayout. bind collects the card, input, two icons, a
 * guideline, an action bar, two text views and two plain views. It checks each in turn and fails
 * with a NullPointerException that names the first missing ID. The root view is stored twice, as
 * the private root and as the public searchFrame, so both refer to one instance. inflate produces
 * the layout tree and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import res.ids.LayoutIds2;
import th.in.robinhood.R;

public final class ItemSearchBinding {

    @NonNull
    public final ConstraintLayout searchFrame;
    @NonNull
    public final CardView searchCard;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView clearIcon;
    /**
     * Looked up like any other child, so the layout must contain a Guideline under the guideline
     * ID.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final LinearLayoutCompat actionBar;
    @NonNull
    public final TextView hintText;
    /**
     * Filled from the secondary_text ID.
     */
    @NonNull
    public final TextView errorText;
    /**
     * divider and spacer are held as plain Views, so any view type is accepted for these IDs.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View spacer;
    /**
     * The only child looked up before the root is cast; searchFrame comes from the root itself.
     */
    @NonNull
    public final ConstraintLayout searchContainer;
    @NonNull
    private final ConstraintLayout root;

    /**
     * Takes root and searchFrame as separate arguments, though bind passes the same view for both.
     * Several neighbouring parameters share a type, so the argument order must match bind's call
     * exactly or a swap will still compile.
     */
    private ItemSearchBinding(ConstraintLayout root,
                              ConstraintLayout searchContainer,
                              ConstraintLayout searchFrame,
                              CardView searchCard,
                              EditText searchInput,
                              ImageView searchIcon,
                              ImageView clearIcon,
                              Guideline guideline,
                              LinearLayoutCompat actionBar,
                              TextView hintText,
                              TextView errorText,
                              View divider,
                              View spacer) {
        this.root = root;
        this.searchContainer = searchContainer;
        this.searchFrame = searchFrame;
        this.searchCard = searchCard;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.guideline = guideline;
        this.actionBar = actionBar;
        this.hintText = hintText;
        this.errorText = errorText;
        this.divider = divider;
        this.spacer = spacer;
    }

    /**
     * Looks up search_container first and only then casts the root. A missing container is
     * reported by ID, while a root that is not a ConstraintLayout fails with ClassCastException
     * once the container exists. Each later lookup depends on the one before, and viewId keeps the
     * ID that failed, for example R.id.hint_text if the action bar was found but the hint was not.
     */
    @NonNull
    public static ItemSearchBinding bind(@NonNull View view) {
        int viewId = R.id.search_container;
        ConstraintLayout searchContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

        if (searchContainer != null) {
            ConstraintLayout searchFrame = (ConstraintLayout) view;
            viewId = R.id.search_card;
            CardView searchCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

            if (searchCard != null) {
                viewId = R.id.search_input;
                EditText searchInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                if (searchInput != null) {
                    viewId = R.id.search_icon;
                    ImageView searchIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                    if (searchIcon != null) {
                        viewId = R.id.clear_icon;
                        ImageView clearIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                        if (clearIcon != null) {
                            viewId = R.id.guideline;
                            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                            if (guideline != null) {
                                viewId = R.id.action_bar;
                                LinearLayoutCompat actionBar = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                if (actionBar != null) {
                                    viewId = R.id.hint_text;
                                    TextView hintText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                    if (hintText != null) {
                                        viewId = R.id.secondary_text;
                                        TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                        if (errorText != null) {
                                            viewId = R.id.divider;
                                            View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                            if (divider != null) {
                                                viewId = R.id.spacer;
                                                View spacer = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                                if (spacer != null) {
                                                    // The root view fills both the root and searchFrame
                                                    // slots.
                                                    return new ItemSearchBinding(searchFrame, searchContainer, searchFrame, searchCard, searchInput, searchIcon, clearIcon, guideline, actionBar, hintText, errorText, divider, spacer);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; resolves viewId to its resource name for the
        // message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflated against parent without attaching, so the returned view is the item root that
        // bind expects.
        View view = inflater.inflate(LayoutIds2.item_search, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
