// Stand-in for com.stepstone:material-stepper (not served): the next/complete button, with a "verification failed" drawable state.
package com.stepstone.stepper.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.dorlato.mobypharma.R;

public class RightNavigationButton extends Button {
    private static final int[] STATE_VERIFICATION_FAILED = {R.attr.state_verification_failed};

    private boolean verificationFailed;

    public RightNavigationButton(@NonNull Context context) {
        this(context, null);
    }

    public RightNavigationButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public RightNavigationButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RightNavigationButton);
        verificationFailed = a.getBoolean(R.styleable.RightNavigationButton_state_verification_failed, false);
        a.recycle();
    }

    public void setVerificationFailed(boolean verificationFailed) {
        if (this.verificationFailed == verificationFailed) return;
        this.verificationFailed = verificationFailed;
        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (verificationFailed) mergeDrawableStates(state, STATE_VERIFICATION_FAILED);
        return state;
    }
}
