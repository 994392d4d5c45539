/*
 * Renders a page-curl style page turn for a reader page view. A touch picks a mode: the top or
 * bottom quarter lifts the top-right or bottom-right corner along a curved fold, while the middle
 * band and every backward turn use a straight vertical fold. onTouchEvent and onClick place the
 * lifted corner F, the mirror target and the region that limits the drag point O, then either move
 * O with the finger or start the Scroller, which computeScroll steps. Each running frame goes
 * draw, onDrawPage, computePoint, computePath, drawPage in that order, because each stage reads
 * fields the previous one fills. The Path fields are shared scratch state that the draw steps also
 * change in place with Path.op, so their call order matters too.
 */
package com.cybetix.breader.widget.draw.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.cybetix.basecommon.log.BubbleLog;
import com.cybetix.breader.BubbleReader;
import com.cybetix.breader.widget.PageView;
import com.cybetix.breader.widget.draw.base.PageDrawHelper;

public class SimulationDrawHelper2 extends PageDrawHelper {
    private static final String TAG = SimulationDrawHelper2.class.getSimpleName();
    /**
     * Position of the lifted corner as it moves; set from the finger, from Scroller steps and by
     * onClick, clamped by checkPointO, and read by computePoint as the start of all fold geometry.
     */
    private PointF mPointO = new PointF();
    /**
     * Angle in degrees from atan(a2 / deltaY) in calcShadowParams, or 0 for a straight fold;
     * drawFold rotates the flap by 90 minus it, and the line shadows are rotated by it.
     */
    private float mPointODegrees;
    /**
     * Page corner being lifted: bottom-right for BOTTOM and straight folds, top-right for TOP. The
     * fold geometry is measured from it, and it is where O starts for a forward tap and ends for a
     * backward or cancelled forward turn.
     */
    private PointF mPointF = new PointF();
    /**
     * The other right-hand corner; only the straight-fold next-and-fold rectangle uses it.
     */
    private PointF mPointQ = new PointF();
    /**
     * Where the fold line meets the horizontal edge through F, a distance a left of F; for a
     * straight fold, the bottom of the fold line halfway from O to F.
     */
    private PointF mPointA;
    /**
     * Where the fold line meets the right edge in corner modes, or the top of the page straight
     * above O for a straight fold.
     */
    private PointF mPointB;
    /**
     * Top end of the straight fold line, or the end of curve B in BOTTOM mode; TOP mode leaves it
     * at its last value.
     */
    private PointF mPointC;
    private PointF mPointD;
    /**
     * Target for a completed forward turn: mMirrorPercent page widths left of x 0, on the same
     * horizontal edge as F, so the corner travels fully off the page.
     */
    private PointF mMirrorPointF = new PointF();
    /**
     * Ends of the two quadratic curves that round the fold: each Start lies three quarters of the
     * way from O to A or B, each End lies past A or B on the page edge by mBezierPercent times a
     * or b2, and BezierA and BezierB are the curve midpoints.
     */
    private PointF mPointBezierAStart;
    private PointF mPointBezierAEnd;
    private PointF mPointBezierBStart;
    private PointF mPointBezierBEnd;
    private PointF mPointBezierA;
    private PointF mPointBezierB;
    private Paint mPaint;
    /**
     * Gradient strips for the four shadows: on the flap, on the revealed page, and along the two
     * fold edges O–B (N) and O–A (M).
     */
    private GradientDrawable mFoldShadowsDrawable;
    private GradientDrawable mNextShadowsDrawable;
    private GradientDrawable mLineNShadowDrawable;
    private GradientDrawable mLineMShadowDrawable;
    /**
     * True while a drag or animation moves O; draw() then paints the curl instead of the static
     * page, and computeScroll clears it when the Scroller reaches its end.
     */
    private boolean mRunning;
    private Scroller mScroller;
    /**
     * Latched once the finger has moved far enough sideways; a release without it is handled as a
     * tap.
     */
    private boolean mMove;
    /**
     * Centre of the circle that bounds O: resetPointF puts it at x = F.x + mMirrorPointF.x, which
     * is 0 when mMirrorPercent is 1, on F's horizontal edge.
     */
    private PointF mPointCircle = new PointF();
    /**
     * mMirrorPercent sets how many page widths left of the page the mirror point sits and so also
     * moves the circle centre; mBezierPercent is the share of a and b2 used to place the curve
     * ends.
     */
    private float mMirrorPercent = DEFAULT_MIRROR_PERCENT;
    private float mBezierPercent = DEFAULT_BEZIER_PERCENT;
    private static final float DEFAULT_MIRROR_PERCENT = 1f;
    private static final float DEFAULT_BEZIER_PERCENT = 0.25f;

    /**
     * Intersections from calcOrbitalNode: ACross and BCross are where the chord through the two
     * curve midpoints meets the horizontal and right edges, OCross is where the two offset line
     * shadows meet.
     */
    private PointF mPointACross;
    private PointF mPointBCross;
    private PointF mPointOCross;
    private VelocityTracker mVelocityTracker;
    /**
     * Area O may occupy in corner modes; rebuilt by resetPointORegion and tested by checkPointO.
     */
    private Region mPointORegion;
    private Direction mDirection = Direction.NORMAL;
    /**
     * Shadow strip widths; computePoint sets fixed values for a straight fold and calcShadowParams
     * measures them for a corner fold, so these start values are replaced before the first curl
     * frame is drawn.
     */
    private float mShadowMWidth = 100f;
    private float mShadowNWidth = 100f;
    private float mFoldShadowWidth = 120f;
    private float mNextShadowWidth = 120f;
    /**
     * Each gradient runs from half-opaque grey to fully transparent; the RIGHT_LEFT orientation
     * set in initDrawable puts the dark end at the right of each strip's bounds.
     */
    private int[] mLineFoldColors = {0x80333333, 0x00000000};
    private int[] mLineNextColors = {0x80666666, 0x00000000};
    private int[] mLineNColors = {0x80333333, 0x00000000};
    /**
     * Page diagonal in pixels, so a strip this long still covers the page after drawShadows
     * rotates it.
     */
    private int mMaxHeight;
    /**
     * Distances the M and N edges are shifted by, from calcShadowParams, used to find
     * mPointOCross.
     */
    private float mShadowOffsetX;
    private float mShadowOffsetY;
    /**
     * Angle of the fold line against the right edge, atan(a / b2) in degrees; the flap and
     * next-page shadows are rotated by it.
     */
    private float mFoldOrNextDegrees;
    /**
     * IDLE until the first real move of a gesture picks the turn direction, then FINISHED, so the
     * page listener is asked only once per drag.
     */
    private State mState = State.IDLE;

    public SimulationDrawHelper2(PageView pageView) {
        super(pageView);
    }

    @Override
    protected void initData() {
        // The linear interpolator moves O at constant speed from its start to its target.
        mScroller = new Scroller(mPageView.getContext(), new LinearInterpolator());
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(20f);
        mPaint.setTextSize(50);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Every Path, PointF and GradientDrawable is created here once and reused each frame; the
        // compute steps only reset or set them.
        initPath();
        initPoints();
        initDrawable();
    }

    /**
     * mPointQ is not recreated here and keeps its field initializer.
     */
    private void initPoints() {
        mPointO = new PointF();
        mPointF = new PointF();
        mPointA = new PointF();
        mPointB = new PointF();
        mPointC = new PointF();
        mPointD = new PointF();
        mPointBezierAStart = new PointF();
        mPointBezierAEnd = new PointF();
        mPointBezierBStart = new PointF();
        mPointBezierBEnd = new PointF();
        mPointBezierA = new PointF();
        mPointBezierB = new PointF();
        mMirrorPointF = new PointF();
        mPointCircle = new PointF();
        mPointOCross = new PointF();
        mPointACross = new PointF();
        mPointBCross = new PointF();
    }

    private void initDrawable() {
        mFoldShadowsDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, mLineFoldColors);
        mNextShadowsDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, mLineNextColors);
        mLineNShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, mLineNColors);
        mLineMShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, mLineNColors);
    }

    private boolean isTouchTop() {
        return mDirection == Direction.TOP;
    }

    /**
     * Any backward turn counts as a straight fold, whatever band was touched, because mNext is
     * false.
     */
    private boolean isTouchCenter() {
        return !mNext || mDirection == Direction.CENTER;
    }

    private boolean isTouchBottom() {
        return mDirection == Direction.BOTTOM;
    }

    private int getHeight() {
        return mPageHeight;
    }

    private int getWidth() {
        return mPageWidth;
    }

    /**
     * Builds the region that limits O. A straight fold gets a zero-height rectangle, so the region
     * holds no point and checkPointO's own CENTER clamp decides O.y. A corner fold gets a circle
     * of radius page width around mPointCircle, with the clip region taken from the circle's own
     * bounds so the whole shape is kept.
     */
    private void resetPointORegion() {
        mPointORegion = new Region();
        RectF rectF = new RectF();
        Path temp = new Path();
        if (isTouchCenter()) {
            temp.addRect(0, getHeight() * 1f, getWidth() * 1f, getHeight() * 1f, Path.Direction.CW);
        } else {
            temp.addCircle(mPointCircle.x, mPointCircle.y, getWidth(), isTouchTop() ? Path.Direction.CW : Path.Direction.CCW);
        }
        temp.computeBounds(rectF, true);
        mPointORegion.setPath(temp, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }

    /**
     * Keeps O inside the circle: when it is outside, x is kept and y moves onto the circle on the
     * page side, at tempY = sqrt(r² − (x − cx)²) from F's edge with r = width − cx. Example, width
     * 1080, height 1920, BOTTOM, centre (0, 1920): O (540, 600) lies outside, tempY = sqrt(1080² −
     * 540²) ≈ 935.3, so O becomes (540, 984.7).
     */
    private void checkPointO() {
        float y = mPointO.y;
        if (!mPointORegion.contains((int) mPointO.x, (int) mPointO.y)) {
            double pow2 = Math.pow(getWidth() - mPointCircle.x, 2);
            double pow3 = Math.pow(mPointO.x - mPointCircle.x, 2);
            float tempY = (float) Math.sqrt(pow2 - pow3);
            if (isTouchBottom()) {
                y = getHeight() - tempY;
            } else if (isTouchTop()) {
                y = tempY;
            }
        }
        // CENTER pins O to the bottom edge. Corner modes keep O at least 10 px above it, and TOP
        // also keeps it at least 10 px below the top edge, so deltaY in computePoint stays at
        // least 10 for BOTTOM and TOP.
        if (isTouchCenter())
            y = getHeight();
        else
            y = Math.min(getHeight() - 10, y);
        if (isTouchTop())
            y = Math.max(10, y);
        Log.e(TAG, "y==" + y);
        mPointO.set(mPointO.x, y);
    }

    /**
     * Chooses the lifted corner from the mode. Example, width 1080, height 1920, mMirrorPercent 1,
     * BOTTOM: F (1080, 1920), Q (1080, 0), mirror (−1080, 1920), circle centre (0, 1920).
     */
    private void resetPointF() {
        if (isTouchBottom() || isTouchCenter()) {
            mPointF.set(getWidth(), getHeight());
            mPointQ.set(getWidth(), 0);
            mMirrorPointF.set(-mMirrorPercent * getWidth(), getHeight());
        } else {
            mPointF.set(getWidth(), 0);
            mPointQ.set(getWidth(), getHeight());
            mMirrorPointF.set(-mMirrorPercent * getWidth(), 0);
        }
        Log.e(TAG, "F点==" + mPointF.toString() + "    F镜像点===" + mMirrorPointF.toString());
        mPointCircle.set(mPointF.x + mMirrorPointF.x, mPointF.y);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame the Scroller is advanced and O jumps to its current point; computePoint then
        // rebuilds the whole curl from that O.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            // At the final position, points are zeroed and mRunning is cleared, so the redraw
            // takes draw()'s static branch.
            if (mScroller.getCurrX() == mScroller.getFinalX() && mScroller.getCurrY() == mScroller.getFinalY()) {
                mRunning = false;
                mState = State.IDLE;
                resetPoints();
                mPageView.invalidate();
                return;
            }
            mPointO.set(mScroller.getCurrX(), mScroller.getCurrY());
            mPageView.invalidate();
        }
    }

    private void resetPoints() {
        mPointA.set(0, 0);
        mPointB.set(0, 0);
        mPointC.set(0, 0);
        mPointD.set(0, 0);
        mPointF.set(0, 0);
        mMirrorPointF.set(0, 0);
        mPointO.set(0, 0);
        mPointQ.set(0, 0);
        mPointBezierA.set(0, 0);
        mPointBezierAEnd.set(0, 0);
        mPointBezierAStart.set(0, 0);
        mPointBezierB.set(0, 0);
        mPointBezierBEnd.set(0, 0);
        mPointBezierBStart.set(0, 0);
        mPointCircle.set(0, 0);
        mPointACross.set(0, 0);
        mPointBCross.set(0, 0);
        mPointOCross.set(0, 0);
    }

    private Path mPathCurrent;
    private Path mPathTemp;
    private Path mPathFold;
    private Path mPathNextAndFold;
    private Path mPathFoldSupplement;
    private Path mPathFoldShadows;
    private Path mPathNextShadows;
    private Path mPathMShadows;
    private Path mPathNShadows;
    private Path mBezierA;
    private Path mBezierB;

    private void initPath() {
        mPathTemp = new Path();
        mPathCurrent = new Path();
        mPathFold = new Path();
        mPathNextAndFold = new Path();
        mPathFoldSupplement = new Path();
        mPathFoldShadows = new Path();
        mPathNextShadows = new Path();
        mPathMShadows = new Path();
        mPathNShadows = new Path();
        mBezierA = new Path();
        mBezierB = new Path();
    }

    /**
     * postInvalidate queues the redraw through the view's message queue, unlike the direct
     * invalidate used in computeScroll.
     */
    private void invalidate() {
        mPageView.postInvalidate();
    }

    @Override
    public boolean onTouchEvent(PageView pageView, MotionEvent event) {
        // One tracker is obtained lazily and kept; every event is added so the release can read
        // the finger speed.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running turn animation; mRunning is cleared below, so the
                // next draw is the static one.
                if (null != mScroller) {
                    mScroller.abortAnimation();
                }
                // Picks the mode from the touch height. With height 1920 the bounds are 480 and
                // 1440: y 1000 is CENTER, 300 is TOP, 1700 is BOTTOM, and exactly 480 or 1440
                // falls to BOTTOM because both tests are strict.
                if (event.getY() > getHeight() / 4f && event.getY() < (getHeight() / 4f * 3)) {
                    mDirection = Direction.CENTER;
                } else if (event.getY() < getHeight() / 4f) {
                    mDirection = Direction.TOP;
                } else {
                    mDirection = Direction.BOTTOM;
                }
                mMove = false;
                mRunning = false;
                mTouchEnable = true;
                mState = State.IDLE;
                mStartPoint.set(event.getX(), event.getY());
                // F is placed here with mNext left from the previous gesture; it is placed again
                // once the first move picks the direction.
                resetPointF();
                resetPointORegion();
                break;
            case MotionEvent.ACTION_MOVE:
                // Without a listener no page can be supplied, so moves are not consumed.
                if (null == mOnContentListener) {
                    return false;
                }
                int slop = ViewConfiguration.get(BubbleReader.getInstance().getContext()).getScaledTouchSlop();
                // Only horizontal travel counts: with a scaled slop of 8 px the finger must move
                // more than 16 px sideways, and once true mMove stays true until the next
                // ACTION_DOWN.
                if (!mMove) {
                    mMove = Math.abs(mStartPoint.x - event.getX()) > slop * 2;
                }
                if (mTouchEnable && mMove) {
                    // A rightward slide (positive) asks for the previous page; a leftward or zero
                    // slide asks for the next one.
                    float slide = event.getX() - mStartPoint.x;
                    // Runs once per gesture: the listener is asked for the page, F and the region
                    // are rebuilt for the now known mNext, and mState becomes FINISHED.
                    if (mState == State.IDLE) {
                        if (slide > 0) {
                            mNext = false;
                            // When the last result is already at the start, a backward drag is
                            // refused: the touch point is cleared and touch stays disabled until
                            // the next ACTION_DOWN.
                            if (mPageResult != null && mPageResult.isStart()) {
                                mTouchPoint.set(0, 0);
                                mTouchEnable = false;
                                return false;
                            }
                            mPageResult = mOnContentListener.onPrePage();
                        } else {
                            mNext = true;
                            if (mPageResult != null && mPageResult.isEnd()) {
                                mTouchPoint.set(0, 0);
                                mTouchEnable = false;
                                return false;
                            }
                            mPageResult = mOnContentListener.onNextPage();
                        }
                        resetPointF();
                        resetPointORegion();
                        mState = State.FINISHED;
                    }

                    // Only a result with a page to show lets the finger drive O; a result at its
                    // end or start also stops the drag here.
                    if (mPageResult != null && mPageResult.isHasNext()) {
                        if (mPageResult != null && mPageResult.isEnd()) {
                            mTouchPoint.set(0, 0);
                            mTouchEnable = false;
                            return false;
                        } else if (mPageResult != null && mPageResult.isStart()) {
                            mTouchPoint.set(0, 0);
                            mTouchEnable = false;
                            return false;
                        }
                        mPointO.set(event.getX(), event.getY());
                        checkPointO();
                        mRunning = true;
                        invalidate();
                        return true;
                    } else {
                        // No page to show, so the rest of the gesture is ignored.
                        mTouchEnable = false;
                    }
                }

                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Units of 1 give pixels per millisecond, and 10 caps the speed at 10 px/ms.
                mVelocityTracker.computeCurrentVelocity(1, 10);
                float xv = mVelocityTracker.getXVelocity();

                if (!mMove) {
                    return onClick();
                }
                // A refused drag (no page, book start or end) neither turns nor cancels.
                if (!mRunning) {
                    break;
                }

                // A release faster than 1 px/ms (1000 px/s) completes the turn: a forward turn
                // sends O to the mirror point off the left side, a backward one to F. dy always
                // ends O on F's edge.
                if (Math.abs(xv) > 1f) {
                    if (mNext) {
                        int dx = (int) (mMirrorPointF.x - mPointO.x);
                        int dy = (int) (mPointF.y - mPointO.y);
                        BubbleLog.e(TAG, "computeScroll  cancel  " + dx + "    " + dy);
                        mScroller.startScroll((int) mPointO.x, (int) mPointO.y, dx, dy, getScrollDuration());
                    } else {
                        int dx = (int) (mPointF.x - mPointO.x);
                        int dy = (int) (mPointF.y - mPointO.y);
                        BubbleLog.e(TAG, "computeScroll  cancel  " + dx + "    " + dy);
                        mScroller.startScroll((int) mPointO.x, (int) mPointO.y, dx, dy, getScrollDuration());
                    }
                    invalidate();
                } else {
                    // A slow release turns the page only past a third of the width. Width 1080
                    // gives limit 360: a forward turn with O.x 800 is cancelled (800 > 720) and
                    // one at 500 completes; a backward turn is cancelled below x 360.
                    float limit = getWidth() / 3f;
                    mCancel = mNext ? mPointO.x > limit * 2 : mPointO.x < limit;
                    if (!mCancel) {
                        int dx = (int) ((mNext ? mMirrorPointF.x : mPointF.x) - mPointO.x);
                        int dy = (int) (mPointF.y - mPointO.y);

                        mScroller.startScroll((int) mPointO.x, (int) mPointO.y, dx, dy, getScrollDuration());
                        invalidate();
                    } else {
                        // A cancel sends O back where it came from: to F for a forward turn, to
                        // the mirror point for a backward one, and the listener is told before the
                        // animation starts.
                        int dx = (int) ((mNext ? mPointF : mMirrorPointF).x - mPointO.x);
                        int dy = (int) (mPointF.y - mPointO.y);
                        if (mOnContentListener != null) {
                            mOnContentListener.onCancel();
                            Log.e("TAG", "需要取消翻页");
                        }
                        mScroller.startScroll((int) mPointO.x, (int) mPointO.y, dx, dy, getScrollDuration());
                        invalidate();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Straight folds animate in 180 ms, corner folds in 200 ms.
     */
    private int getScrollDuration() {
        return isTouchCenter() ? 180 : 200;
    }

    /**
     * Tap handler: the outer thirds turn the page with a straight fold, animated from one side of
     * the page to the other.
     */
    private boolean onClick() {
        // O starts on the bottom edge, which in CENTER mode is F's edge, so computePath builds the
        // straight fold.
        mPointO.y = getHeight();
        // A tap in the middle column is not consumed, so the view can handle it.
        if (mStartPoint.x > (getWidth() / 3f) && mStartPoint.x < (getWidth() / 3f * 2)) {
            return false;
        }
        mDirection = Direction.CENTER;
        if (mStartPoint.x > 0 && mStartPoint.x < getWidth() / 3f) {
            // A left-third tap turns back: O starts at x 0 and animates to F.x, so the previous
            // page sweeps in from the left.
            mPointO.x = 0;
            mNext = false;
            if (mPageResult != null && mPageResult.isStart()) {
                mTouchPoint.set(0, 0);
                mTouchEnable = false;
                return true;
            }
            mPageResult = mOnContentListener.onPrePage();
        } else if (mStartPoint.x < getWidth() && mStartPoint.x > getWidth() / 3f * 2) {
            // A right-third tap turns forward: O starts at the right edge (F.x from ACTION_DOWN)
            // and animates to the mirror point.
            mPointO.x = mPointF.x;
            mNext = true;
            if (mPageResult != null && mPageResult.isEnd()) {
                mTouchPoint.set(0, 0);
                mTouchEnable = false;
                return true;
            }
            mPageResult = mOnContentListener.onNextPage();
        }
        // Without a loaded page nothing animates, but the tap is still consumed.
        if (mPageResult == null || !mPageResult.isLoaded()) {
            return true;
        }
        resetPointF();
        resetPointORegion();
        if (mNext) {
            int dx = (int) (mMirrorPointF.x - mPointO.x);
            int dy = (int) (mPointF.y - mPointO.y);
            BubbleLog.e(TAG, "computeScroll  cancel  " + dx + "    " + dy);
            mRunning = true;
            mScroller.startScroll((int) mPointO.x, (int) mPointO.y, dx, dy, getScrollDuration());
        } else {
            int dx = (int) (mPointF.x - mPointO.x);
            int dy = (int) (mPointF.y - mPointO.y);
            BubbleLog.e(TAG, "computeScroll  cancel  " + dx + "    " + dy);

            mRunning = true;
            mScroller.startScroll((int) mPointO.x, (int) mPointO.y, dx, dy, getScrollDuration());
        }

        invalidate();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // While running, the curl is built over the page bitmaps; otherwise the page is drawn
        // through onDrawStatic.
        if (isRunning()) {
            drawPage(mPageView.getCurrentPage());
            drawPage(mPageView.getNextPage());
            BubbleLog.e(TAG, "draw drawPage");
            onDrawPage(canvas);
        } else {
            drawPage(mPageView.getCurrentPage());
            drawPage(mPageView.getNextPage());
            drawPage(mPageView.getCurrentPage());
            BubbleLog.e(TAG, "draw drawStatic");
            onDrawStatic(canvas);
        }
    }

    @Override
    public void onDrawPage(Canvas canvas) {
        // White background first, then the compute steps in order, since computePath reads the
        // points computePoint sets.
        canvas.drawColor(Color.WHITE);
        computePoint();
        computePath();
        drawPage(canvas);
    }

    /**
     * Finds the fold line as the perpendicular bisector of O and F. a = (dx² + dy²) / (2dx) is the
     * distance from F along its horizontal edge to the fold, a2 = dx − a is that point's offset
     * from O, and b2 = a·dx/dy is the fold's distance from F along the right edge, with b1 +
     * deltaY = b2. Example BOTTOM, width 1080, height 1920, O (680, 1620): dx 400, dy 300, a
     * 312.5, a2 87.5, b1 ≈ 116.7, b2 ≈ 416.7, so A (767.5, 1920) and B (1080, 1503.3).
     */
    private void computePoint() {
        float deltaX = mPointF.x - mPointO.x;
        // In TOP mode F.y is 0, so deltaY is O's distance down from the top edge.
        float deltaY = isTouchTop() ? mPointO.y : (mPointF.y - mPointO.y);
        float a = (float) ((Math.pow(deltaX, 2) + Math.pow(deltaY, 2)) / (2 * deltaX));
        float a2 = deltaX - a;
        float b1 = (a2 * deltaX) / deltaY;
        float b2 = (a * deltaX) / deltaY;
        // Straight fold: the fold line is vertical halfway between O and F, so A and C are its
        // bottom and top ends and B sits above O; shadow widths are fixed and no angle is used.
        if (isTouchCenter()) {
            mPointODegrees = mFoldOrNextDegrees = 0;
            mPointA.set(mPointO.x + (mPointF.x - mPointO.x) / 2, mPointO.y);
            mPointB.set(mPointO.x, 0);
            mPointC.set(mPointA.x, 0);
            mShadowNWidth = 40f;
            mShadowMWidth = 40f;
            mNextShadowWidth = 100f;
            mFoldShadowWidth = 0;
            setCenterShadowDrawable();
        } else if (isTouchTop()) {
            // TOP uses the BOTTOM formulas with y measured down from the top edge instead of up
            // from the bottom.
            mPointA.set(mPointO.x + a2, 0);
            mPointB.set(getWidth(), b1 + deltaY);
            float x = mPointO.x + a2 * (1 - mBezierPercent);
            float y = deltaY * mBezierPercent;
            mPointBezierAStart.set(x, y);
            x = mPointA.x - a * mBezierPercent;
            y = mPointF.y;
            mPointBezierAEnd.set(x, y);
            x = mPointO.x + deltaX * (1 - mBezierPercent);
            y = mPointO.y + b1 * (1 - mBezierPercent);
            mPointBezierBStart.set(x, y);
            x = mPointF.x;
            y = mPointO.y + b1 + b2 * mBezierPercent;
            mPointBezierBEnd.set(x, y);
            // Point at t = 0.5 on the quadratic Bezier: 0.25·start + 0.5·control + 0.25·end.
            x = mPointBezierBStart.x * 0.25f + mPointB.x * 0.5f + mPointBezierBEnd.x * 0.25f;
            y = mPointBezierBStart.y * 0.25f + mPointB.y * 0.5f + mPointBezierBEnd.y * 0.25f;
            mPointBezierB.set(x, y);
            x = mPointBezierAStart.x * 0.25f + mPointA.x * 0.5f + mPointBezierAEnd.x * 0.25f;
            y = mPointBezierAStart.y * 0.25f + mPointA.y * 0.5f + mPointBezierAEnd.y * 0.25f;
            mPointBezierA.set(x, y);
            // ACross lies where the chord through the two curve midpoints meets F's horizontal
            // edge (the line from F to x 0), BCross where it meets the right edge.
            calcOrbitalNode(mPointACross, mPointBezierA.x, mPointBezierA.y, mPointBezierB.x, mPointBezierB.y, mPointF.x, mPointF.y, 0, mPointF.y);
            calcOrbitalNode(mPointBCross, mPointBezierA.x, mPointBezierA.y, mPointBezierB.x, mPointBezierB.y, mPointF.x, mPointF.y, mPointF.x, getHeight());
            // Angles, widths and offsets must be set before mPointOCross, which uses the offsets.
            calcShadowParams(deltaY, a, a2, b1, b2);
            // The M edge A–O shifted left by mShadowOffsetX and the N edge O–B shifted vertically
            // by mShadowOffsetY meet at the inner corner both line shadows share.
            calcOrbitalNode(mPointOCross,
                    mPointA.x - mShadowOffsetX, mPointA.y,
                    mPointO.x - mShadowOffsetX, mPointO.y,
                    mPointO.x, mPointO.y + mShadowOffsetY,
                    mPointB.x, mPointB.y + mShadowOffsetY);
            setShadowDrawable(a, b2);
        } else if (isTouchBottom()) {
            mPointA.set(mPointO.x + a2, mPointF.y);
            mPointB.set(mPointF.x, mPointF.y - (b1 + deltaY));
            float x = mPointO.x + a2 * (1 - mBezierPercent);
            float y = mPointO.y + deltaY * (1 - mBezierPercent);
            mPointBezierAStart.set(x, y);
            x = mPointA.x - a * mBezierPercent;
            y = mPointF.y;
            mPointBezierAEnd.set(x, y);
            x = mPointO.x + deltaX * (1 - mBezierPercent);
            y = mPointO.y - b1 * (1 - mBezierPercent);
            mPointBezierBStart.set(x, y);
            x = mPointF.x;
            y = mPointO.y - b1 - b2 * mBezierPercent;
            mPointBezierBEnd.set(x, y);
            mPointC.set(mPointBezierBEnd.x, mPointBezierBEnd.y);
            x = mPointBezierBStart.x * 0.25f + mPointB.x * 0.5f + mPointBezierBEnd.x * 0.25f;
            y = mPointBezierBStart.y * 0.25f + mPointB.y * 0.5f + mPointBezierBEnd.y * 0.25f;
            mPointBezierB.set(x, y);
            x = mPointBezierAStart.x * 0.25f + mPointA.x * 0.5f + mPointBezierAEnd.x * 0.25f;
            y = mPointBezierAStart.y * 0.25f + mPointA.y * 0.5f + mPointBezierAEnd.y * 0.25f;
            mPointBezierA.set(x, y);
            calcOrbitalNode(mPointACross, mPointBezierA.x, mPointBezierA.y, mPointBezierB.x, mPointBezierB.y, mPointF.x, mPointF.y, 0, mPointF.y);
            calcOrbitalNode(mPointBCross, mPointBezierA.x, mPointBezierA.y, mPointBezierB.x, mPointBezierB.y, mPointF.x, mPointF.y, mPointF.x, 0);
            calcShadowParams(deltaY, a, a2, b1, b2);
            calcOrbitalNode(mPointOCross,
                    mPointA.x - mShadowOffsetX, mPointA.y,
                    mPointO.x - mShadowOffsetX, mPointO.y,
                    mPointO.x, mPointO.y - mShadowOffsetY,
                    mPointB.x, mPointB.y - mShadowOffsetY);
            setShadowDrawable(a, b2);
        }
        Log.e(TAG, "mPointOCross:   " + mPointOCross.toString());
        Log.e(TAG, "mPointB:   " + mPointB.toString());
        Log.e(TAG, "mPointC:   " + mPointC.toString());
    }

    private boolean isNormal() {
        return mDirection == Direction.NORMAL;
    }

    /**
     * Angles and widths for a corner fold. With the computePoint example, a 312.5 and b2 ≈ 416.7
     * give mFoldOrNextDegrees = atan(0.75) ≈ 36.9°, and a2/deltaY = 87.5/300 gives mPointODegrees
     * ≈ 16.3°. The N and M widths are the distances from the curve midpoints to the fold edges O–B
     * and O–A, the fold width is BezierB's distance to the AEnd–BEnd line, and the next-page strip
     * is twice that.
     */
    private void calcShadowParams(float deltaY, float a, float a2, float b1, float b2) {
        float a3 = (float) Math.toDegrees(Math.atan(a / (deltaY + b1)));
        mPointODegrees = mFoldOrNextDegrees = a3;
        a3 = (float) Math.toDegrees(Math.atan(a2 / deltaY));
        mPointODegrees = a3;

        mShadowNWidth = (float) calcPointsDistance(mPointBezierB, mPointO, mPointB);
        mShadowMWidth = (float) calcPointsDistance(mPointBezierA, mPointO, mPointA);

        mFoldShadowWidth = mNextShadowWidth = (float) calcPointsDistance(mPointBezierB, mPointBezierAEnd, mPointBezierBEnd);
        mNextShadowWidth = mFoldShadowWidth * 2;

        // Each offset divides a strip width by the sine of an angle derived from the fold angles.
        // When a equals b2 neither branch runs and the offsets keep their previous values.
        if (a > b2) {
            double sin = Math.sin(Math.toRadians(180 - mFoldOrNextDegrees * 2));
            mShadowOffsetY = (float) (mShadowNWidth / sin);
            sin = Math.sin(Math.toRadians((90 - mFoldOrNextDegrees) * 2));
            mShadowOffsetX = (float) (mShadowMWidth / sin);
        } else if (a < b2) {
            double sin = Math.sin(Math.toRadians(mFoldOrNextDegrees * 2));
            mShadowOffsetY = (float) (mShadowNWidth / sin);
            sin = Math.sin(Math.toRadians(90 - mPointODegrees));
            mShadowOffsetX = (float) (mShadowMWidth / sin);
        }
    }

    /**
     * Perpendicular distance from p1 to the line through p2 and p3, from the line form A·x + B·y +
     * C = 0; if p2 equals p3 the result is 0 / 0, which is NaN for doubles.
     */
    private double calcPointsDistance(PointF p1, PointF p2, PointF p3) {
        double A = p3.y - p2.y;
        double B = p2.x - p3.x;
        double C = p3.x * p2.y - p2.x * p3.y;
        return Math.abs(p1.x * A + p1.y * B + C) / Math.sqrt(Math.pow(A, 2) + Math.pow(B, 2));
    }

    /**
     * Straight-fold bounds: the fold strip ends at C.x and has width 0, the next-page gradient is
     * set to LEFT_RIGHT so it is dark at the fold and fades to the right, and the N strip lies
     * left of B. mLineMShadowDrawable keeps its old bounds, but its clip path is empty for
     * straight folds.
     */
    private void setCenterShadowDrawable() {
        mFoldShadowsDrawable.setBounds((int) (mPointC.x - mFoldShadowWidth), (int) mPointB.y, (int) mPointC.x, (int) mPointO.y);
        mNextShadowsDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        mNextShadowsDrawable.setBounds((int) mPointC.x, (int) mPointC.y, (int) (mPointC.x + mNextShadowWidth), (int) mPointO.y);
        mLineNShadowDrawable.setBounds((int) (mPointB.x - mShadowMWidth), (int) mPointB.y, (int) mPointB.x, (int) mPointO.y);
    }

    /**
     * Corner-fold bounds are laid out unrotated and drawShadows rotates them into place.
     * mMaxHeight is the page diagonal, e.g. 1080 × 1920 gives about 2202, long enough to cross the
     * page at any angle. The fold strip ends at ACross.x; the next-page strip ends at AEnd and
     * lies off the page beyond it (above for TOP, below for BOTTOM) until drawShadows turns it by
     * nearly 180 degrees; the two line strips end at O.x.
     */
    private void setShadowDrawable(float a, float b2) {
        Log.e(TAG, "mFoldOrNextDegrees    " + mFoldOrNextDegrees + "   mPointODegrees:   " + mPointODegrees);
        mFoldShadowsDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        mFoldShadowsDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mMaxHeight = (int) Math.sqrt(Math.pow(getHeight() * 1d, 2) + Math.pow(getWidth() * 1d, 2));
        mFoldShadowsDrawable.setBounds((int) (mPointACross.x - mFoldShadowWidth),
                isTouchTop() ? 0 : (getHeight() - mMaxHeight),
                (int) mPointACross.x,
                isTouchTop() ? mMaxHeight : getHeight());

        // Set again each frame because a straight fold switches this drawable to LEFT_RIGHT.
        mNextShadowsDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        mNextShadowsDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mNextShadowsDrawable.setBounds((int) (mPointBezierAEnd.x - mNextShadowWidth),
                (int) (isTouchTop() ? (mPointBezierAEnd.y - mMaxHeight) : mPointBezierAEnd.y),
                (int) mPointBezierAEnd.x,
                (int) (isTouchTop() ? (mPointBezierAEnd.y) : mPointBezierAEnd.y + mMaxHeight));

        mLineNShadowDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        mLineNShadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Heights are uneven: in BOTTOM mode the N strip reaches b2 above O and 100 px below, TOP
        // swaps the sides, and the M strip below uses a the same way.
        mLineNShadowDrawable.setBounds((int) (mPointO.x - mShadowNWidth),
                (int) (mPointO.y + (isTouchTop() ? -100 : -b2)),
                (int) mPointO.x,
                (int) (mPointO.y + (!isTouchTop() ? 100 : b2)));

        mLineMShadowDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        mLineMShadowDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        mLineMShadowDrawable.setBounds((int) (mPointO.x - mShadowMWidth),
                (int) (mPointO.y + (isTouchTop() ? -a : -100)),
                (int) mPointO.x,
                (int) (mPointO.y + (isTouchTop() ? 100 : a)));


    }

    /**
     * Intersection of the line through (ax, ay) and (bx, by) with the line through (cx, cy) and
     * (dx, dy), from Cramer's rule on the two line equations, written into target. Parallel lines
     * make div 0, so the float divisions give infinity or NaN.
     */
    private void calcOrbitalNode(PointF target, float ax, float ay, float bx, float by, float cx, float cy, float dx, float dy) {
        float a1 = cx - dx;
        float b1 = ay - by;
        float a2 = ax - bx;
        float b2 = cy - dy;
        float div = (a1 * b1 - a2 * b2);
        float c1 = (cx * dy - dx * cy);
        float c2 = (ax * by - bx * ay);
        float x = (a2 * c1 - a1 * c2) / div;
        float y = (b1 * c1 - c2 * b2) / div;
        target.set(x, y);
    }

    /**
     * Later layers paint over earlier ones, and the steps also change shared paths: drawFold
     * shapes mPathFold before drawNext subtracts it, and drawCurrent uses mPathNextAndFold before
     * that subtraction.
     */
    private void drawPage(Canvas canvas) {
        drawCurrent(canvas);
        drawFold(canvas);
        drawNext(canvas);
        drawShadows(canvas);
    }

    /**
     * Path.op exists only from API 19; below it the clip stays the full page and the later layers
     * simply paint over it.
     */
    private void drawCurrent(Canvas canvas) {
        if (Build.VERSION.SDK_INT >= 19) {
            mPathCurrent.op(mPathNextAndFold, Path.Op.DIFFERENCE);
        }

        canvas.save();
        canvas.clipPath(mPathCurrent);
        // For a forward turn the current page bitmap stays under the curl; for a backward turn the
        // two bitmaps swap roles here and in drawFold and drawNext.
        Bitmap cBitmap = (mNext ? mPageView.getCurrentPage() : mPageView.getNextPage()).getBitmap();
        canvas.drawBitmap(cBitmap, 0, 0, null);
        canvas.restore();
    }

    /**
     * Draws the flap clipped to mPathFold. In corner modes the path first gains the supplement
     * quad and loses both curve slivers so its outline follows the curves, and the page is rotated
     * about F by 90 minus mPointODegrees.
     */
    private void drawFold(Canvas canvas) {
        if (isTouchCenter()) {
            canvas.save();
            canvas.clipPath(mPathFold);
            canvas.translate(mPointO.x - mPointF.x, mPointO.y - mPointF.y);
        } else {
            if (Build.VERSION.SDK_INT >= 19) {
                mPathFold.op(mPathFoldSupplement, Path.Op.UNION);
                mPathFold.op(mBezierA, Path.Op.DIFFERENCE);
                mPathFold.op(mBezierB, Path.Op.DIFFERENCE);
            }
            canvas.save();
            canvas.clipPath(mPathFold);
            canvas.translate(mPointO.x - mPointF.x, mPointO.y - mPointF.y);
            canvas.rotate((isTouchTop() ? -1 : 1) * (90 - mPointODegrees), mPointF.x, mPointF.y);
        }


        // translate(2W, 0) then scale(−1, 1) maps x to 2W − x, and with the earlier shift by O − F
        // the page's right edge lands on O. Straight-fold example, width 1080, O.x 400: bitmap x
        // 1080 lands at 400 and x 740 at 740, which is A.x.
        canvas.translate(getWidth() * 2, 0);
        canvas.scale(-1, 1);
        Bitmap cBitmap = (mNext ? mPageView.getNextPage() : mPageView.getCurrentPage()).getBitmap();
        canvas.drawBitmap(cBitmap, 0, 0, null);
        canvas.restore();
    }

    /**
     * In corner modes the revealed page is what remains of mPathNextAndFold after removing the
     * flap; for a straight fold the two rectangles do not overlap, so nothing is removed.
     */
    private void drawNext(Canvas canvas) {
        if (!isTouchCenter()) {
            if (Build.VERSION.SDK_INT >= 19) {
                mPathNextAndFold.op(mPathFold, Path.Op.DIFFERENCE);
            }
        }

        canvas.save();
        canvas.clipPath(mPathNextAndFold);
        Bitmap cBitmap = (mNext ? mPageView.getNextPage() : mPageView.getCurrentPage()).getBitmap();
        canvas.drawBitmap(cBitmap, 0, 0, null);
        canvas.restore();
    }

    /**
     * Four clipped gradient passes. In corner modes each clip is trimmed first: the fold shadow to
     * the flap, the next-page shadow to the revealed page (the flap was already removed in
     * drawNext), and the two line shadows to the area outside both, on the current page beside
     * edges O–B and O–A.
     */
    private void drawShadows(Canvas canvas) {
        if (!isTouchCenter() && Build.VERSION.SDK_INT >= 19) {
            mPathFoldShadows.op(mPathFold, Path.Op.INTERSECT);
        }

        canvas.save();
        canvas.clipPath(mPathFoldShadows);
        // The rotations turn the unrotated strips from setShadowDrawable to the fold angle: about
        // ACross for the flap shadow, about AEnd for the next-page shadow and about O for the line
        // shadows.
        canvas.rotate(isTouchCenter() ? 0 : (isTouchTop() ? -1 : 1) * mFoldOrNextDegrees, mPointACross.x, mPointACross.y);
        mFoldShadowsDrawable.draw(canvas);
        canvas.restore();

        if (!isTouchCenter() && Build.VERSION.SDK_INT >= 19) {
            mPathNextShadows.op(mPathNextAndFold, Path.Op.INTERSECT);
        }

        canvas.save();
        canvas.clipPath(mPathNextShadows);
        if (isTouchBottom()) {
            canvas.rotate(-(180 - mFoldOrNextDegrees), mPointBezierAEnd.x, mPointBezierAEnd.y);
        } else if (isTouchTop()) {
            canvas.rotate(180 - mFoldOrNextDegrees, mPointBezierAEnd.x, mPointBezierAEnd.y);
        }
        mNextShadowsDrawable.draw(canvas);
        canvas.restore();

        if (!isTouchCenter() && Build.VERSION.SDK_INT >= 19) {
            mPathNShadows.op(mPathNextAndFold, Path.Op.DIFFERENCE);
            mPathNShadows.op(mPathFold, Path.Op.DIFFERENCE);
        }

        canvas.save();
        canvas.clipPath(mPathNShadows);
        canvas.rotate(isTouchCenter() ? 0 : (isTouchTop() ? -1 : 1) * (90 - mPointODegrees), mPointO.x, mPointO.y);
        mLineNShadowDrawable.draw(canvas);
        canvas.restore();

        if (!isTouchCenter() && Build.VERSION.SDK_INT >= 19) {
            mPathMShadows.op(mPathNextAndFold, Path.Op.DIFFERENCE);
            mPathMShadows.op(mPathFold, Path.Op.DIFFERENCE);
        }

        canvas.save();
        canvas.clipPath(mPathMShadows);
        canvas.rotate(isTouchCenter() ? 0 : ((isTouchTop() ? 1 : -1) * mPointODegrees), mPointO.x, mPointO.y);
        mLineMShadowDrawable.draw(canvas);
        canvas.restore();


    }

    /**
     * Each path setter returns early for cases it does not handle: the fold path is picked by
     * whether O lies on F's edge, the next-and-fold and shadow paths by mode, so one of each is
     * rebuilt per frame. setFoldSupplement and setBezier run in every mode, but only drawFold's
     * corner branch uses them.
     */
    private void computePath() {
        setCurrentPath();
        setFoldPathForAngle();
        setPathForCenter();
        setNextAndFoldPathForAngle();
        setNextAndFoldPathForCenter();
        setFoldSupplement();
        setBezier();
        setShadowForAngle();
        setShadowForCenter();
    }

    /**
     * Straight-fold shadow clips: the M clip is emptied so that strip never shows, the N clip is a
     * strip left of line B–O, the next-page clip runs from 10 px left of the fold line to the
     * strip width right of it, and the fold clip is the strip left of C–A.
     */
    private void setShadowForCenter() {
        if (!isTouchCenter()) {
            return;
        }
        mPathMShadows.reset();
        mPathMShadows.close();

        mPathNShadows.reset();
        mPathNShadows.moveTo(mPointB.x - mShadowMWidth, mPointB.y);
        mPathNShadows.lineTo(mPointB.x, mPointB.y);
        mPathNShadows.lineTo(mPointO.x, mPointO.y);
        mPathNShadows.lineTo(mPointO.x - mShadowMWidth, mPointO.y);
        mPathNShadows.close();

        mPathNextShadows.reset();
        mPathNextShadows.moveTo(mPointC.x - 10, mPointC.y);
        mPathNextShadows.lineTo(mPointC.x + mNextShadowWidth, mPointC.y);
        mPathNextShadows.lineTo(mPointA.x + mNextShadowWidth, mPointA.y);
        mPathNextShadows.lineTo(mPointA.x - 10, mPointA.y);
        mPathNextShadows.close();

        mPathFoldShadows.reset();
        mPathFoldShadows.moveTo(mPointC.x - mFoldShadowWidth, mPointC.y);
        mPathFoldShadows.lineTo(mPointC.x, mPointC.y);
        mPathFoldShadows.lineTo(mPointA.x, mPointA.y);
        mPathFoldShadows.lineTo(mPointA.x - mFoldShadowWidth, mPointA.y);
        mPathFoldShadows.close();
    }

    /**
     * Corner-fold shadow clips: the M and N quads run from mPointOCross to O and along each fold
     * edge to the curve midpoint, the next-page quad lies between the fold line A–B and the chord
     * AEnd–BEnd, and the fold quad between that chord and the chord from ACross to BCross.
     */
    private void setShadowForAngle() {
        if (isTouchCenter()) {
            return;
        }
        mPathMShadows.reset();
        mPathMShadows.moveTo(mPointOCross.x, mPointOCross.y);
        mPathMShadows.lineTo(mPointO.x, mPointO.y);
        mPathMShadows.lineTo(mPointA.x, mPointA.y);
        mPathMShadows.lineTo(mPointBezierA.x, mPointBezierA.y);
        mPathMShadows.close();

        mPathNShadows.reset();
        mPathNShadows.moveTo(mPointOCross.x, mPointOCross.y);
        mPathNShadows.lineTo(mPointO.x, mPointO.y);
        mPathNShadows.lineTo(mPointB.x, mPointB.y);
        mPathNShadows.lineTo(mPointBezierB.x, mPointBezierB.y);
        mPathNShadows.close();

        mPathNextShadows.reset();
        mPathNextShadows.moveTo(mPointBezierAEnd.x, mPointBezierAEnd.y);
        mPathNextShadows.lineTo(mPointBezierBEnd.x, mPointBezierBEnd.y);
        mPathNextShadows.lineTo(mPointB.x, mPointB.y);
        mPathNextShadows.lineTo(mPointA.x, mPointA.y);
        mPathNextShadows.close();

        mPathFoldShadows.reset();
        mPathFoldShadows.moveTo(mPointBezierAEnd.x, mPointBezierAEnd.y);
        mPathFoldShadows.lineTo(mPointACross.x, mPointACross.y);
        mPathFoldShadows.lineTo(mPointBCross.x, mPointBCross.y);
        mPathFoldShadows.lineTo(mPointBezierBEnd.x, mPointBezierBEnd.y);
        mPathFoldShadows.close();
    }

    /**
     * Each closed curve is the sliver between a fold curve and its straight chord; drawFold
     * subtracts both from the flap so its outline follows the curves.
     */
    private void setBezier() {
        mBezierA.reset();
        mBezierB.reset();

        mBezierA.moveTo(mPointBezierAStart.x, mPointBezierAStart.y);
        mBezierA.quadTo(mPointA.x, mPointA.y, mPointBezierAEnd.x, mPointBezierAEnd.y);
        mBezierA.close();

        mBezierB.moveTo(mPointBezierBStart.x, mPointBezierBStart.y);
        mBezierB.quadTo(mPointB.x, mPointB.y, mPointBezierBEnd.x, mPointBezierBEnd.y);
        mBezierB.close();
    }

    /**
     * Quad between the chord AEnd–BEnd and the chord through the two curve midpoints; drawFold
     * adds it to the flap.
     */
    private void setFoldSupplement() {
        mPathFoldSupplement.reset();
        mPathFoldSupplement.moveTo(mPointBezierAEnd.x, mPointBezierAEnd.y);
        mPathFoldSupplement.lineTo(mPointBezierBEnd.x, mPointBezierBEnd.y);
        mPathFoldSupplement.lineTo(mPointBezierB.x, mPointBezierB.y);
        mPathFoldSupplement.lineTo(mPointBezierA.x, mPointBezierA.y);
        mPathFoldSupplement.close();
    }

    /**
     * Straight fold, used whenever O lies on F's horizontal edge: the flap is the rectangle O, A,
     * C, B between x O.x and the fold line.
     */
    private void setPathForCenter() {
        if (mPointF.y != mPointO.y) {
            return;
        }
        mPathFold.reset();
        mPathFold.moveTo(mPointO.x, mPointO.y);
        mPathFold.lineTo(mPointA.x, mPointA.y);
        mPathFold.lineTo(mPointC.x, mPointC.y);
        mPathFold.lineTo(mPointB.x, mPointB.y);
        mPathFold.close();
    }

    /**
     * Full page rectangle; drawCurrent cuts the curl area out of it.
     */
    private void setCurrentPath() {
        mPathCurrent.reset();
        mPathCurrent.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mPathCurrent.close();
    }

    /**
     * Corner flap outline: O to the start of curve A, along it to AEnd, straight to BEnd, back
     * along curve B to its start and closed to O.
     */
    private void setFoldPathForAngle() {
        if (mPointO.y == mPointF.y) {
            return;
        }
        mPathFold.reset();
        mPathFold.moveTo(mPointO.x, mPointO.y);
        mPathFold.lineTo(mPointBezierAStart.x, mPointBezierAStart.y);
        mPathFold.quadTo(mPointA.x, mPointA.y, mPointBezierAEnd.x, mPointBezierAEnd.y);
        mPathFold.lineTo(mPointBezierBEnd.x, mPointBezierBEnd.y);
        mPathFold.quadTo(mPointB.x, mPointB.y, mPointBezierBStart.x, mPointBezierBStart.y);
        mPathFold.close();
    }


    /**
     * Straight fold: the revealed area is the rectangle from the fold line to the right edge, with
     * Q and F as its right corners.
     */
    private void setNextAndFoldPathForCenter() {
        if (isTouchCenter()) {
            mPathNextAndFold.reset();
            mPathNextAndFold.moveTo(mPointC.x, mPointC.y);
            mPathNextAndFold.lineTo(mPointQ.x, mPointQ.y);
            mPathNextAndFold.lineTo(mPointF.x, mPointF.y);
            mPathNextAndFold.lineTo(mPointA.x, mPointA.y);
            mPathNextAndFold.close();
        }
    }

    /**
     * Same outline as the corner flap but passing through F, so it covers the flap and the page
     * area uncovered behind it.
     */
    private void setNextAndFoldPathForAngle() {
        if (isTouchCenter()) {
            return;
        }
        mPathNextAndFold.reset();
        mPathNextAndFold.moveTo(mPointO.x, mPointO.y);
        mPathNextAndFold.lineTo(mPointBezierAStart.x, mPointBezierAStart.y);
        mPathNextAndFold.quadTo(mPointA.x, mPointA.y, mPointBezierAEnd.x, mPointBezierAEnd.y);
        mPathNextAndFold.lineTo(mPointF.x, mPointF.y);
        mPathNextAndFold.lineTo(mPointBezierBEnd.x, mPointBezierBEnd.y);
        mPathNextAndFold.quadTo(mPointB.x, mPointB.y, mPointBezierBStart.x, mPointBezierBStart.y);
        mPathNextAndFold.close();
    }


    @Override
    public void prePage() {

    }

    @Override
    public void nextPage() {

    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    /**
     * IDLE means no turn direction has been chosen in the current gesture yet.
     */
    enum State {
        FINISHED, IDLE
    }

    /**
     * NORMAL holds only before the first touch; ACTION_DOWN always sets TOP, CENTER or BOTTOM.
     */
    private enum Direction {
        NORMAL,
        TOP,
        CENTER,
        BOTTOM,
    }


}
