/*
 * Describes a scheduling request through TaskSpec getters, alongside a mutable Builder that
 * exposes the same getters. The Builder starts from an existing ScheduledTask and can be changed
 * before a new ScheduledTask is made from it. That constructor copies extras into a fresh Bundle
 * and replaces null constraints with an empty array, so readers of a built task never see null
 * constraints.
 */
package ixrarex.payment;

import android.os.Bundle;

public final class ScheduledTask implements TaskSpec {
    public final String tag;
    public final Bundle extras;
    public final String service;
    public final TaskTrigger trigger;
    public final RetryPolicy retryPolicy;
    public final int lifetime;
    public final boolean recurring;
    public final int[] constraints;
    public final boolean replaceCurrent;

    public ScheduledTask(Builder builder) {
        tag = builder.tag;
        // A new Bundle means later puts into the builder's extras do not reach this task; a null
        // Bundle stays null.
        extras = builder.extras == null ? null : new Bundle(builder.extras);
        service = builder.service;
        trigger = builder.trigger;
        retryPolicy = builder.retryPolicy;
        lifetime = builder.lifetime;
        recurring = builder.recurring;
        int[] constraints = builder.constraints;
        // The constraints array itself is shared with the builder, not copied; null becomes an
        // empty array so getConstraints never returns null.
        this.constraints = constraints == null ? new int[0] : constraints;
        replaceCurrent = builder.replaceCurrent;
    }

    @Override
    public TaskTrigger getTrigger() {
        return trigger;
    }

    @Override
    public String getService() {
        return service;
    }

    @Override
    public int[] getConstraints() {
        return constraints;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public int getLifetime() {
        return lifetime;
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    @Override
    public boolean isRecurring() {
        return recurring;
    }

    @Override
    public boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public static final class Builder implements TaskSpec {
        /**
         * Of these defaults only replaceCurrent survives construction; trigger, lifetime,
         * retryPolicy and recurring are overwritten from the source task.
         */
        public TaskTrigger trigger = Triggers.DEFAULT;
        public int lifetime = 1;
        public RetryPolicy retryPolicy = RetryPolicy.DEFAULT;
        public boolean replaceCurrent = false;
        public boolean recurring = false;
        public final TaskValidator validator;
        public String service;
        public String tag;
        public int[] constraints;
        public Bundle extras;

        public Builder(TaskValidator validator, TaskSpec spec) {
            this.validator = validator;
            // spec must be a ScheduledTask, or the cast throws ClassCastException; every field
            // except replaceCurrent, which stays false, is taken from it.
            ScheduledTask source = (ScheduledTask) spec;
            service = source.service;
            tag = source.tag;
            trigger = source.trigger;
            recurring = source.recurring;
            lifetime = source.lifetime;
            // These are the source's own array and Bundle, not copies, so in-place edits here also
            // change the source task.
            constraints = source.constraints;
            extras = source.extras;
            retryPolicy = source.retryPolicy;
        }

        @Override
        public TaskTrigger getTrigger() {
            return trigger;
        }

        @Override
        public String getService() {
            return service;
        }

        @Override
        public int[] getConstraints() {
            // Same null-to-empty rule as ScheduledTask, applied on each read, so a null field
            // yields a new empty array on every call.
            int[] constraints = this.constraints;
            return constraints == null ? new int[0] : constraints;
        }

        @Override
        public Bundle getExtras() {
            return extras;
        }

        @Override
        public int getLifetime() {
            return lifetime;
        }

        @Override
        public RetryPolicy getRetryPolicy() {
            return retryPolicy;
        }

        @Override
        public boolean isRecurring() {
            return recurring;
        }

        @Override
        public boolean shouldReplaceCurrent() {
            return replaceCurrent;
        }

        @Override
        public String getTag() {
            return tag;
        }
    }
}
