/*
 * Draws a ring gauge: a full background ring, an optional filled disc, and a clockwise progress
 * arc from the top. The arc's sweep is the current value's share of maxValue, and the rounded-up
 * value appears as centre text. applyValue clamps a new value to 0..maxValue and either animates
 * the shown value over 800 ms or sets it at once; each step updates the text and redraws. The
 * arc's tint colour can animate the same way. In N/A mode the arc is left out and the text shows a
 * fixed label.
 */
package com.lantalio.connectedcar.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lantalio.connectedcar.R;

public class StatisticView extends FrameLayout {

  private final TextView textView;
  private final Paint ringPaint;
  private final Paint fillPaint;
  private final int ringBackgroundColor;
  private float textSize, naTextSize;
  private Paint progressPaint;
  private boolean drawsBackgroundFill;
  private boolean drawsBackgroundStroke;
  private boolean animationEnabled;
  private boolean notApplicable;
  private int textColor;
  /**
   * Size cap in pixels for both sides; zero or below means no cap.
   */
  private int maxCircleSize;

  private float maxValue;
  /**
   * The value currently drawn and shown. It moves toward targetValue during an animation.
   */
  private float currentValue;

  private float targetValue;
  private ValueAnimator valueAnimator;

  private ValueAnimator colorAnimator;

  /**
   * The ring rectangle, inset by half the stroke width. It stays empty until the first size
   * change.
   */
  private RectF circleBounds = new RectF();

  public StatisticView(Context context) {
    this(context, null);
  }

  public StatisticView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.view_statistic, this);
    ringBackgroundColor = ContextCompat.getColor(getContext(), R.color.colorDriverScoreRingBackground);
    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

    textView = findViewById(R.id.view_statistic_text_view);

    ringPaint = new Paint();
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setAntiAlias(true);
    ringPaint.setColor(ringBackgroundColor);

    setWillNotDraw(false);

    fillPaint = new Paint();

    // Without attributes, only the stroke width is set, to 10, and the rest of the setup below is
    // skipped. applyDimension with the pixel unit returns the number unchanged.
    if (attrs == null) {
      ringPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 10, displayMetrics));
      return;
    }

    TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.StatisticView);

    // The stroke width must be set before setTintColor below, which creates progressPaint with a
    // copy of this width.
    ringPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(R.styleable.StatisticView_ringStrokeWidth, 10), displayMetrics));

    maxValue = array.getInt(R.styleable.StatisticView_maxValue, 100);
    currentValue = array.getInt(R.styleable.StatisticView_value, 0);

    textSize = array.getDimensionPixelSize(R.styleable.StatisticView_statisticTextSize,
        getResources().getDimensionPixelSize(R.dimen.default_statistic_text_size));
    naTextSize = array.getDimensionPixelSize(R.styleable.StatisticView_naTextSize,
        getResources().getDimensionPixelSize(R.dimen.default_statistic_na_text_size));

    setTintColor(array.getColor(R.styleable.StatisticView_tintColor, ContextCompat.getColor(getContext(), R.color.colorAccent)));
    fillPaint.setColor(array.getColor(R.styleable.StatisticView_backgroundFillColor, ContextCompat.getColor(getContext(), android.R.color.white)));
    drawsBackgroundFill = array.getBoolean(R.styleable.StatisticView_drawsBackgroundFill, false);
    animationEnabled = array.getBoolean(R.styleable.StatisticView_animationEnabled, true);
    drawsBackgroundStroke = array.getBoolean(R.styleable.StatisticView_drawsBackgroundStroke, true);
    int maxCircleSize = array.getDimensionPixelSize(R.styleable.StatisticView_maximumCircleSize, -1);
    if (maxCircleSize > -1) setMaximumCircleSizeCap(maxCircleSize);
    textColor = array.getColor(R.styleable.StatisticView_statisticTextColor, ContextCompat.getColor(getContext(), R.color.ecoScoreText));
    // With N/A on, the setValue call below leaves the label text in place, since updateText
    // returns early. setValue also clamps the attribute value to 0..maxValue.
    setShowsNa(array.getBoolean(R.styleable.StatisticView_showsNa, false));
    setValue(array.getInt(R.styleable.StatisticView_value, 0));
    array.recycle();

    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

    // In the layout editor, a fixed value of 30 is shown without animation.
    if (isInEditMode()) {
      targetValue = 30;
      setAnimationEnabled(false);
      setValue(targetValue);
    }
  }

  private void updateText() {
    if (notApplicable) return;
    // Rounds up, so 72.1 is shown as 73. The number is formatted with the default locale.
    textView.setText(
        String.format("%d", (int) Math.ceil(currentValue))
    );
  }

  public final void setValue(float value) {
    applyValue(value, false);
  }

  public final void applyValue(float value, boolean animate) {
    // Cancelling first makes a new animation start from the value shown now instead of competing
    // with the old one.
    if (valueAnimator != null) valueAnimator.cancel();
    targetValue = value;

    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    textView.setTextColor(textColor);

    // Example with maxValue 100: 130 becomes 100 and -5 becomes 0.
    targetValue = Math.min(maxValue, Math.max(0f, targetValue));
    if (shouldAnimate() && animate) {
      valueAnimator = ValueAnimator.ofFloat(currentValue, targetValue);
      valueAnimator.addUpdateListener(animation -> {
        currentValue = (float) animation.getAnimatedValue();
        updateText();
        invalidate();
      });
      valueAnimator.setInterpolator(new DecelerateInterpolator());
      valueAnimator.setDuration(800);
      valueAnimator.start();
    } else {
      currentValue = targetValue;
    }
    updateText();
    invalidate();
  }

  public void setTintColor(int color) {
    applyTintColor(color, false);
  }

  public void applyTintColor(final int color, boolean animate) {
    // progressPaint is created on first use, with the ring's stroke width at that moment and a
    // round cap.
    if (progressPaint == null) {
      progressPaint = new Paint();
      progressPaint.setStrokeWidth(ringPaint.getStrokeWidth());
      progressPaint.setStyle(Paint.Style.STROKE);
      progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    if (shouldAnimate() && animate) {
      // Animates from the arc's current colour to the new one over 800 ms, blending the channels
      // with ArgbEvaluator.
      colorAnimator = ValueAnimator.ofInt(progressPaint.getColor(), color);
      colorAnimator.addUpdateListener(animation -> {
        progressPaint.setColor((Integer) colorAnimator.getAnimatedValue());
        invalidate();
      });
      colorAnimator.setEvaluator(new ArgbEvaluator());
      colorAnimator.setInterpolator(new DecelerateInterpolator());
      colorAnimator.setDuration(800);
      colorAnimator.start();
    } else {
      progressPaint.setColor(color);
    }

    invalidate();
  }

  public boolean shouldAnimate() {
    return !isInEditMode() && animationEnabled;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (drawsBackgroundFill) {
      canvas.drawCircle(
          circleBounds.centerX(),
          circleBounds.centerY(),
          circleBounds.width() / 2f,
          fillPaint
      );
    }

    if (drawsBackgroundStroke) {
      canvas.drawArc(
          circleBounds,
          -90,
          360,
          false,
          ringPaint
      );
    }

    if (notApplicable) return;

    // The sweep starts at -90 degrees, the top. For example, 25 of 100 gives 90 degrees, ending at
    // the right.
    float normalizedValue = currentValue / maxValue;
    canvas.drawArc(
        circleBounds,
        -90,
        360 * normalizedValue,
        false,
        progressPaint
    );
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Each side is capped at maxCircleSize. For example, a cap of 120 turns EXACTLY 200 into
    // EXACTLY 120, keeps AT_MOST 80 as is, and turns UNSPECIFIED into AT_MOST 120.
    if (maxCircleSize > 0) {
      int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
      int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
      int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
      int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);

      switch (heightMode) {
        case View.MeasureSpec.AT_MOST:
          heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxCircleSize), MeasureSpec.AT_MOST);
          break;
        case View.MeasureSpec.UNSPECIFIED:
          heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxCircleSize, View.MeasureSpec.AT_MOST);
          break;
        case View.MeasureSpec.EXACTLY:
          heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxCircleSize), MeasureSpec.EXACTLY);
          break;
      }

      switch (widthMode) {
        case View.MeasureSpec.AT_MOST:
          widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(widthSize, maxCircleSize), MeasureSpec.AT_MOST);
          break;
        case View.MeasureSpec.UNSPECIFIED:
          widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxCircleSize, View.MeasureSpec.AT_MOST);
          break;
        case View.MeasureSpec.EXACTLY:
          widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(widthSize, maxCircleSize), MeasureSpec.EXACTLY);
          break;
      }

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      // Without a cap, the width spec is passed for both sides, so the height follows the width.
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
  }

  @Override
  protected void onSizeChanged(
      int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // Insetting by half the stroke keeps the ring inside the view. For example, 100 x 100 with a
    // stroke of 10 gives 5..95 on both axes.
    float offset = progressPaint.getStrokeWidth() / 2f;
    circleBounds = new RectF(offset, offset, w - offset, h - offset);
  }

  /**
   * Takes effect at the next measure pass; no new layout is requested here.
   */
  public void setMaximumCircleSizeCap(int maximumCircleSize) {
    this.maxCircleSize = maximumCircleSize;
  }

  public final void setAnimationEnabled(boolean animationEnabled) {
    this.animationEnabled = animationEnabled;
  }

  /**
   * Not redrawn here; the change applies at the next draw.
   */
  public void setDrawsBackgroundStroke(boolean drawsBackground) {
    drawsBackgroundStroke = drawsBackground;
  }

  /**
   * Only requests a redraw. The superclass is not called, so the view's background is not changed.
   */
  @Override
  public void setBackgroundColor(int color) {
    invalidate();
  }

  /**
   * N/A shows a fixed label in the ring background colour at the N/A text size. Turning it off
   * restores the normal text size and rewrites the value text.
   */
  public void setShowsNa(boolean showsNa) {
    notApplicable = showsNa;
    if (showsNa) {
      textView.setText(R.string.not_applicable_text);
      textView.setTextColor(ringBackgroundColor);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, naTextSize);
    } else {
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
      updateText();
    }
  }
}
