/*
 * Draws a fuel gauge: a 135-degree arc with an optional ring of tick marks, whose filled part is
 * colored and whose status icon is swapped according to the fuel level. Setting a level clamps it
 * to 0..100 and stores it in value, then either animates displayValue toward it or assigns it
 * directly. onDraw reads only displayValue, so the arc follows an animation frame by frame, and a
 * registered listener sees the same intermediate levels. The tint color and the icon are chosen
 * from the target value against two thresholds read from integer resources, and their changes run
 * alongside the level change. Paints are built during construction, before onSizeChanged reads
 * their stroke widths to size the arc and tick rectangles.
 */
package com.lantalio.connectedcar.views;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lantalio.connectedcar.R;
import com.lantalio.connectedcar.helpers.AppLogger;

@SuppressWarnings({"unused", "WeakerAccess"})
public class FuelLevelView extends FrameLayout {
    // Bounds of the fuel scale; maxLevel also seeds maxValue, so levels are treated as percentages
    // from 0 to 100.
    private static final int minLevel = Math.round(0),
            maxLevel = Math.round(100);

    // trackPaint draws the full background arc and progressPaint the filled part on top of it; the
    // two tick paints alternate around the outer ring.
    private Paint trackPaint,
            progressPaint,
            majorTickPaint,
            minorTickPaint;

    // Runs the level animation; it is kept so that a new update can cancel the one in flight.
    private ValueAnimator valueAnimator;
    // Runs the tint animation of progressPaint and is cancelled at the start of each
    // setTintColorAnimated call.
    private ValueAnimator colorAnimator;
    private TransitionDrawable iconTransition;

    // value is the clamped target level and displayValue the level actually drawn, which lags
    // behind value while an animation runs; strokeWidth is in pixels.
    private float value,
            maxValue = maxLevel,
            displayValue = minLevel,
            strokeWidth = 20;

    // Levels above goodThreshold count as good, levels above lowThreshold as low, and anything
    // else as critical.
    private int goodThreshold,
               lowThreshold;

    private int backgroundColor,
            goodColor,
            lowColor,
            criticalColor;

    // animationEnabled starts false and is switched on in applyAttributes once attributes are
    // present.
    private boolean drawTicks = true, animationEnabled;
    // Replaced with sized rectangles in onSizeChanged.
    private RectF arcBounds = new RectF();
    private RectF tickBounds = new RectF();

    // currentIcon tracks which icon is shown, so transitionIcon can skip repeats and fade from it.
    private Drawable goodIcon,
            lowIcon,
            criticalIcon,
            emptyIcon,
            currentIcon;

    private ImageView iconView;
    private FuelLevelAnimationListener animationListener;

    public FuelLevelView(Context context) {
        this(context, null);
    }

    // The layout is inflated before applyAttributes because that method looks up the icon view
    // inside it.
    public FuelLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_fuel_level, this);
        applyAttributes(context.obtainStyledAttributes(attrs, R.styleable.FuelLevelView));
    }

    public boolean getDrawTicks() {
        return drawTicks;
    }

    // Animations are suppressed in the layout editor preview as well as when they are disabled.
    public boolean canAnimate() {
        return !isInEditMode() && animationEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gauge spans 135 degrees from -157 degrees (counted clockwise from three o'clock), so
        // it ends at -22 degrees.
        float netArcDegrees = 135;
        // Nine ticks spaced 16.8125 degrees apart put the last one at -157 + 8 × 16.8125 = -22.5,
        // and its 0.5-degree sweep ends exactly at the arc's end of -22.
        float tickInterval = 16.8125f;
        float tickSweep = 0.5f;

        float startDegree = -157;

        canvas.drawArc(arcBounds, startDegree, netArcDegrees, false, trackPaint);

        // Fraction of the arc to fill; for example, displayValue 50 over maxValue 100 gives 0.5,
        // which is a 67.5-degree sweep. Nothing is drawn at zero.
        float factor = (displayValue / maxValue);
        if (factor > 0) {
            if (factor <= 100.0) {
                canvas.drawArc(arcBounds, startDegree, netArcDegrees * factor, false, progressPaint);
            }
        }

        // The do-while runs for count 0 through 8, giving nine ticks; even counts use the major
        // paint, so five major and four minor ticks alternate.
        if (drawTicks) {
            int count = 0;
            float degree = startDegree;
            do {
                Paint paint = count % 2 == 0 ? majorTickPaint : minorTickPaint;
                canvas.drawArc(tickBounds, degree, tickSweep, false, paint);
                degree += tickInterval;
                count++;
            } while (count <= 8);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Half the stroke width is inset on each side so the stroked arc is not clipped at the
        // view edge.
        float stroke = progressPaint.getStrokeWidth();
        float margin = stroke / 2;

        // Only the width is used, for both axes, so the gauge rectangle is square and sized by
        // width; for example, a stroke of 20 and w of 300 give bounds of 290.
        float bounds = w - margin;

        float extraPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());

        // With ticks, the arc is pulled in by the major tick width plus 10dp so the tick ring sits
        // outside it; a 10px tick at density 2 gives 30, so arcBounds is (40,40,260,260) inside
        // tickBounds (10,10,290,290).
        float tickWidth = drawTicks ? (majorTickPaint.getStrokeWidth() + extraPadding) : 0;

        arcBounds = new RectF(margin + tickWidth, margin + tickWidth, bounds - tickWidth, bounds - tickWidth);
        // Both rectangles are computed only here, from the stroke widths and drawTicks as they are
        // at the time of the size change.
        tickBounds = new RectF(margin, margin, bounds, bounds);
    }

    // Maps a level to the progress color. A null or exactly 0 level gives the track color, so the
    // fill blends into the track. Both comparisons are strict: with thresholds of 50 and 20, a
    // level of 60 is good, 35 is low and 20 is critical.
    private int colorForValue(Float value) {
        if (value == null || value == 0f) {
            return backgroundColor;
        } else if (value > goodThreshold) {
            return goodColor;
        } else if (value > lowThreshold) {
            return lowColor;
        } else {
            return criticalColor;
        }
    }

    @SuppressLint("SetTextI18n")
    private void applyAttributes(TypedArray a) {
        // A FrameLayout skips onDraw by default as a view group; this turns drawing back on so the
        // gauge arcs appear.
        setWillNotDraw(false);
        iconView = findViewById(R.id.fuel_level_icon);
        // COMPLEX_UNIT_PX returns the value unchanged, so the default stroke stays 20 pixels.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, strokeWidth,
                getResources().getDisplayMetrics());

        //noinspection ResourceType
        goodThreshold = getContext().getResources().getInteger(R.integer.fuelLevel_Good);
        //noinspection ResourceType
        lowThreshold = getContext().getResources().getInteger(R.integer.fuelLevel_Low);

        int tickColor = ContextCompat.getColor(getContext(), R.color.fuelLevel_ProgressTicks);
        backgroundColor = ContextCompat.getColor(getContext(), R.color.fuelLevel_ProgressBackground);
        //noinspection ResourceType
        goodColor = ContextCompat.getColor(getContext(), R.color.fuelLevel_LevelGood);
        //noinspection ResourceType
        lowColor = ContextCompat.getColor(getContext(), R.color.fuelLevel_LevelLow);
        //noinspection ResourceType
        criticalColor = ContextCompat.getColor(getContext(), R.color.fuelLevel_LevelCritical);

        //noinspection ResourceType
        goodIcon = ContextCompat.getDrawable(getContext(), R.drawable.fuel_detail_view_icon_good);
        //noinspection ResourceType
        lowIcon = ContextCompat.getDrawable(getContext(), R.drawable.fuel_detail_view_icon_low);
        //noinspection ResourceType
        criticalIcon = ContextCompat.getDrawable(getContext(), R.drawable.fuel_detail_view_icon_verylow);
        //noinspection ResourceType
        int emptyIconResId = getResources().getIdentifier("fuel_detail_view_icon_empty",
                "drawable", getContext().getPackageName());
        //noinspection ResourceType
        emptyIcon = emptyIconResId == 0 ? goodIcon : ContextCompat.getDrawable(getContext(), emptyIconResId);
        // Starts as goodIcon so the first animated transition has a layer to fade from; emptyIcon
        // above falls back to goodIcon when the name lookup returns 0.
        currentIcon = goodIcon;

        // Initialize paints
        trackPaint = new Paint();
        // Round caps give the arcs rounded ends; the progress paint copies this width so the fill
        // exactly covers the track.
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(backgroundColor);

        majorTickPaint = new Paint();
        // Major ticks are half the arc stroke and minor ticks a quarter; setStrokeWidth keeps the
        // same ratios.
        majorTickPaint.setStrokeWidth(strokeWidth / 2);
        majorTickPaint.setStyle(Paint.Style.STROKE);
        majorTickPaint.setAntiAlias(true);
        majorTickPaint.setStrokeCap(Paint.Cap.BUTT);
        majorTickPaint.setColor(tickColor);

        minorTickPaint = new Paint();
        minorTickPaint.setStrokeWidth(strokeWidth / 4);
        minorTickPaint.setStyle(Paint.Style.STROKE);
        minorTickPaint.setAntiAlias(true);
        minorTickPaint.setStrokeCap(Paint.Cap.BUTT);
        minorTickPaint.setColor(tickColor);

        // progressPaint gets no color here; its color comes from the first setTintColorAnimated
        // call.
        progressPaint = new Paint();
        progressPaint.setStrokeWidth(trackPaint.getStrokeWidth());
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);

        // Every paint is built before this return, because onSizeChanged and onDraw read them
        // either way.
        if (a == null) {
            return;
        }

        maxValue = maxLevel;
        displayValue = minLevel;
        animationEnabled = true;

        // Clearing the icon makes the first transitionIcon call bypass its "already shown"
        // shortcut and set an icon.
        iconView.setImageDrawable(null);
        a.recycle();

        // In the layout editor, a fixed level of 30 is shown without animation as a preview.
        if (isInEditMode()) {
            value = 30;
            setAnimationEnabled(false);
            setValue(value);
        }
    }

    private void transitionIcon(final Drawable icon, boolean animated) {
        // Skips the work when the requested icon is already shown, but only if the view actually
        // holds a drawable.
        if (iconView.getDrawable() != null && currentIcon != null && currentIcon == icon) {
            return;
        }

        if (canAnimate() && animated) {
            int duration = 400;

            // Cross-fades from the old icon to the new one over 400 ms; currentIcon is updated at
            // once, so a later call compares against the target icon and not the one fading out.
            Drawable[] layers = new Drawable[]{currentIcon, icon};
            currentIcon = icon;
            iconTransition = new TransitionDrawable(layers);
            iconTransition.setCrossFadeEnabled(true);
            iconView.setImageDrawable(iconTransition);
            iconTransition.startTransition(duration);
        } else {
            currentIcon = icon;
            iconView.setImageDrawable(currentIcon);
        }

        invalidate();
    }

    // A null level selects the empty icon; a level of 0 is not null and falls through to
    // criticalIcon, with the same strict thresholds as colorForValue.
    private Drawable iconForValue(Float value) {
        if (value == null) {
            return emptyIcon;
        } else if (value > goodThreshold) {
            return goodIcon;
        } else if (value > lowThreshold) {
            return lowIcon;
        } else {
            return criticalIcon;
        }
    }

    private void setIcon(Drawable icon) {
        transitionIcon(icon, false);
    }

    // A level of 0 sets the critical icon and the track color as tint. setTintColor then finds the
    // color unchanged and returns early, and setIcon replaces the icon with emptyIcon without a
    // fade.
    public void reset() {
        setFuelLevelAnimated(0, false);
        setTintColor(backgroundColor);
        setIcon(emptyIcon);

    }

    public void setOnAnimationChangeListener(FuelLevelAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    // Getters/Setters

    public final void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    // Redraws only on a real change; the arc's inset for the tick ring is recalculated in
    // onSizeChanged, not here.
    public void setDrawTicks(boolean showTicks) {
        if (getDrawTicks() != showTicks) {
            drawTicks = showTicks;
            invalidate();
        }
    }

    public void setFuelLevelAnimated(float value, boolean animated) {
        updateValue(value, animated);
    }

    public void setFuelLevel(float value) {
        setFuelLevelAnimated(value, false);
    }

    // The argument is in dp, unlike the pixel default; for example, 8 at density 2 gives a 16px
    // arc, 8px major ticks and 4px minor ticks. Each paint is updated only if it is already built.
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                strokeWidth, getResources().getDisplayMetrics());

        if (trackPaint != null) {
            trackPaint.setStrokeWidth(this.strokeWidth);
        }

        if (progressPaint != null) {
            progressPaint.setStrokeWidth(this.strokeWidth);
        }

        if (majorTickPaint != null) {
            majorTickPaint.setStrokeWidth(this.strokeWidth / 2);
        }

        if (minorTickPaint != null) {
            minorTickPaint.setStrokeWidth(this.strokeWidth / 4);
        }

        invalidate();
    }

    public void setTintColor(int color) {
        setTintColorAnimated(color, false);
    }

    public void setTintColorAnimated(int color, boolean animated) {
        // Cancelling first stops a running tint animation from overwriting the color set below on
        // its next frame.
        if (colorAnimator != null) {
            colorAnimator.cancel();
        }

        // A matching color returns before invalidate, so repeated calls with the same tint cost
        // nothing.
        if (progressPaint != null && progressPaint.getColor() == color)
            return;

        if (canAnimate() && animated) {
            colorAnimator = ValueAnimator.ofInt(progressPaint.getColor(), color);
            colorAnimator.addUpdateListener(valueAnimator -> {
                progressPaint.setColor((int)colorAnimator.getAnimatedValue());
                invalidate();
            });

            // ArgbEvaluator interpolates each color channel separately; otherwise the packed int
            // would be interpolated as a single number and pass through unrelated colors.
            colorAnimator.setEvaluator(new ArgbEvaluator());
            colorAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
            colorAnimator.setDuration(400);
            colorAnimator.start();
        } else {
            progressPaint.setColor(color);
        }

        invalidate();
    }

    public final void setValue(float value) {
        updateValue(value, false);
    }

    public final void updateValue(float value, boolean animated) {
        AppLogger.log("FuelLevel: new value for tile is set to %f", value);

        // A new value cancels the level animation in flight; the new animation starts from
        // whatever displayValue the old one reached.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        this.value = value;
        // Clamps to 0..maxValue; for example, 130 becomes 100 and -5 becomes 0.
        this.value = Math.min(maxValue, Math.max(0f, this.value));

        // On the animated path, the tint starts its 400 ms fade toward the target color at once
        // while the level takes 1000 ms, and the listener is called on every frame with the
        // intermediate level.
        if (canAnimate() && animated) {
            valueAnimator = ValueAnimator.ofFloat(displayValue, this.value);
            valueAnimator.addUpdateListener(valueAnimator -> {
                displayValue = (float)valueAnimator.getAnimatedValue();
                invalidate();

                if (animationListener != null) {
                    animationListener.fuelLevelValueChanged(displayValue);
                }
            });

            valueAnimator.setInterpolator(new DecelerateInterpolator(1.1f));
            valueAnimator.setDuration(1000);
            valueAnimator.start();
            setTintColorAnimated(colorForValue(this.value), true);
        } else {
            // Without animation, the listener receives the final level once.
            displayValue = this.value;

            if (animationListener != null) {
                animationListener.fuelLevelValueChanged(displayValue);
            }

            setTintColorAnimated(colorForValue(displayValue), false);
        }

        // The icon always follows the target value and fades only when animation is allowed.
        transitionIcon(iconForValue(this.value), true);

        invalidate();
    }

    // Receives the level currently drawn, either on each animation frame or once per direct
    // update.
    public interface FuelLevelAnimationListener {
        void fuelLevelValueChanged(float newValue);
    }
}
