/*
 * Draws a placeholder card icon inside a rounded border: a filled, outlined rectangle at top-left,
 * three short thick lines to its right and three full-width lines below. With autoPlay off,
 * setPercent drives onDraw through drawProgress, which traces the rectangle outline and then each
 * line in turn along one combined length, while drawRoundRectProgress traces the same fraction of
 * the border. With autoPlay on, onDraw draws everything complete, and four 300 ms animators built
 * in onSizeChanged chain each other through 200 ms delayed posts, sliding the rectangle around a
 * square and shifting the lines in a loop until stop(). Geometry fields stay zero until
 * onSizeChanged runs.
 */
package com.elbebex.feed.refresh.header;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class TTRefreshView extends View {
    private boolean autoPlay;
    /**
     * Bumped by every stopAndReset; each delayed phase start captures it and runs only if it is
     * unchanged, so chains posted before a reset, stop or resize are dropped.
     */
    private int playGeneration;

    /**
     * Built only in onSizeChanged, so null until the first layout; each listener starts the next
     * in the order first, second, third, fourth, then first again.
     */
    private ValueAnimator firstPhaseAnimator;
    private ValueAnimator secondPhaseAnimator;
    private ValueAnimator thirdPhaseAnimator;
    private ValueAnimator fourthPhaseAnimator;

    private float topStartOffsetX;    // 控制上面水平线段的X坐标开始值
    private float bottomStartOffsetX; // 控制下面水平线段的X坐标开始值

    float viewWidth;
    float viewHeight;
    float rectWidth;      //左侧矩形的宽度
    float rectHeight;     //左侧矩形的高度
    float segmentLength;  //水平方向灰色线段的长度(除去左侧矩形占用的宽度)
    float innerLineLength;// 下方水平线段的长度
    float paddingLeft;    //左侧的内边距
    float paddingTop;     //上、下的内边距
    float paddingRight;   //右侧的内边距
    float rowSpacing;     //行间距
    float cornerRadius;   //外面圆角矩形的圆角半径

    private Paint paint;  //画笔
    private Path fillPath;
    private Path strokePath;

    private int centerX;                  //view的中心点X坐标
    private int centerY;                  //view的中心点Y坐标
    private float halfPaddingLeft;        //1/2 左侧的内边距，用于位移计算(paddingLeft / 2 = halfPaddingLeft)

    float totalLength;      //进度路径的总长度
    float firstPhaseLength; //第一阶段时，左侧矩形的周长

    /**
     * Parsed with Color.parseColor on every use; #66000000 is black at 0x66 alpha.
     */
    private String dashColor = "#66000000";
    private String borderColor = "#66000000";
    private String fillColor = "#D9D9D9";
    private String strokeColor = "#66000000";

    float percent = 0f;             // 百分比 0-1
    /**
     * Outline stroke width; with highlightWidth 3 the rectangle is pushed out by (3 - 1.5) / 2 =
     * 0.75 px vertically, so its 1.5 px outline's outer edge meets the outer edge of the 3 px
     * lines.
     */
    float borderWidth = 1.5f;
    float highlightWidth = 3f;

    /**
     * Translation of the rectangle in drawStaticLines; the animators move it over the four sides
     * of a square of side segmentLength + paddingLeft / 2.
     */
    private float slideX = 0;
    private float slideY = 0;
    private float pendingOffset = 0;
    private float topOffsetY = 0;      // 上方水平线段的Y方向偏移
    private float lastOffset = 0;
    private float bottomOffsetY = 0;   // 下方水平线段的Y方向偏移
    private float topEndOffsetX = 0;   // 控制上面水平线段的X坐标结束值
    private float bottomEndOffsetX = 0;   // 控制下面水平线段的X坐标结束值

    public TTRefreshView(Context context) {
        super(context);
        initPaint();
    }

    public TTRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TTRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Derives all geometry from the new size and rebuilds the animators with it. Example at
     * density 1 with w=200, h=120: paddings 4/6/4, halfPaddingLeft 2, rowSpacing (120-12)/5 =
     * 21.6, rectWidth 96, rectHeight 43.2, segmentLength 100-2-4 = 94, innerLineLength 192,
     * firstPhaseLength 278.4, totalLength 278.4 + 282 + 576 = 1136.4.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        paddingLeft = dpToPx(4);
        paddingTop = dpToPx(6);
        paddingRight = dpToPx(4);
        halfPaddingLeft = paddingLeft / 2f;

        float totalRealVerticalSpace = viewHeight - 2 * paddingTop; //view的高度减掉上、下边距的总高度
        // Five gaps hold six rows: top lines at rows 0 to 2, bottom lines at rows 3 to 5, so the
        // last line sits paddingTop above the bottom edge.
        rowSpacing = totalRealVerticalSpace / 5f;
        // The rectangle spans from paddingLeft to the centre, so its right edge is at centerX and
        // it covers exactly the three top rows in height.
        rectWidth = viewWidth / 2f - paddingLeft;
        rectHeight = rowSpacing * 2;
        cornerRadius = dpToPx(5);

        //减半，因水平方向可看做两段矩形，顶点为分界点，即需要把底边线平分成2段
        segmentLength = viewWidth / 2f - (halfPaddingLeft) - paddingRight;
        // Bottom lines run from paddingLeft to the width minus paddingRight; top lines start
        // halfPaddingLeft right of the centre and end at that same right edge.
        innerLineLength = viewWidth - paddingLeft - paddingRight;

        //矩形周长 + 上方3条线段 + 下方3条线段
        totalLength = (rectWidth * 2) + (rectHeight * 2) + segmentLength * 3 + innerLineLength * 3;
        firstPhaseLength = (rectWidth * 2) + (rectHeight * 2);
        // Taken from the measured size rather than w and h; integer division drops the half pixel
        // for odd sizes.
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        // Cancels animators built for the old size and voids their pending posts before new ones
        // replace them.
        stopAndReset();
        initAnimators();

        // Restarts the loop from phase one when autoPlay was set before the first layout or is on
        // during a resize.
        if (autoPlay) {
            stopAndReset();
            if (firstPhaseAnimator != null) {
                firstPhaseAnimator.start();
            }
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Both branches rely on drawRoundRectProgress leaving one unmatched save: the progress branch
     * restores it here, the autoPlay branch at the start of drawStaticLines. drawProgress runs
     * before that save, so its output is not rotated.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (autoPlay) {
            // Auto-play always shows the full border, overwriting any value from setPercent.
            percent = 1;
            drawRoundRectProgress(canvas);
            drawStaticLines(canvas);
        } else {
            drawProgress(canvas);
            drawRoundRectProgress(canvas);
            canvas.restore();
        }
    }

    /**
     * Draws the complete icon with the animation offsets: top rows shifted by topOffsetY with ends
     * moved by topStartOffsetX/topEndOffsetX, bottom rows by bottomOffsetY with
     * bottomStartOffsetX/bottomEndOffsetX, and the rectangle moved by slideX/slideY. Each group
     * gets its own save, translate and restore so the shifts do not add up.
     */
    private void drawStaticLines(Canvas canvas) {
        // Balances the save left by drawRoundRectProgress, undoing its rotation before any line is
        // drawn.
        canvas.restore();

        Path topRowLinePath = new Path();
        topRowLinePath.moveTo(centerX + halfPaddingLeft + topStartOffsetX,
                centerY - viewHeight / 2f + paddingTop);
        topRowLinePath.lineTo(centerX + (halfPaddingLeft + segmentLength) + topEndOffsetX,
                centerY - viewHeight / 2f + paddingTop);

        Path topRowSecondLinePath = new Path();
        topRowSecondLinePath.moveTo(centerX + halfPaddingLeft + topStartOffsetX,
                centerY - viewHeight / 2f + paddingTop + rowSpacing);
        topRowSecondLinePath.lineTo(centerX + (halfPaddingLeft + segmentLength) + topEndOffsetX,
                centerY - viewHeight / 2f + paddingTop + rowSpacing);

        Path topRowThirdLinePath = new Path();
        topRowThirdLinePath.moveTo(centerX + halfPaddingLeft + topStartOffsetX,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2);
        topRowThirdLinePath.lineTo(centerX + (halfPaddingLeft + segmentLength) + topEndOffsetX,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2);

        canvas.save();
        canvas.translate(0, topOffsetY);

        drawLinePath(canvas, topRowLinePath);
        drawLinePath(canvas, topRowSecondLinePath);
        drawLinePath(canvas, topRowThirdLinePath);

        float innerLintToLeft = centerX - viewWidth / 2f;

        Path bottomRowLinePath = new Path();
        bottomRowLinePath.moveTo(innerLintToLeft + paddingLeft + bottomStartOffsetX,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2 + rowSpacing);
        bottomRowLinePath.lineTo(innerLintToLeft + paddingLeft + innerLineLength + bottomEndOffsetX,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2 + rowSpacing);

        Path bottomRowSecondLinePath = new Path();
        bottomRowSecondLinePath.moveTo(innerLintToLeft + paddingLeft + bottomStartOffsetX,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2 + rowSpacing * 2);
        bottomRowSecondLinePath.lineTo(innerLintToLeft + paddingLeft + innerLineLength + bottomEndOffsetX,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2 + rowSpacing * 2);

        Path bottomRowThirdLinePath = new Path();
        bottomRowThirdLinePath.moveTo(innerLintToLeft + paddingLeft + bottomStartOffsetX,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2 + rowSpacing * 3);
        bottomRowThirdLinePath.lineTo(innerLintToLeft + paddingLeft + innerLineLength + bottomEndOffsetX,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2 + rowSpacing * 3);

        // Drops the top-row shift so the bottom rows move by bottomOffsetY alone.
        canvas.restore();
        canvas.save();
        canvas.translate(0, bottomOffsetY);
        drawLinePath(canvas, bottomRowLinePath);
        drawLinePath(canvas, bottomRowSecondLinePath);
        drawLinePath(canvas, bottomRowThirdLinePath);

        Path leftTopRectPath = new Path();
        leftTopRectPath.addRect(centerX - viewWidth / 2f + paddingLeft + rectWidth,
                centerY - viewHeight / 2f + paddingTop - (highlightWidth - borderWidth) / 2f,
                centerX - viewWidth / 2f + paddingLeft,
                centerY - viewHeight / 2f + paddingTop + rectHeight + (highlightWidth - borderWidth) / 2f, Path.Direction.CW);

        PathMeasure leftTopRectPathMeasure = new PathMeasure(leftTopRectPath, true); //初始化矩形的PathMeasure,fill利用此

        fillPath = new Path();
        fillPath.reset();
        fillPath.lineTo(0f, 0f);

        Path leftTopRectStrokePath = new Path();
        leftTopRectStrokePath.addRect(centerX - viewWidth / 2f + paddingLeft + rectWidth,
                centerY - viewHeight / 2f + paddingTop - (highlightWidth - borderWidth) / 2f,
                centerX - viewWidth / 2f + paddingLeft,
                centerY - viewHeight / 2f + paddingTop + rectHeight + (highlightWidth - borderWidth) / 2f, Path.Direction.CW);
        PathMeasure strokePathMeasure = new PathMeasure(leftTopRectStrokePath, false); //描边利用此

        strokePath = new Path();
        strokePath.reset();
        strokePath.lineTo(0f, 0f);

        // Ends the bottom-row shift so the rectangle moves by slideX/slideY alone.
        canvas.restore();

        canvas.save();
        canvas.translate(slideX, slideY);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(fillColor));

        // Takes the whole outline, so the fill always covers the full rectangle here.
        leftTopRectPathMeasure.getSegment(0, leftTopRectPathMeasure.getLength() * 1f, fillPath, true); //复制出矩形的dst路径
        canvas.drawPath(fillPath, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(Color.parseColor(strokeColor));

        strokePathMeasure.getSegment(0, strokePathMeasure.getLength() * 1f, strokePath, true);
        canvas.drawPath(strokePath, paint);
        canvas.restore();
    }

    /**
     * Builds four decelerating phases over distance D = segmentLength + paddingLeft / 2, which is
     * 96 in the onSizeChanged example. Phase one moves the rectangle right by D, two moves it
     * down, three back left, four back up. Each listener finds its last frame by comparing the
     * value with the end value exactly; this holds because the final frame evaluates start + 1 *
     * (end - start), giving exactly D or 0. A cancelled animator never reaches that frame, so it
     * does not chain.
     */
    private void initAnimators() {
        //第四阶段
        fourthPhaseAnimator = ObjectAnimator.ofFloat(
                new float[]{segmentLength + paddingLeft / 2, 0});
        fourthPhaseAnimator.setDuration(300);
        fourthPhaseAnimator.setInterpolator(new DecelerateInterpolator());
        fourthPhaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Phase four, value D to 0: the rectangle rises back to its start while the left
                // ends of both row groups return to 0.
                bottomStartOffsetX = (float) animation.getAnimatedValue();
                topStartOffsetX = -(float) animation.getAnimatedValue();
                slideY = (float) animation.getAnimatedValue();
                slideX = 0;
                if (slideY == 0) {
                    // The captured generation makes a stop, resize or restart during the 200 ms
                    // delay drop this start.
                    final int generation = playGeneration;
                    TTRefreshView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == playGeneration && autoPlay && firstPhaseAnimator != null) {
                                firstPhaseAnimator.start();
                            }
                        }
                    }, 200);
                }
                invalidate();
            }
        });
        //第三阶段
        thirdPhaseAnimator = ObjectAnimator.ofFloat(
                new float[]{segmentLength + paddingLeft / 2, 0});
        thirdPhaseAnimator.setDuration(300);
        thirdPhaseAnimator.setInterpolator(new DecelerateInterpolator());
        thirdPhaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Phase three, value D to 0: the rectangle slides back left at slideY = D while
                // top and bottom rows return to their rest heights.
                bottomOffsetY = -(float) (animation.getAnimatedValue());
                bottomStartOffsetX = -(float) (animation.getAnimatedValue())
                        + segmentLength + paddingLeft;
                topOffsetY = (float) (animation.getAnimatedValue());
                topEndOffsetX = -topOffsetY;
                slideX = (float) (animation.getAnimatedValue());
                slideY = segmentLength + paddingLeft / 2f;
                if (slideX == 0) {
                    final int generation = playGeneration;
                    TTRefreshView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == playGeneration && autoPlay && fourthPhaseAnimator != null) {
                                fourthPhaseAnimator.start();
                            }
                        }
                    }, 200);
                }
                invalidate();
            }
        });

        //第二阶段
        secondPhaseAnimator = ObjectAnimator.ofFloat(new float[]{0, segmentLength + paddingLeft / 2});
        secondPhaseAnimator.setDuration(300);
        secondPhaseAnimator.setInterpolator(new DecelerateInterpolator());
        secondPhaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Phase two, value 0 to D: the rectangle moves down at slideX = D; topOffsetY is
                // left alone, so the top rows stay shifted by D from phase one while the right
                // ends of both row groups move.
                bottomEndOffsetX = (float) (animation.getAnimatedValue()) - paddingLeft * 5 / 2f;
                topEndOffsetX = -((float) animation.getAnimatedValue() + paddingLeft / 2f);
                slideX = segmentLength + paddingLeft / 2f;
                slideY = (float) (animation.getAnimatedValue());
                if (slideY == segmentLength + paddingLeft / 2f) {
                    final int generation = playGeneration;
                    TTRefreshView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == playGeneration && autoPlay && thirdPhaseAnimator != null) {
                                thirdPhaseAnimator.start();
                            }
                        }
                    }, 200);
                }
                invalidate();
            }
        });

        //第一阶段
        firstPhaseAnimator = ObjectAnimator.ofFloat(new float[]{0, segmentLength + paddingLeft / 2});
        firstPhaseAnimator.setDuration(300);
        firstPhaseAnimator.setInterpolator(new DecelerateInterpolator());
        firstPhaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Phase one, value 0 to D: the rectangle slides right by D, top rows move down and
                // bottom rows up by the same amount, the top rows extending left and the bottom
                // rows shortening from the right.
                bottomOffsetY = -(float) (animation.getAnimatedValue());
                bottomEndOffsetX = bottomOffsetY - paddingLeft / 2f;
                topOffsetY = (float) (animation.getAnimatedValue());
                topStartOffsetX = -(topOffsetY + paddingLeft / 2f);
                slideX = (float) (animation.getAnimatedValue());
                if (slideX == segmentLength + paddingLeft / 2f) {
                    final int generation = playGeneration;
                    TTRefreshView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (generation == playGeneration && autoPlay && secondPhaseAnimator != null) {
                                secondPhaseAnimator.start();
                            }
                        }
                    }, 200);
                }

                invalidate();
            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////
    public boolean getAutoPlay() {
        return autoPlay;
    }

    /**
     * Once autoPlay is true this returns at once, so setAutoPlay(false) cannot turn it off; stop()
     * clears it. Before the first layout the animators are null, and onSizeChanged starts the loop
     * instead.
     */
    public void setAutoPlay(boolean autoPlay) {
        if (this.autoPlay) {
            return;
        }
        this.autoPlay = autoPlay;
        if (autoPlay) {
            stopAndReset();
            if (firstPhaseAnimator != null) {
                firstPhaseAnimator.start();
            }
        }
    }

    /**
     * Cancelling stops only a phase in progress; a phase waiting in a 200 ms post is not running,
     * so the playGeneration bump is what keeps it from starting. Zeroing the offsets returns
     * drawStaticLines to the resting layout.
     */
    private void stopAndReset() {
        if (firstPhaseAnimator != null && firstPhaseAnimator.isRunning()) {
            firstPhaseAnimator.cancel();
        }
        if (secondPhaseAnimator != null && secondPhaseAnimator.isRunning()) {
            secondPhaseAnimator.cancel();
        }
        if (thirdPhaseAnimator != null && thirdPhaseAnimator.isRunning()) {
            thirdPhaseAnimator.cancel();
        }
        if (fourthPhaseAnimator != null && fourthPhaseAnimator.isRunning()) {
            fourthPhaseAnimator.cancel();
        }
        playGeneration++;
        slideX = 0;
        slideY = 0;
        pendingOffset = 0;
        topOffsetY = 0;
        lastOffset = 0;
        bottomOffsetY = 0;
        topEndOffsetX = 0;
        topStartOffsetX = 0;
        bottomEndOffsetX = 0;
        bottomStartOffsetX = 0;
    }

    /**
     * Does not invalidate, so the reset layout shows at the next redraw, and onDraw then uses the
     * percent-driven branch.
     */
    public void stop() {
        stopAndReset();
        autoPlay = false;
    }

    /**
     * Maps percent onto one length made of the rectangle perimeter, three top segments and three
     * bottom lines, draws every piece before the point reached in full and the current piece
     * partially. Example with totalLength 1136.4 and percent 0.5: value = (int)568.2 = 568, past
     * 278.4 + 3 * 94 = 560.4, so the rectangle and top rows are complete and the first bottom line
     * is drawn to (568 - 560.4) / 192, about 4%.
     */
    private void drawProgress(Canvas canvas) {
        // Truncated to whole pixels; percent 1 gives (int)1136.4 = 1136, which still lies in the
        // last range.
        int maxValue = (int) (percent * totalLength);
        int value = maxValue;
        PathMeasure fillMeasure = null;
        PathMeasure strokeMeasure = null;

        Path dst = new Path();

        //左上角长矩形
        float innerLineLeft = (centerX - viewWidth / 2f);
        dst.addRect(innerLineLeft + paddingLeft + rectWidth,
                centerY - viewHeight / 2f + paddingTop - (highlightWidth - borderWidth) / 2f,
                centerX - viewWidth / 2f + paddingLeft,
                centerY - viewHeight / 2f + paddingTop + rectHeight + (highlightWidth - borderWidth) / 2f, Path.Direction.CW);

        fillMeasure = new PathMeasure(dst, true); //初始化矩形的PathMeasure,fill利用此

        fillPath = new Path();
        fillPath.reset();
        fillPath.lineTo(0f, 0f);

        Path leftTopRectStrokePath = new Path();
        leftTopRectStrokePath.addRect(centerX - viewWidth / 2f + paddingLeft + rectWidth,
                centerY - viewHeight / 2f + paddingTop - (highlightWidth - borderWidth) / 2f,
                centerX - viewWidth / 2f + paddingLeft,
                centerY - viewHeight / 2f + paddingTop + rectHeight + (highlightWidth - borderWidth) / 2f, Path.Direction.CW);

        strokeMeasure = new PathMeasure(leftTopRectStrokePath, false); //描边利用此

        strokePath = new Path();
        strokePath.reset();
        strokePath.lineTo(0f, 0f);

        //第一行线
        Path topRowLinePath = new Path();
        topRowLinePath.moveTo(centerX + halfPaddingLeft,
                centerY - viewHeight / 2f + paddingTop);
        topRowLinePath.lineTo(centerX + (halfPaddingLeft + segmentLength),
                centerY - viewHeight / 2f + paddingTop);

        //第二行线
        Path topRowSecondLinePath = new Path();
        topRowSecondLinePath.moveTo(centerX + halfPaddingLeft,
                centerY - viewHeight / 2f + paddingTop + rowSpacing);
        topRowSecondLinePath.lineTo(centerX + (halfPaddingLeft + segmentLength),
                centerY - viewHeight / 2f + paddingTop + rowSpacing);

        //第三行线
        Path topRowThirdLinePath = new Path();
        topRowThirdLinePath.moveTo(centerX + halfPaddingLeft,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2);
        topRowThirdLinePath.lineTo(centerX + (halfPaddingLeft + segmentLength),
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2);

        float innerLintToLeft = centerX - viewWidth / 2f;

        //下方水平线
        Path bottomRowLinePath = new Path();
        bottomRowLinePath.moveTo(innerLintToLeft + paddingLeft,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2 + rowSpacing);
        bottomRowLinePath.lineTo(innerLintToLeft + paddingLeft + innerLineLength,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2 + rowSpacing);

        Path bottomRowSecondLinePath = new Path();
        bottomRowSecondLinePath.moveTo(innerLintToLeft + paddingLeft,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2 + rowSpacing * 2);
        bottomRowSecondLinePath.lineTo(innerLintToLeft + paddingLeft + innerLineLength,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2 + rowSpacing * 2);

        Path bottomRowThirdLinePath = new Path();
        bottomRowThirdLinePath.moveTo(innerLintToLeft + paddingLeft,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2 + rowSpacing * 3);
        bottomRowThirdLinePath.lineTo(innerLintToLeft + paddingLeft + innerLineLength,
                centerY - viewHeight / 2f + paddingTop + rowSpacing * 2 + rowSpacing * 3);

        Path dstPath = new Path();
        dstPath.reset();
        dstPath.moveTo(0f, 0f);
        PathMeasure curveMeasure = new PathMeasure(); //线段

        float progress = 0f;

        // While the outline is unfinished, filling the open partial path closes it, so the grey
        // area grows as a polygon behind the trace; no line is drawn yet.
        if (value <= firstPhaseLength) { //左侧矩形绘制

            progress = value / firstPhaseLength;
            /* ------绘制灰白色路径-------*/
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor(fillColor));
            //截取path，即绘制
            fillMeasure.getSegment(0, fillMeasure.getLength() * progress, fillPath, true);
            canvas.drawPath(fillPath, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(Color.parseColor(strokeColor));

            strokeMeasure.getSegment(0, strokeMeasure.getLength() * progress, strokePath, true);
            canvas.drawPath(strokePath, paint);
            return;
        }

        // For values up to totalLength these ranges are contiguous and non-overlapping, so exactly
        // one sets curveMeasure and progress; each also redraws all earlier lines in full.
        if (value > firstPhaseLength && value <= firstPhaseLength + segmentLength) {
            curveMeasure.setPath(topRowLinePath, false);
            progress = (value - firstPhaseLength) / segmentLength;
        }

        if (value > (firstPhaseLength + segmentLength)
                && value <= (firstPhaseLength + segmentLength * 2)) {
            drawLinePath(canvas, topRowLinePath);

            curveMeasure.setPath(topRowSecondLinePath, false);
            progress = (value - (firstPhaseLength + segmentLength)) / segmentLength;
        }

        if (value > (firstPhaseLength + segmentLength * 2)
                && value <= (firstPhaseLength + segmentLength * 3)) {
            drawLinePath(canvas, topRowLinePath);
            drawLinePath(canvas, topRowSecondLinePath);

            curveMeasure.setPath(topRowThirdLinePath, false);
            progress = (value - (firstPhaseLength + segmentLength * 2)) / segmentLength;
        }

        if (value > (firstPhaseLength + segmentLength * 3)
                && value <= (firstPhaseLength + segmentLength * 3 + innerLineLength)) {
            drawLinePath(canvas, topRowLinePath);
            drawLinePath(canvas, topRowSecondLinePath);
            drawLinePath(canvas, topRowThirdLinePath);

            curveMeasure.setPath(bottomRowLinePath, false);
            progress = (value - (firstPhaseLength + segmentLength * 3)) / innerLineLength;
        }

        if (value > (firstPhaseLength + segmentLength * 3 + innerLineLength)
                && value <= (firstPhaseLength + segmentLength * 3 + innerLineLength * 2)) {
            drawLinePath(canvas, topRowLinePath);
            drawLinePath(canvas, topRowSecondLinePath);
            drawLinePath(canvas, topRowThirdLinePath);
            drawLinePath(canvas, bottomRowLinePath);

            curveMeasure.setPath(bottomRowSecondLinePath, false);
            progress = (value - (firstPhaseLength + segmentLength * 3 + innerLineLength))
                    / innerLineLength;
        }

        if (value > (firstPhaseLength + segmentLength * 3 + innerLineLength * 2)
                && value <= (firstPhaseLength + segmentLength * 3 + innerLineLength * 3)) {
            drawLinePath(canvas, topRowLinePath);
            drawLinePath(canvas, topRowSecondLinePath);
            drawLinePath(canvas, topRowThirdLinePath);
            drawLinePath(canvas, bottomRowLinePath);
            drawLinePath(canvas, bottomRowSecondLinePath);

            curveMeasure.setPath(bottomRowThirdLinePath, false);
            progress = (value - (firstPhaseLength + segmentLength * 3 + innerLineLength * 2))
                    / innerLineLength;
        }

        //已填充满
        paint.setStyle(Paint.Style.FILL);
        // Past the first phase the rectangle is always drawn whole.
        paint.setColor(Color.parseColor(fillColor));
        fillMeasure.getSegment(0, fillMeasure.getLength() * 1f, fillPath, true);
        canvas.drawPath(fillPath, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(Color.parseColor(strokeColor));
        strokeMeasure.getSegment(0, strokeMeasure.getLength() * 1f, strokePath, true);
        canvas.drawPath(strokePath, paint);

        // The current line is drawn with the same thick stroke as the finished ones, cut to
        // progress of its length.
        curveMeasure.getSegment(0, curveMeasure.getLength() * progress, dstPath, true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(highlightWidth);
        paint.setColor(Color.parseColor(dashColor));
        canvas.drawPath(dstPath, paint);
    }

    //绘制Path
    private void drawLinePath(Canvas canvas, Path path) {
        // Thick translucent stroke shared by all full lines and the progress trace.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(highlightWidth);
        paint.setColor(Color.parseColor(dashColor));
        canvas.drawPath(path, paint);
    }

    /**
     * Traces percent of the border, measured on the part of the outline left after dropping its
     * first viewWidth - 2 * cornerRadius of length. The paint style is not set here and stays as
     * earlier drawing left it, which is STROKE after either branch has run. It saves and rotates
     * the canvas without restoring, so callers must restore.
     */
    private void drawRoundRectProgress(Canvas canvas) {
        //最外层矩形
        paint.setStrokeWidth(borderWidth);
        paint.setColor(Color.parseColor(borderColor));

        Path dst = new Path();
        // Inset by borderWidth so the 1.5 px stroke, 0.75 px each side, stays inside the view.
        dst.addRoundRect(
                new RectF(centerX - viewWidth / 2f + borderWidth,
                        centerY - viewHeight / 2f + borderWidth,
                        centerX + viewWidth / 2f - borderWidth,
                        centerY + viewHeight / 2f - borderWidth),
                cornerRadius, cornerRadius,
                Path.Direction.CCW);

        PathMeasure pathMeasure = new PathMeasure(dst, true);

        Path region = new Path();
        pathMeasure.getSegment(viewWidth - cornerRadius * 2, pathMeasure.getLength(), region, true);

        Path dstPath = new Path();
        dstPath.reset();
        dstPath.lineTo(0f, 0f);

        PathMeasure regionPathMeasure = new PathMeasure(region, true);
        regionPathMeasure.getSegment(0, regionPathMeasure.getLength() * percent, dstPath, true);


        // This save is not restored here; drawStaticLines or onDraw restores it.
        canvas.save();

        // Rotates by 90 degrees on API 19 and below, 180 otherwise, about the centre; this moves
        // where the trace starts and which way it grows on screen.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            canvas.rotate(90, centerX, centerY);
        } else {
            canvas.rotate(180, centerX, centerY);
        }

        canvas.drawPath(dstPath, paint);
    }

    /**
     * Only the upper bound is clamped; values below 0 are stored as given.
     */
    public void setPercent(float percent) {
        this.percent = percent > 1 ? 1 : percent;
        invalidate();
    }

    /////////////////////////////////////////////////////////////////////////////////
    private void initPaint() {
        // On API 19 and below the view is drawn in a software layer.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    /**
     * Multiplies by the display density and truncates: 6 dp at density 2.75 gives 16.5, returned
     * as 16.
     */
    private int dpToPx(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }
}
