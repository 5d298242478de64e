// Stand-in for com.stepstone:material-stepper (not served): horizontal progress bar for the "progress_bar" stepper type.
package com.stepstone.stepper.internal.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.dorlato.mobypharma.R;

public class ColorableProgressBar extends ProgressBar {

    public ColorableProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public ColorableProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.ms_colorableProgressBarStyle);
    }

    public ColorableProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColors(@ColorInt int progressColor, @ColorInt int backgroundColor) {
        setProgressTintList(ColorStateList.valueOf(progressColor));
        setProgressBackgroundTintList(ColorStateList.valueOf(backgroundColor));
    }
}
