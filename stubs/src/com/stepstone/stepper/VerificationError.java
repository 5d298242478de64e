// Stand-in for com.stepstone:material-stepper (not served): the error a step returns from verifyStep().
package com.stepstone.stepper;

import androidx.annotation.NonNull;

public class VerificationError {
    @NonNull
    private final String errorMessage;

    public VerificationError(@NonNull String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @NonNull
    public String getErrorMessage() {
        return errorMessage;
    }
}
