/*
 * Maps the rating module's one data-bound layout, fragment_rating, to its binding class and back,
 * with both lookups keyed on a single expected root tag.
 */
package th.co.selrira.features.rating;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.rating.databinding.FragmentRatingBindingImpl;
import th.in.robinhood.rating.R;

/**
 * The rating module's data-binding mapper (absent from the tree; what the data-binding compiler writes for the
 * module's one data-bound layout, fragment_rating, whose root carries the tag layout/fragment_rating_0).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The tag the root of fragment_rating must carry; binding and reverse lookup both compare
     * against it.
     */
    private static final String FRAGMENT_RATING_TAG = "layout/fragment_rating_0";

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 has a name, "_all"; every other id gives null.
        return localId == 0 ? "_all" : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_rating) {
            // For this layout a missing or different tag throws, while every other layout id
            // returns null without the tag being read.
            if (!FRAGMENT_RATING_TAG.equals(view.getTag())) {
                throw new IllegalArgumentException("The tag for fragment_rating is invalid. Received: " + view.getTag());
            }
            return new FragmentRatingBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse lookup: this exact tag gives the layout id, anything else 0.
        return FRAGMENT_RATING_TAG.equals(tag) ? R.layout.fragment_rating : 0;
    }
}
