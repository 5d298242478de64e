// Stand-in for com.stepstone:material-stepper (not served): one tab (number or check, title, divider) of the tabs stepper type.
package com.stepstone.stepper.internal.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.dorlato.mobypharma.R;
import br.com.dorlato.mobypharma.databinding.MsStepTabBinding;

public class StepTab extends LinearLayout {
    @NonNull
    private final MsStepTabBinding binding;

    public StepTab(@NonNull Context context) {
        this(context, null);
    }

    public StepTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.ms_stepTabContainerStyle);
    }

    public StepTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = MsStepTabBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setStepNumber(@NonNull CharSequence number) {
        binding.msStepNumber.setText(number);
    }

    public void setStepTitle(@Nullable CharSequence title) {
        binding.msStepTitle.setText(title);
        binding.msStepTextContainer.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
    }

    public void setStepSubtitle(@Nullable CharSequence subtitle) {
        binding.msStepSubtitle.setText(subtitle);
        binding.msStepSubtitle.setVisibility(subtitle == null || subtitle.length() == 0 ? GONE : VISIBLE);
    }

    public void toggleDividerVisibility(boolean show) {
        binding.msStepDivider.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDividerWidth(int width) {
        binding.msStepDivider.getLayoutParams().width = width;
        binding.msStepDivider.requestLayout();
    }

    /**
     * Done steps show a check, the current one its number in the active colour, later ones their
     * number in the inactive colour; a step in error shows the error colour.
     */
    public void updateState(boolean done, boolean current, boolean error,
            @ColorInt int activeColor, @ColorInt int inactiveColor, @ColorInt int errorColor) {
        binding.msStepDoneIndicator.setVisibility(done && !error ? VISIBLE : GONE);
        binding.msStepNumber.setVisibility(done && !error ? GONE : VISIBLE);
        int color = error ? errorColor : (done || current) ? activeColor : inactiveColor;
        binding.msStepIconBackground.setImageTintList(ColorStateList.valueOf(color));
        binding.msStepTitle.setTextColor(error ? errorColor : (done || current) ? activeColor : inactiveColor);
        setSelected(current);
    }
}
