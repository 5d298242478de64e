// Stand-in for com.stepstone:material-stepper (not served): the stepper view (indicator, step pager, back/next/complete buttons).
package com.stepstone.stepper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import br.com.dorlato.mobypharma.R;
import br.com.dorlato.mobypharma.databinding.MsStepperLayoutBinding;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

/**
 * This stub has no calls for showing a progress message or for enabling or disabling a single
 * button, which the public StepperLayout offers as showProgress, hideProgress,
 * setNextButtonEnabled, setBackButtonEnabled and setCompleteButtonEnabled.
 */
public class StepperLayout extends LinearLayout {

    public interface StepperListener {
        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    /** Handed to BlockingStep.onNextClicked: the step calls it when the stepper may move on. */
    public class OnNextClickedCallback {
        public void goToNextStep() {
            setCurrentStepPosition(currentStepPosition + 1);
        }

        @NonNull
        public StepperLayout getStepperLayout() {
            return StepperLayout.this;
        }
    }

    /** Handed to BlockingStep.onCompleteClicked: the step calls it when the flow is complete. */
    public class OnCompleteClickedCallback {
        public void complete() {
            if (listener != null) listener.onCompleted(binding.msStepCompleteButton);
        }

        @NonNull
        public StepperLayout getStepperLayout() {
            return StepperLayout.this;
        }
    }

    /** Handed to BlockingStep.onBackClicked: the step calls it when the stepper may go back. */
    public class OnBackClickedCallback {
        public void goToPrevStep() {
            if (currentStepPosition <= 0) {
                if (listener != null) listener.onReturn();
            } else {
                setCurrentStepPosition(currentStepPosition - 1);
            }
        }

        @NonNull
        public StepperLayout getStepperLayout() {
            return StepperLayout.this;
        }
    }

    // ms_stepperType values (attrs.xml)
    private static final int TYPE_DOTS = 1;
    private static final int TYPE_PROGRESS_BAR = 2;
    private static final int TYPE_TABS = 3;
    private static final int TYPE_NONE = 4;

    @NonNull
    private final MsStepperLayoutBinding binding;
    private final int stepperType;
    private final boolean showBackButtonOnFirstStep;
    private final boolean tabNavigationEnabled;
    private final boolean showErrorStateEnabled;
    @Nullable
    private final CharSequence backButtonText;
    @Nullable
    private final CharSequence nextButtonText;
    @Nullable
    private final CharSequence completeButtonText;

    @Nullable
    private AbstractFragmentStepAdapter adapter;
    @Nullable
    private StepperListener listener;
    private int currentStepPosition;

    public StepperLayout(@NonNull Context context) {
        this(context, null);
    }

    public StepperLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.ms_stepperStyle);
    }

    public StepperLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StepperLayout, defStyleAttr, 0);
        int theme = a.getResourceId(R.styleable.StepperLayout_ms_stepperLayoutTheme, 0);
        stepperType = a.getInt(R.styleable.StepperLayout_ms_stepperType, TYPE_DOTS);
        showBackButtonOnFirstStep = a.getBoolean(R.styleable.StepperLayout_ms_showBackButtonOnFirstStep, false);
        tabNavigationEnabled = a.getBoolean(R.styleable.StepperLayout_ms_tabNavigationEnabled, true);
        showErrorStateEnabled = a.getBoolean(R.styleable.StepperLayout_ms_showErrorStateEnabled,
                a.getBoolean(R.styleable.StepperLayout_ms_showErrorState, false));
        boolean showBottomNavigation = a.getBoolean(R.styleable.StepperLayout_ms_showBottomNavigation, true);
        backButtonText = a.getText(R.styleable.StepperLayout_ms_backButtonText);
        nextButtonText = a.getText(R.styleable.StepperLayout_ms_nextButtonText);
        completeButtonText = a.getText(R.styleable.StepperLayout_ms_completeButtonText);
        int activeColor = a.getColor(R.styleable.StepperLayout_ms_activeStepColor,
                ContextCompat.getColor(context, R.color.ms_selectedColor));
        int inactiveColor = a.getColor(R.styleable.StepperLayout_ms_inactiveStepColor,
                ContextCompat.getColor(context, R.color.ms_unselectedColor));
        int errorColor = a.getColor(R.styleable.StepperLayout_ms_errorColor,
                ContextCompat.getColor(context, R.color.ms_errorColor));
        ColorStateList backColor = a.getColorStateList(R.styleable.StepperLayout_ms_backButtonColor);
        ColorStateList nextColor = a.getColorStateList(R.styleable.StepperLayout_ms_nextButtonColor);
        ColorStateList completeColor = a.getColorStateList(R.styleable.StepperLayout_ms_completeButtonColor);
        Drawable bottomBackground = a.getDrawable(R.styleable.StepperLayout_ms_bottomNavigationBackground);
        Drawable backBackground = a.getDrawable(R.styleable.StepperLayout_ms_backButtonBackground);
        Drawable nextBackground = a.getDrawable(R.styleable.StepperLayout_ms_nextButtonBackground);
        Drawable completeBackground = a.getDrawable(R.styleable.StepperLayout_ms_completeButtonBackground);
        int dividerWidth = a.getDimensionPixelSize(R.styleable.StepperLayout_ms_tabStepDividerWidth, -1);
        a.recycle();

        // The child views take their styles from the ms_*Style attributes of the stepper theme: the
        // default theme first, then the one the layout names on top of it.
        Context themed = new ContextThemeWrapper(context, R.style.MSDefaultStepperLayoutTheme);
        if (theme != 0) themed = new ContextThemeWrapper(themed, theme);
        binding = MsStepperLayoutBinding.inflate(LayoutInflater.from(themed), this);

        binding.msStepPager.setUserInputEnabled(false);
        binding.msBottomNavigation.setVisibility(showBottomNavigation ? VISIBLE : GONE);
        if (bottomBackground != null) binding.msBottomNavigation.setBackground(bottomBackground);
        if (backColor != null) binding.msStepPrevButton.setTextColor(backColor);
        if (nextColor != null) binding.msStepNextButton.setTextColor(nextColor);
        if (completeColor != null) binding.msStepCompleteButton.setTextColor(completeColor);
        if (backBackground != null) binding.msStepPrevButton.setBackground(backBackground);
        if (nextBackground != null) binding.msStepNextButton.setBackground(nextBackground);
        if (completeBackground != null) binding.msStepCompleteButton.setBackground(completeBackground);
        binding.msStepTabsContainer.setColors(activeColor, inactiveColor, errorColor);
        if (dividerWidth >= 0) binding.msStepTabsContainer.setDividerWidth(dividerWidth);
        binding.msStepDottedProgressBar.setColors(activeColor, inactiveColor);
        binding.msStepProgressBar.setColors(activeColor, inactiveColor);
        binding.msStepTabsContainer.setVisibility(stepperType == TYPE_TABS ? VISIBLE : GONE);
        binding.msStepDottedProgressBar.setVisibility(stepperType == TYPE_DOTS ? VISIBLE : GONE);
        binding.msStepProgressBar.setVisibility(stepperType == TYPE_PROGRESS_BAR ? VISIBLE : GONE);
        binding.msStepTabsContainer.setListener(position -> {
            // A tab moves back freely, forward only one verified step at a time.
            if (!tabNavigationEnabled) return;
            if (position < currentStepPosition) setCurrentStepPosition(position);
            else if (position == currentStepPosition + 1) onNext();
        });

        binding.msStepPrevButton.setOnClickListener(v -> onBack());
        binding.msStepNextButton.setOnClickListener(v -> onNext());
        binding.msStepCompleteButton.setOnClickListener(v -> onComplete());
    }

    public void setAdapter(@NonNull AbstractFragmentStepAdapter adapter) {
        this.adapter = adapter;
        binding.msStepPager.setAdapter(adapter.getFragmentStateAdapter());
        int count = adapter.getCount();
        StepViewModel[] steps = new StepViewModel[count];
        for (int i = 0; i < count; i++) steps[i] = adapter.getViewModel(i);
        binding.msStepTabsContainer.setSteps(steps);
        binding.msStepDottedProgressBar.setDotCount(count);
        binding.msStepProgressBar.setMax(count);
        currentStepPosition = 0;
        binding.msStepPager.setCurrentItem(0, false);
        updateViews();
        // the first step is announced once its fragment exists; the listener is set after the adapter
        binding.msStepPager.post(() -> { if (listener != null) listener.onStepSelected(currentStepPosition); });
    }

    public void setListener(@Nullable StepperListener listener) {
        this.listener = listener;
    }

    public void setOffscreenPageLimit(int limit) {
        binding.msStepPager.setOffscreenPageLimit(limit);
    }

    public int getCurrentStepPosition() {
        return currentStepPosition;
    }

    /** Shows the step at position and tells the listener and the step it is selected. */
    public void setCurrentStepPosition(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) return;
        currentStepPosition = position;
        binding.msStepPager.setCurrentItem(position, true);
        updateViews();
        if (listener != null) listener.onStepSelected(position);
        Step step = adapter.findStep(position);
        if (step != null) step.onSelected();
    }

    /** Same as pressing next (or complete on the last step). */
    public void proceed() {
        if (isLastStep()) onComplete();
        else onNext();
    }

    private boolean isLastStep() {
        return adapter != null && currentStepPosition == adapter.getCount() - 1;
    }

    /** The current step's error, reported to the step, the listener and the tabs; null when it passes. */
    @Nullable
    private VerificationError verifyCurrentStep(@Nullable Step step) {
        VerificationError error = step == null ? null : step.verifyStep();
        if (error != null) {
            step.onError(error);
            if (showErrorStateEnabled) binding.msStepTabsContainer.setError(currentStepPosition, true);
            if (listener != null) listener.onError(error);
        } else {
            binding.msStepTabsContainer.setError(currentStepPosition, false);
        }
        binding.msStepNextButton.setVerificationFailed(error != null);
        binding.msStepCompleteButton.setVerificationFailed(error != null);
        return error;
    }

    private void onNext() {
        if (adapter == null || isLastStep()) return;
        Step step = adapter.findStep(currentStepPosition);
        if (verifyCurrentStep(step) != null) return;
        OnNextClickedCallback callback = new OnNextClickedCallback();
        if (step instanceof BlockingStep) ((BlockingStep) step).onNextClicked(callback);
        else callback.goToNextStep();
    }

    private void onComplete() {
        if (adapter == null) return;
        Step step = adapter.findStep(currentStepPosition);
        if (verifyCurrentStep(step) != null) return;
        OnCompleteClickedCallback callback = new OnCompleteClickedCallback();
        if (step instanceof BlockingStep) ((BlockingStep) step).onCompleteClicked(callback);
        else callback.complete();
    }

    private void onBack() {
        if (adapter == null) return;
        Step step = adapter.findStep(currentStepPosition);
        OnBackClickedCallback callback = new OnBackClickedCallback();
        if (step instanceof BlockingStep) ((BlockingStep) step).onBackClicked(callback);
        else callback.goToPrevStep();
    }

    private void updateViews() {
        if (adapter == null) return;
        StepViewModel viewModel = adapter.getViewModel(currentStepPosition);
        boolean last = isLastStep();

        CharSequence back = viewModel.getBackButtonLabel() != null ? viewModel.getBackButtonLabel() : backButtonText;
        binding.msStepPrevButton.setText(back != null ? back : getContext().getString(R.string.ms_back));
        binding.msStepPrevButton.setVisibility(
                currentStepPosition > 0 || showBackButtonOnFirstStep ? VISIBLE : INVISIBLE);

        CharSequence end = viewModel.getEndButtonLabel();
        if (last) {
            if (end == null) end = completeButtonText;
            binding.msStepCompleteButton.setText(end != null ? end : getContext().getString(R.string.ms_complete));
        } else {
            if (end == null) end = nextButtonText;
            binding.msStepNextButton.setText(end != null ? end : getContext().getString(R.string.ms_next));
        }
        binding.msStepNextButton.setVisibility(last ? GONE : VISIBLE);
        binding.msStepCompleteButton.setVisibility(last ? VISIBLE : GONE);

        binding.msStepTabsContainer.setCurrentStep(currentStepPosition);
        binding.msStepDottedProgressBar.setCurrent(currentStepPosition);
        binding.msStepProgressBar.setProgress(currentStepPosition + 1);
    }
}
