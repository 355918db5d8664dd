// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers: a plain View that keeps
// the BarData set on it and draws its bars, values, axes and legend in onDraw. It has no touch gestures (highlight,
// drag, zoom): the touch/drag/scale/pinch settings are only kept.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View {

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription;
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawValueAboveBar = true;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private float mPhaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getBarData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * The description is only kept, and onDraw never draws it, while MPAndroidChart draws an
     * enabled description in a corner of the chart.
     */
    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhaseY = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float space = 5f * density;
        mPaint.setTextSize(10f * density);
        mPaint.setPathEffect(null);

        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }

        // The range fits the data exactly, without the space above and below that MPAndroidChart's
        // YAxis adds by default, 10 percent on each side.
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
        float yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float halfBar = mData.getBarWidth() / 2f;
        float xMin = mData.getXMin() - halfBar;
        float xMax = mData.getXMax() + halfBar;
        float[] yValues = axisValues(mAxisLeft, yMin, yMax);
        float[] xValues = axisValues(mXAxis, xMin, xMax);

        float offsetLeft = space + (mAxisLeft.isEnabled() ? widestLabel(mAxisLeft, yValues) + space : 0f);
        float offsetRight = space + (mAxisRight.isEnabled() ? widestLabel(mAxisRight, yValues) + space : 0f);
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float xLabelsHeight = mXAxis.isEnabled() ? mPaint.getTextSize() + space : 0f;
        float offsetTop = space + (xOnTop ? xLabelsHeight : 0f);
        float offsetBottom = space + (xOnTop ? 0f : xLabelsHeight) + (mLegend.isEnabled() ? mPaint.getTextSize() + space : 0f);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
        RectF content = mViewPortHandler.getContentRect();

        drawYAxis(canvas, mAxisLeft, yValues, yMin, yMax, content, true, space);
        // The right axis gets the left axis's values and range, and its own minimum, maximum,
        // label count and granularity go unused, unlike MPAndroidChart, where each Y axis is
        // computed from its own settings.
        drawYAxis(canvas, mAxisRight, yValues, yMin, yMax, content, false, space);
        drawXAxis(canvas, xValues, xMin, xMax, content, xOnTop, space);

        float base = toPixelY(Math.max(yMin, Math.min(0f, yMax)), yMin, yMax, content);
        canvas.save();
        canvas.clipRect(content);
        for (IBarDataSet set : mData.getDataSets()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float top = toPixelY(entry.getY() * mPhaseY, yMin, yMax, content);
                canvas.drawRect(toPixelX(entry.getX() - halfBar, xMin, xMax, content), Math.min(base, top),
                        toPixelX(entry.getX() + halfBar, xMin, xMax, content), Math.max(base, top), mPaint);
            }
        }
        canvas.restore();

        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int d = 0; d < mData.getDataSets().size(); d++) {
            IBarDataSet set = mData.getDataSets().get(d);
            mPaint.setColor(set.getValueTextColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                String text = set.getValueFormatter().getFormattedValue(entry.getY(), entry, d, mViewPortHandler);
                float top = toPixelY(entry.getY() * mPhaseY, yMin, yMax, content);
                // The same offset is used for negative values, while MPAndroidChart flips it for
                // them so the text sits past the end of a bar that hangs below the base.
                float y = mDrawValueAboveBar ? top - space : top + mPaint.getTextSize() + space;
                canvas.drawText(text, toPixelX(entry.getX(), xMin, xMax, content), y, mPaint);
            }
        }

        if (mLegend.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.LEFT);
            float x = content.left;
            float bottom = getHeight() - space;
            for (IBarDataSet set : mData.getDataSets()) {
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, bottom - mPaint.getTextSize(), x + mPaint.getTextSize(), bottom, mPaint);
                x += mPaint.getTextSize() + space;
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(set.getLabel(), x, bottom, mPaint);
                x += mPaint.measureText(set.getLabel()) + 2 * space;
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] values, float yMin, float yMax, RectF content, boolean left, float space) {
        if (!axis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        if (axis.isDrawGridLinesEnabled()) {
            mPaint.setColor(axis.getGridColor());
            mPaint.setPathEffect(axis.getGridDashPathEffect());
            Path path = new Path();
            for (float value : values) {
                float y = toPixelY(value, yMin, yMax, content);
                path.moveTo(content.left, y);
                path.lineTo(content.right, y);
            }
            canvas.drawPath(path, mPaint);
            mPaint.setPathEffect(null);
        }
        if (axis.isDrawZeroLineEnabled() && yMin <= 0f && yMax >= 0f) {
            mPaint.setColor(axis.getZeroLineColor());
            float y = toPixelY(0f, yMin, yMax, content);
            canvas.drawLine(content.left, y, content.right, y, mPaint);
        }
        float x = left ? content.left : content.right;
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, content.top, x, content.bottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(axis.getTextColor());
        mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float value : values) {
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value, axis), left ? x - space : x + space,
                    toPixelY(value, yMin, yMax, content) + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, float[] values, float xMin, float xMax, RectF content, boolean top, float space) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            Path path = new Path();
            for (float value : values) {
                float x = toPixelX(value, xMin, xMax, content);
                path.moveTo(x, content.top);
                path.lineTo(x, content.bottom);
            }
            canvas.drawPath(path, mPaint);
            mPaint.setPathEffect(null);
        }
        float y = top ? content.top : content.bottom;
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(content.left, y, content.right, y, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float value : values) {
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(value, mXAxis), toPixelX(value, xMin, xMax, content),
                    top ? y - space : y + space + mPaint.getTextSize(), mPaint);
        }
    }

    private float widestLabel(AxisBase axis, float[] values) {
        float widest = 0f;
        for (float value : values) {
            widest = Math.max(widest, mPaint.measureText(axis.getValueFormatter().getFormattedValue(value, axis)));
        }
        return widest;
    }

    // The values an axis labels between min and max: labelCount evenly spread ones when forced, otherwise
    // round steps (a multiple of the granularity) of about (max - min) / labelCount.
    private static float[] axisValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++) {
                values[i] = min + step * i;
            }
            return values;
        }
        double raw = (max - min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double interval = Math.ceil(raw / magnitude) * magnitude;
        // Granularity always applies here, even its default of 1, so an axis without settings
        // never gets fractional steps; MPAndroidChart applies it only after setGranularity or
        // setGranularityEnabled(true).
        interval = Math.ceil(interval / axis.getGranularity()) * axis.getGranularity();
        double first = Math.ceil(min / interval) * interval;
        float[] values = new float[(int) Math.floor((max - first) / interval) + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * interval);
        }
        return values;
    }

    private static float toPixelX(float x, float xMin, float xMax, RectF content) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private static float toPixelY(float y, float yMin, float yMax, RectF content) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }
}
