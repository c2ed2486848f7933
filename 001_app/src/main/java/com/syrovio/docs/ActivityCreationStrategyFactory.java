/*
 * Chooses how an activity gets initialized. It tries a fixed, ordered list of strategies and
 * returns the first whose canUse is true.
 */
package com.syrovio.docs;

import android.app.Activity;

/**
 * Picks the first usable strategy for activity initialization.
 */
public class ActivityCreationStrategyFactory {
    private ActivityCreationStrategy[] _possibleStrategies;
    public ActivityCreationStrategyFactory(Activity activity) {
        // Order decides priority. The do-nothing NullStrategy comes last and always reports true,
        // so with this list the lookup never reaches the exception below.
        _possibleStrategies = new ActivityCreationStrategy[]{
                new BlackBerryDynamicsCreationStrategy(activity),
                new NullStrategy()
        };
    }

    public ActivityCreationStrategy getActivityCreationStrategy() {
        for (ActivityCreationStrategy strategy : _possibleStrategies) {
            if (strategy.canUse()) {
                return strategy;
            }
        }

        throw new RuntimeException("No possible strategies.");
    }

    /**
     * Fallback used when no other strategy applies. Its onCreate leaves the activity unchanged.
     */
    private class NullStrategy implements ActivityCreationStrategy {
        @Override
        public boolean canUse() {
            return true;
        }
        @Override
        public void onCreate() {

        }
    }
}
