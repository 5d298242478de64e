// Stand-in for me.samlss:lighter (not served): a guide that dims the activity and highlights its views step by step, each with a tip layout.
package me.samlss.lighter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import me.samlss.lighter.interfaces.OnLighterListener;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;

/**
 * Dims the activity by adding a full-size FrameLayout overlay to the window's decor view, then
 * moves through the added steps one at a time. showStep adds one tip child per parameter, tagged
 * with that parameter. onDraw fills the dim color, then lets each parameter's shape draw over its
 * target's bounds. onLayout places each tip whose target is visible beside that target, using the
 * direction and a dp offset. The outer methods and the overlay share index and showing. next and
 * dismiss do nothing until show has run, and a click on the overlay calls next when autoNext is
 * set.
 */
public class Lighter {
    @NonNull
    private final Activity activity;
    @NonNull
    private final LighterView overlay;
    /** One entry per step; a step highlights all of its parameters at once. */
    private final List<LighterParameter[]> steps = new ArrayList<>();
    private int index = -1;
    private boolean showing;
    private boolean autoNext = true;
    @Nullable
    private View.OnClickListener onClickListener;
    @Nullable
    private OnLighterListener onLighterListener;

    private Lighter(@NonNull Activity activity) {
        this.activity = activity;
        this.overlay = new LighterView(activity);
        overlay.setOnClickListener(v -> {
            if (autoNext) next();
            if (onClickListener != null) onClickListener.onClick(v);
        });
    }

    @NonNull
    public static Lighter with(@NonNull Activity activity) {
        return new Lighter(activity);
    }

    @NonNull
    public Lighter addHighlight(@NonNull LighterParameter... parameters) {
        steps.add(parameters);
        return this;
    }

    @NonNull
    public Lighter setBackgroundColor(@ColorInt int color) {
        overlay.backgroundColor = color;
        overlay.invalidate();
        return this;
    }

    /** True (the default): a click on the overlay moves to the next step by itself. */
    @NonNull
    public Lighter setAutoNext(boolean autoNext) {
        this.autoNext = autoNext;
        return this;
    }

    @NonNull
    public Lighter setOnClickListener(@Nullable View.OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    @NonNull
    public Lighter setOnLighterListener(@Nullable OnLighterListener listener) {
        this.onLighterListener = listener;
        return this;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean hasNext() {
        return index + 1 < steps.size();
    }

    public void show() {
        if (showing || steps.isEmpty()) return;
        showing = true;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showStep(0);
    }

    /** Shows the next step, or dismisses the guide after the last one. */
    public void next() {
        if (!showing) return;
        if (hasNext()) showStep(index + 1);
        else dismiss();
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        index = -1;
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) parent.removeView(overlay);
        if (onLighterListener != null) onLighterListener.onDismiss();
    }

    private void showStep(int step) {
        index = step;
        overlay.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (LighterParameter parameter : steps.get(step)) {
            View tip = parameter.getTipLayoutId() == 0 ? new View(activity)
                    : inflater.inflate(parameter.getTipLayoutId(), overlay, false);
            tip.setTag(parameter);
            overlay.addView(tip);
        }
        overlay.requestLayout();
        overlay.invalidate();
        if (onLighterListener != null) onLighterListener.onShow(step);
    }

    /** Bounds of the parameter's view in overlay coordinates, or null when the activity has no such view. */
    @Nullable
    private RectF targetBounds(@NonNull LighterParameter parameter) {
        View target = activity.findViewById(parameter.getHighlightedViewId());
        if (target == null || target.getVisibility() != View.VISIBLE) return null;
        int[] targetPos = new int[2];
        int[] overlayPos = new int[2];
        target.getLocationInWindow(targetPos);
        overlay.getLocationInWindow(overlayPos);
        float left = targetPos[0] - overlayPos[0];
        float top = targetPos[1] - overlayPos[1];
        return new RectF(left, top, left + target.getWidth(), top + target.getHeight());
    }

    private class LighterView extends FrameLayout {
        @ColorInt
        int backgroundColor = Color.parseColor("#B3000000");

        LighterView(@NonNull Context context) {
            super(context);
            setWillNotDraw(false);
            // The holes are cleared out of the dim layer, which needs a layer of its own.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(backgroundColor);
            if (index < 0) return;
            for (LighterParameter parameter : steps.get(index)) {
                RectF bounds = targetBounds(parameter);
                if (bounds != null) parameter.getLighterShape().draw(canvas, bounds);
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View tip = getChildAt(i);
                LighterParameter parameter = (LighterParameter) tip.getTag();
                RectF bounds = targetBounds(parameter);
                if (bounds == null) {
                    tip.setVisibility(INVISIBLE);
                    continue;
                }
                tip.setVisibility(VISIBLE);
                int w = tip.getMeasuredWidth();
                int h = tip.getMeasuredHeight();
                float x;
                float y;
                switch (parameter.getTipViewRelativeDirection()) {
                    case LighterParameter.DIRECTION_LEFT: x = bounds.left - w; y = bounds.top; break;
                    case LighterParameter.DIRECTION_TOP: x = bounds.left; y = bounds.top - h; break;
                    case LighterParameter.DIRECTION_RIGHT: x = bounds.right; y = bounds.top; break;
                    default: x = bounds.left; y = bounds.bottom; break;
                }
                MarginOffset offset = parameter.getTipViewRelativeOffset();
                if (offset != null) {
                    x += (offset.getLeftOffset() - offset.getRightOffset()) * density;
                    y += (offset.getTopOffset() - offset.getBottomOffset()) * density;
                }
                tip.layout(Math.round(x), Math.round(y), Math.round(x) + w, Math.round(y) + h);
            }
        }
    }
}
