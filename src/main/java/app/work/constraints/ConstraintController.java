package app.work.constraints;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import model.WorkSpec;
import state.OnConstraintChangedListener;
import trackers.ConstraintTrackerBase;

/**
 * Follows a constraint tracker and tells a {@link ConstraintListener} whether the constraint of
 * the matching work specs is met.
 *
 * @param <T> The data construct for current constraint state.
 */
public abstract class ConstraintController<T> implements OnConstraintChangedListener<T> {

    private ConstraintTrackerBase<T> tracker;
    private ConstraintListener currentListener;
    private T currentValue;
    /**
     * Holds the IDs of the specs that need this constraint. The listener is passed this same list,
     * which the next replaceWorkSpecIds or reset clears, so a listener must copy it to keep it.
     */
    private final List<String> workSpecIds = new ArrayList<>();

    // Whether the work spec requires this constraint
    abstract boolean matchesConstraint(@NonNull WorkSpec workSpec);

    // Whether the given state keeps the constraint from being met
    abstract boolean isConstrained(@NonNull T value);

    ConstraintController(ConstraintTrackerBase<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * Only a different listener triggers a call. The new listener hears the last known state right
     * away, and an unknown state counts as not met.
     */
    public void setListener(ConstraintListener callback) {
        if (currentListener != callback) {
            currentListener = callback;
            notifyListener(currentListener, currentValue);
        }
    }

    /**
     * Caches the value so later listener swaps and ID replacements can report it without waiting
     * for the tracker.
     */
    @Override
    public void onChanged(T value) {
        currentValue = value;
        notifyListener(currentListener, value);
    }

    /**
     * Returns false while no state has arrived, even for an ID in the list.
     */
    public boolean isTracking(@NonNull String workSpecId) {
        return currentValue != null && isConstrained(currentValue) && workSpecIds
                .contains(workSpecId);
    }

    /**
     * Replaces the whole ID set. An empty input stops tracking entirely.
     */
    public void replaceWorkSpecIds(@NonNull Iterable<WorkSpec> workSpecs) {
        workSpecIds.clear();

        //筛选正在约束监听的workspec
        for (WorkSpec workSpec : workSpecs) {
            if (matchesConstraint(workSpec)) {
                workSpecIds.add(workSpec.id);
            }
        }

        // The controller subscribes to the tracker only while at least one spec needs this
        // constraint.
        if (workSpecIds.isEmpty()) {
            tracker.removeListener(this);
        } else {
            tracker.addListener(this);
        }
        // Reports the cached state for the new ID set. It stays silent if no specs match or no
        // listener is set.
        notifyListener(currentListener, currentValue);
    }


    /**
     * Stops tracking without notifying the listener. currentValue is kept.
     */
    public void reset() {
        if (!workSpecIds.isEmpty()) {
            workSpecIds.clear();
            tracker.removeListener(this);
        }
    }

    /**
     * Tells the listener whether the constraint of the tracked work specs is met; an unknown
     * state counts as not met.
     */
    private void notifyListener(ConstraintListener listener, T value) {
        // With no IDs there is nothing to report, so the listener is skipped.
        if (workSpecIds.isEmpty() || listener == null) {
            return;
        }
        if (value == null || isConstrained(value)) {
            listener.onConstraintsNotMet(workSpecIds);
        } else {
            listener.onConstraintsMet(workSpecIds);
        }
    }

    /**
     * A listener that is invoked when constraints are met or not met.
     */
    public interface ConstraintListener {

        /**
         * Invoked when constraints for <code>workSpecIds</code> are met.
         *
         * @param workSpecIds List of {@link WorkSpec} ids that meet their requirements.
         */
        void onConstraintsMet(@NonNull List<String> workSpecIds);

        /**
         * Invoked when constraints for <code>workSpecIds</code> are not met.
         *
         * @param workSpecIds List of {@link WorkSpec} ids that do not meet their requirements.
         */
        void onConstraintsNotMet(@NonNull List<String> workSpecIds);
    }
}
