/*
 * Stand-in for the not-served library LoadingViewFinal (cn.finalteam.loadingviewfinal): only the
 * members this app calls.
 */
package cn.finalteam.loadingviewfinal;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container around one content child, which it lays out to fill itself. Pulling
 * the content down (while it cannot scroll up) past the header height and letting go starts a
 * refresh; {@link #onRefreshComplete()} slides it back. A header view, if set, sits just above
 * the content and comes into sight as the content is pulled.
 */
public class PtrFrameLayout extends ViewGroup {

    /** Pulled less than the header height: letting go springs back. */
    protected static final int STATE_PULL = 1;
    /** Pulled at least the header height: letting go refreshes. */
    protected static final int STATE_RELEASE = 2;
    protected static final int STATE_REFRESHING = 3;
    protected static final int STATE_COMPLETE = 4;

    private static final int HEADER_HEIGHT_DP = 60;
    private static final int ANIMATION_MS = 200;

    private final int mHeaderHeight;
    private final int mTouchSlop;
    private View mHeader;
    private OnDefaultRefreshListener mListener;
    private boolean mDisableWhenHorizontalMove;
    private boolean mRefreshing;
    private int mState;
    /** How far the content is pulled down, in pixels. */
    private int mOffset;
    private ValueAnimator mAnimator;

    private float mDownX;
    private float mDownY;
    /** The y at which the pull would be at offset 0, so offset = (y - mDragOriginY) / 2. */
    private float mDragOriginY;
    private boolean mDragging;
    private boolean mHorizontal;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderHeight = (int) (HEADER_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnDefaultRefreshListener listener) {
        mListener = listener;
    }

    /**
     * When true, a gesture that moves sideways first (e.g. a swipe in a horizontal list) never
     * turns into a pull.
     */
    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    /**
     * Shows the header and starts a refresh as if the user had pulled. The listener is called at
     * once, whatever atOnce says. Does nothing while a refresh is running.
     */
    public void autoRefresh(boolean atOnce) {
        if (mRefreshing) {
            return;
        }
        startRefresh();
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    /**
     * Ends the running refresh and slides the content back up.
     */
    public void onRefreshComplete() {
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        setState(STATE_COMPLETE);
        animateTo(0);
    }

    /**
     * Puts the header above the content, replacing an earlier one.
     */
    protected void setHeaderView(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, 0);
    }

    /**
     * Called when the pull state changes (one of the STATE_ constants), so a header can follow it.
     */
    protected void onHeaderStateChanged(int state) {
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader) {
                return child;
            }
        }
        return null;
    }

    private void startRefresh() {
        mRefreshing = true;
        setState(STATE_REFRESHING);
        animateTo(mHeaderHeight);
        if (mListener != null) {
            mListener.onRefreshBegin(this);
        }
    }

    private void setState(int state) {
        if (mState != state) {
            mState = state;
            onHeaderStateChanged(state);
        }
    }

    private void setOffset(int offset) {
        mOffset = offset;
        scrollTo(0, -offset);
    }

    private void animateTo(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mOffset == target) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(ANIMATION_MS);
        mAnimator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContentView();
        if (!isEnabled() || content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                mHorizontal = false;
                super.dispatchTouchEvent(ev);
                // Keep the rest of the gesture even when no child took the down event.
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (!mDragging && !mRefreshing && !mHorizontal) {
                    float dx = ev.getX() - mDownX;
                    float dy = y - mDownY;
                    if (mDisableWhenHorizontalMove && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mHorizontal = true;
                    } else if (dy > mTouchSlop && dy > Math.abs(dx)
                            && !canScrollUp(content, mDownX + getScrollX() - content.getLeft(),
                            mDownY + getScrollY() - content.getTop())) {
                        mDragging = true;
                        if (mAnimator != null) {
                            mAnimator.cancel();
                            mAnimator = null;
                        }
                        mDragOriginY = y - mOffset * 2;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) {
                    setOffset(Math.max(0, (int) ((y - mDragOriginY) / 2)));
                    setState(mOffset >= mHeaderHeight ? STATE_RELEASE : STATE_PULL);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset >= mHeaderHeight) {
                        startRefresh();
                    } else {
                        animateTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when the view under (x, y), given in view's own coordinates, or one of its ancestors up
     * to view is scrolled away from its top. A visible child moved above its parent (a collapsed
     * app bar) counts as scrolled too.
     */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                if (child.getTop() < 0) {
                    return true;
                }
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScrollUp(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        View content = getContentView();
        int contentWidth = 0;
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        int width = resolveSize(Math.max(contentWidth + hPadding, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + vPadding, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - hPadding);
        if (content != null && content.getVisibility() != GONE) {
            content.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - vPadding), MeasureSpec.EXACTLY));
        }
        if (mHeader != null) {
            mHeader.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeader != null) {
            mHeader.layout(left, top - mHeaderHeight, left + mHeader.getMeasuredWidth(), top);
        }
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }
}
