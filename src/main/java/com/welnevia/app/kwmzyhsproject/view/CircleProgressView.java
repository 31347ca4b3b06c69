package com.welnevia.app.kwmzyhsproject.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress: a track circle and a progress arc from the top clockwise; the layout shows the
 * percentage in the middle. Progress runs 0..100.
 */
public class CircleProgressView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private double progress;
    private double drawn;//当前绘制的进度
    private float stokewidth = 10;
    private int trackColor;
    private int progressColor;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(double progress) {
        this.progress = progress;
        // drawn jumps straight to the new value; call setSpeed after this to animate from 0
        // instead.
        drawn = progress;
        invalidate();
    }

    public void setStokewidth(float stokewidth) {
        this.stokewidth = stokewidth;
        invalidate();
    }

    /**
     * The ring draws no text: textColor is the one ResultActivity gives the layout's percentage.
     */
    public void setColor(int trackColor, int progressColor, int textColor) {
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * Redraws from 0 up to the progress, spending speed milliseconds on each percent.
     */
    public void setSpeed(int speed) {
        // Animates to the progress already set, so this must follow setProgress; before it, it
        // animates to 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0, (float) progress);
        // E.g. progress 80 at speed 10 gives 800 ms.
        animator.setDuration((long) (progress * speed));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofFloat makes the animated value a Float, so the cast holds.
                drawn = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half of the stroke lies outside the circle, so the full stroke width is taken off: 200
        // px with stroke 10 gives radius 95.
        float radius = (Math.min(getWidth(), getHeight()) - stokewidth) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stokewidth);
        paint.setColor(trackColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(progressColor);
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 starts at the top; 75 percent sweeps 270 degrees.
        canvas.drawArc(rect, -90, (float) (360 * drawn / 100), false, paint);
    }
}
