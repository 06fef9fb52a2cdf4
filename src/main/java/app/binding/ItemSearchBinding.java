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
import res.ids.ViewIds;
import viewutil.BindingUtils;

/**
 * View binding for item_search. root and searchFrame are the same ConstraintLayout, the view
 * passed to bind.
 */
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
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final LinearLayoutCompat actionBar;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final View divider;
    @NonNull
    public final View spacer;
    @NonNull
    public final ConstraintLayout searchContainer;
    @NonNull
    private final ConstraintLayout root;

    /**
     * Argument order must match the call in bind, where searchFrame is given twice, first as root.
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
     * Children are checked in a fixed order, and the first missing one aborts the bind. viewId
     * then names it in the exception.
     */
    @NonNull
    public static ItemSearchBinding bind(@NonNull View view) {
        int viewId = ViewIds.search_container;
        ConstraintLayout searchContainer = (ConstraintLayout) BindingUtils.findChildView(view, viewId);

        if (searchContainer != null) {
            // The root is cast right after the first lookup, so a root of the wrong type throws
            // ClassCastException before the remaining lookups run.
            ConstraintLayout searchFrame = (ConstraintLayout) view;
            viewId = ViewIds.search_card;
            CardView searchCard = (CardView) BindingUtils.findChildView(view, viewId);

            if (searchCard != null) {
                viewId = ViewIds.search_input;
                EditText searchInput = (EditText) BindingUtils.findChildView(view, viewId);

                if (searchInput != null) {
                    viewId = ViewIds.search_icon;
                    ImageView searchIcon = (ImageView) BindingUtils.findChildView(view, viewId);

                    if (searchIcon != null) {
                        viewId = ViewIds.clear_icon;
                        ImageView clearIcon = (ImageView) BindingUtils.findChildView(view, viewId);

                        if (clearIcon != null) {
                            viewId = ViewIds.guideline;
                            // The Guideline must still be present in the inflated tree, or the
                            // bind fails here.
                            Guideline guideline = (Guideline) BindingUtils.findChildView(view, viewId);

                            if (guideline != null) {
                                viewId = ViewIds.action_bar;
                                LinearLayoutCompat actionBar = (LinearLayoutCompat) BindingUtils.findChildView(view, viewId);

                                if (actionBar != null) {
                                    viewId = ViewIds.hint_text;
                                    TextView hintText = (TextView) BindingUtils.findChildView(view, viewId);

                                    if (hintText != null) {
                                        // errorText is looked up by the secondary_text id, the
                                        // same id the photo item uses for its subtitle.
                                        viewId = ViewIds.secondary_text;
                                        TextView errorText = (TextView) BindingUtils.findChildView(view, viewId);

                                        if (errorText != null) {
                                            viewId = ViewIds.divider;
                                            // divider and spacer stay plain View, so any widget
                                            // with these ids is accepted without a cast.
                                            View divider = BindingUtils.findChildView(view, viewId);

                                            if (divider != null) {
                                                viewId = ViewIds.spacer;
                                                View spacer = BindingUtils.findChildView(view, viewId);

                                                if (spacer != null) {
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

        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflates with attachToRoot false and attaches with addView afterwards, so parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(LayoutIds2.item_search, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
