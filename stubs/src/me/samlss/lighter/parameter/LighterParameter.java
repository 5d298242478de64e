// Stand-in for me.samlss:lighter (not served): one highlighted view of a guide step and its tip layout.
package me.samlss.lighter.parameter;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.samlss.lighter.shape.OvalShape;

/**
 * Holds one guide step's settings (highlighted view id, tip layout id, oval shape, tip direction
 * defaulting to bottom, optional margin offset), which the Builder sets in place; every build()
 * returns that same instance.
 */
public class LighterParameter {
    // Where the tip view sits beside the highlighted view (setTipViewRelativeDirection).
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_TOP = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_BOTTOM = 3;

    private int highlightedViewId;
    private int tipLayoutId;
    @NonNull
    private OvalShape lighterShape = new OvalShape();
    private int tipViewRelativeDirection = DIRECTION_BOTTOM;
    @Nullable
    private MarginOffset tipViewRelativeOffset;

    public int getHighlightedViewId() {
        return highlightedViewId;
    }

    public int getTipLayoutId() {
        return tipLayoutId;
    }

    @NonNull
    public OvalShape getLighterShape() {
        return lighterShape;
    }

    public int getTipViewRelativeDirection() {
        return tipViewRelativeDirection;
    }

    @Nullable
    public MarginOffset getTipViewRelativeOffset() {
        return tipViewRelativeOffset;
    }

    public static class Builder {
        private final LighterParameter parameter = new LighterParameter();

        @NonNull
        public Builder setHighlightedViewId(@IdRes int id) {
            parameter.highlightedViewId = id;
            return this;
        }

        @NonNull
        public Builder setTipLayoutId(@LayoutRes int id) {
            parameter.tipLayoutId = id;
            return this;
        }

        @NonNull
        public Builder setLighterShape(@NonNull OvalShape shape) {
            parameter.lighterShape = shape;
            return this;
        }

        @NonNull
        public Builder setTipViewRelativeDirection(int direction) {
            parameter.tipViewRelativeDirection = direction;
            return this;
        }

        @NonNull
        public Builder setTipViewRelativeOffset(@Nullable MarginOffset offset) {
            parameter.tipViewRelativeOffset = offset;
            return this;
        }

        @NonNull
        public LighterParameter build() {
            return parameter;
        }
    }
}
