package com.lantalio.connectedcar.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Placeholder layout that, while animating, sweeps a light band across its children from left to
 * right to show that content is loading.
 */
public class ShimmerFrameLayout extends FrameLayout {

    private static final long DURATION = 1200L;

    private final Paint shimmerPaint = new Paint();
    private final Matrix shimmerMatrix = new Matrix();
    private LinearGradient shimmer;
    private ValueAnimator animator;
    private float progress;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        shimmerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public void startShimmerAnimation() {
        if (animator != null) return;

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator == null) return;

        animator.cancel();
        animator = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shimmer = new LinearGradient(0, 0, w / 2f, 0,
                new int[] { Color.TRANSPARENT, 0x80FFFFFF, Color.TRANSPARENT }, null, Shader.TileMode.CLAMP);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (animator == null || shimmer == null) {
            super.dispatchDraw(canvas);
            return;
        }

        // Draw the children into a layer, then the band on top of their pixels only.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);

        float bandWidth = getWidth() / 2f;
        shimmerMatrix.setTranslate(-bandWidth + (getWidth() + bandWidth) * progress, 0);
        shimmer.setLocalMatrix(shimmerMatrix);
        shimmerPaint.setShader(shimmer);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shimmerPaint);

        canvas.restoreToCount(saveCount);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }
}
