// Stand-in for com.chauthai:swipe-reveal-layout (not served): a row whose main view (2nd child) slides sideways to reveal the secondary view (1st child).
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import br.com.dorlato.mobypharma.R;

public class SwipeRevealLayout extends ViewGroup {
    // dragEdge and mode values (attrs.xml)
    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 2;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SAME_LEVEL = 1;

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        /** slideOffset runs from 0 (closed) to 1 (open). */
        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    /** Lets ViewBinderHelper follow the open state apart from the caller's SwipeListener. */
    interface DragStateChangeListener {
        void onDragStateChanged(boolean opened);
    }

    private final int dragEdge;
    private final int mode;
    /** Fling speed in dp per second above which a release opens or closes whatever the position. */
    private final int flingVelocity;
    private final int minDistRequestDisallowParent;
    private final ViewDragHelper dragHelper;

    private boolean opened;
    private boolean notifiedOpened;
    private boolean locked;
    private float downX;
    @Nullable
    private SwipeListener swipeListener;
    @Nullable
    private DragStateChangeListener dragStateChangeListener;

    public SwipeRevealLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeRevealLayout);
        dragEdge = a.getInt(R.styleable.SwipeRevealLayout_dragEdge, DRAG_EDGE_RIGHT);
        mode = a.getInt(R.styleable.SwipeRevealLayout_mode, MODE_NORMAL);
        flingVelocity = a.getInt(R.styleable.SwipeRevealLayout_flingVelocity, 300);
        minDistRequestDisallowParent = a.getDimensionPixelSize(
                R.styleable.SwipeRevealLayout_minDistRequestDisallowParent,
                Math.round(getResources().getDisplayMetrics().density));
        a.recycle();
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setSwipeListener(@Nullable SwipeListener listener) {
        this.swipeListener = listener;
    }

    void setDragStateChangeListener(@Nullable DragStateChangeListener listener) {
        this.dragStateChangeListener = listener;
    }

    public void open(boolean animation) {
        slideTo(true, animation);
    }

    public void close(boolean animation) {
        slideTo(false, animation);
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    public void setLockDrag(boolean lock) {
        this.locked = lock;
    }

    public boolean isDragLocked() {
        return locked;
    }

    /** The view that slides: the last child. */
    @Nullable
    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    /** The view revealed under it: the first child, when there are two. */
    @Nullable
    private View secondaryView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width = resolveSize(width, widthMeasureSpec);
        height = resolveSize(height, heightMeasureSpec);
        // Children that fill the parent take the final size of the row.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int w = lp.width == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
            int h = lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            child.measure(w, h);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        positionChildren();
    }

    private void positionChildren() {
        View mainView = mainView();
        View secondaryView = secondaryView();
        if (mainView == null) return;
        int mainLeft = opened ? openLeft() : 0;
        mainView.layout(mainLeft, 0, mainLeft + mainView.getMeasuredWidth(), mainView.getMeasuredHeight());
        if (secondaryView == null) return;
        int secondaryWidth = secondaryView.getMeasuredWidth();
        int secondaryLeft;
        if (dragEdge == DRAG_EDGE_LEFT) {
            secondaryLeft = mode == MODE_SAME_LEVEL ? mainLeft - secondaryWidth : 0;
        } else {
            secondaryLeft = mode == MODE_SAME_LEVEL ? mainLeft + mainView.getMeasuredWidth()
                    : getMeasuredWidth() - secondaryWidth;
        }
        secondaryView.layout(secondaryLeft, 0, secondaryLeft + secondaryWidth, secondaryView.getMeasuredHeight());
    }

    /** Left of the main view when open: moved by the secondary view's width toward the far edge. */
    private int openLeft() {
        View secondaryView = secondaryView();
        int width = secondaryView == null ? 0 : secondaryView.getMeasuredWidth();
        return dragEdge == DRAG_EDGE_LEFT ? width : -width;
    }

    private void slideTo(boolean open, boolean animation) {
        opened = open;
        View mainView = mainView();
        if (mainView == null) return;
        if (animation && getWidth() > 0
                && dragHelper.smoothSlideViewTo(mainView, open ? openLeft() : 0, mainView.getTop())) {
            // The listeners hear of it when the slide settles.
            ViewCompat.postOnAnimation(this, settle);
            return;
        }
        dragHelper.abort();
        if (getWidth() > 0) positionChildren();
        else requestLayout();
        notifyState();
    }

    private void notifyState() {
        if (notifiedOpened == opened) return;
        notifiedOpened = opened;
        if (swipeListener != null) {
            if (opened) swipeListener.onOpened(this);
            else swipeListener.onClosed(this);
        }
        if (dragStateChangeListener != null) dragStateChangeListener.onDragStateChanged(opened);
    }

    /** Moves a settling slide on by one frame until it is done. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(true)) ViewCompat.postOnAnimation(SwipeRevealLayout.this, this);
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked || mainView() == null) return false;
        disallowParentWhenSwiping(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked || mainView() == null) return super.onTouchEvent(ev);
        disallowParentWhenSwiping(ev);
        dragHelper.processTouchEvent(ev);
        return true;
    }

    /** Once the finger has moved sideways far enough, a scrolling parent no longer takes the gesture. */
    private void disallowParentWhenSwiping(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - downX) > minDistRequestDisallowParent && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return !locked && child == mainView();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int open = openLeft();
            return Math.max(Math.min(open, 0), Math.min(left, Math.max(open, 0)));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // The main view never moves vertically, and any dragEdge other than left acts as right
            // in this stub, whereas the public library also accepts top and bottom edges and then
            // slides the main view vertically.
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return Math.abs(openLeft());
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            View secondaryView = secondaryView();
            if (mode == MODE_SAME_LEVEL && secondaryView != null) secondaryView.offsetLeftAndRight(dx);
            int range = Math.abs(openLeft());
            if (swipeListener != null && range > 0) {
                swipeListener.onSlide(SwipeRevealLayout.this, Math.abs(left) / (float) range);
            }
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            float threshold = flingVelocity * getResources().getDisplayMetrics().density;
            // Velocity toward the open side counts positive.
            float towardOpen = dragEdge == DRAG_EDGE_LEFT ? xvel : -xvel;
            boolean open;
            if (towardOpen > threshold) open = true;
            else if (towardOpen < -threshold) open = false;
            else open = Math.abs(releasedChild.getLeft()) > Math.abs(openLeft()) / 2;
            opened = open;
            if (dragHelper.settleCapturedViewAt(open ? openLeft() : 0, releasedChild.getTop())) {
                ViewCompat.postOnAnimation(SwipeRevealLayout.this, settle);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            View mainView = mainView();
            if (state != ViewDragHelper.STATE_IDLE || mainView == null) return;
            opened = openLeft() != 0 && mainView.getLeft() == openLeft();
            notifyState();
        }
    }
}
