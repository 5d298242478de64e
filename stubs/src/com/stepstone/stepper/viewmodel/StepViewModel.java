// Stand-in for com.stepstone:material-stepper (not served): labels a StepperLayout shows for one step.
package com.stepstone.stepper.viewmodel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class StepViewModel {
    @Nullable
    private final CharSequence title;
    @Nullable
    private final CharSequence backButtonLabel;
    @Nullable
    private final CharSequence endButtonLabel;

    private StepViewModel(@Nullable CharSequence title, @Nullable CharSequence backButtonLabel,
            @Nullable CharSequence endButtonLabel) {
        this.title = title;
        this.backButtonLabel = backButtonLabel;
        this.endButtonLabel = endButtonLabel;
    }

    @Nullable
    public CharSequence getTitle() {
        return title;
    }

    /** Null keeps the stepper's own back label. */
    @Nullable
    public CharSequence getBackButtonLabel() {
        return backButtonLabel;
    }

    /** Null keeps the stepper's own next/complete label. */
    @Nullable
    public CharSequence getEndButtonLabel() {
        return endButtonLabel;
    }

    public static class Builder {
        @NonNull
        private final Context context;
        @Nullable
        private CharSequence title;
        @Nullable
        private CharSequence backButtonLabel;
        @Nullable
        private CharSequence endButtonLabel;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * The title is set only from text and the button labels only from string resources; the
         * library's Builder accepts both forms for each.
         */
        @NonNull
        public Builder setTitle(@Nullable CharSequence title) {
            this.title = title;
            return this;
        }

        @NonNull
        public Builder setBackButtonLabel(@StringRes int backButtonLabel) {
            this.backButtonLabel = context.getString(backButtonLabel);
            return this;
        }

        @NonNull
        public Builder setEndButtonLabel(@StringRes int endButtonLabel) {
            this.endButtonLabel = context.getString(endButtonLabel);
            return this;
        }

        @NonNull
        public StepViewModel create() {
            return new StepViewModel(title, backButtonLabel, endButtonLabel);
        }
    }
}
