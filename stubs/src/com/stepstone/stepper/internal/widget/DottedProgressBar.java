// Stand-in for com.stepstone:material-stepper (not served): one dot per step, the current one coloured.
package com.stepstone.stepper.internal.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.dorlato.mobypharma.databinding.MsDotBinding;

public class DottedProgressBar extends LinearLayout {
    @ColorInt
    private int selectedColor;
    @ColorInt
    private int unselectedColor;
    private int current;

    public DottedProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public DottedProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setColors(@ColorInt int selectedColor, @ColorInt int unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        refreshDots();
    }

    public void setDotCount(int count) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) MsDotBinding.inflate(inflater, this, true);
        refreshDots();
    }

    /**
     * No animate flag: the dots are recoloured at once, where the library's setCurrent(int,
     * boolean) can animate the change.
     */
    public void setCurrent(int current) {
        this.current = current;
        refreshDots();
    }

    private void refreshDots() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundTintList(
                    ColorStateList.valueOf(i == current ? selectedColor : unselectedColor));
        }
    }
}
