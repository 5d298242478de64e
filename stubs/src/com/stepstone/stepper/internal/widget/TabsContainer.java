// Stand-in for com.stepstone:material-stepper (not served): the row of StepTabs of the tabs stepper type.
package com.stepstone.stepper.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import br.com.dorlato.mobypharma.R;
import br.com.dorlato.mobypharma.databinding.MsStepTabContainerBinding;
import br.com.dorlato.mobypharma.databinding.MsTabsContainerBinding;

import com.stepstone.stepper.viewmodel.StepViewModel;

public class TabsContainer extends FrameLayout {

    public interface TabItemListener {
        void onTabClicked(int position);
    }

    @NonNull
    private final MsTabsContainerBinding binding;
    private final List<StepTab> tabs = new ArrayList<>();
    private final List<Boolean> errors = new ArrayList<>();
    @Nullable
    private TabItemListener listener;
    @ColorInt
    private int activeColor;
    @ColorInt
    private int inactiveColor;
    @ColorInt
    private int errorColor;
    private int dividerWidth = -1;
    private int current;

    public TabsContainer(@NonNull Context context) {
        this(context, null);
    }

    public TabsContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.ms_tabsContainerStyle);
    }

    public TabsContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = MsTabsContainerBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setListener(@Nullable TabItemListener listener) {
        this.listener = listener;
    }

    public void setColors(@ColorInt int activeColor, @ColorInt int inactiveColor, @ColorInt int errorColor) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.errorColor = errorColor;
        refreshTabs();
    }

    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        for (StepTab tab : tabs) tab.setDividerWidth(dividerWidth);
    }

    public void setSteps(@NonNull StepViewModel[] steps) {
        binding.msStepTabsInnerContainer.removeAllViews();
        tabs.clear();
        errors.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < steps.length; i++) {
            StepTab tab = MsStepTabContainerBinding.inflate(inflater, binding.msStepTabsInnerContainer, true).getRoot();
            tab.setStepNumber(String.valueOf(i + 1));
            tab.setStepTitle(steps[i].getTitle());
            tab.toggleDividerVisibility(i < steps.length - 1);
            if (dividerWidth >= 0) tab.setDividerWidth(dividerWidth);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (listener != null) listener.onTabClicked(position);
            });
            tabs.add(tab);
            errors.add(false);
        }
        refreshTabs();
    }

    public void setCurrentStep(int current) {
        this.current = current;
        refreshTabs();
        if (current < tabs.size()) {
            StepTab tab = tabs.get(current);
            binding.msStepTabsScrollView.post(() -> binding.msStepTabsScrollView.smoothScrollTo(tab.getLeft(), 0));
        }
    }

    public void setError(int position, boolean error) {
        if (position < 0 || position >= errors.size()) return;
        errors.set(position, error);
        refreshTabs();
    }

    private void refreshTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).updateState(i < current, i == current, errors.get(i), activeColor, inactiveColor, errorColor);
        }
    }
}
