/*
 * An image view that fits its picture inside the view and lets the user pinch to zoom between
 * minZoom and maxZoom and drag to pan, all through one shared Matrix used as the image matrix.
 * setImageBitmap and setImageDrawable record the image size; onMeasure turns it into a fit-to-view
 * scale, centering offsets and pan limits, and resets the zoom. The touch listener feeds each
 * event to a ScaleGestureDetector and clamps drag deltas, while ScaleListener rescales the matrix
 * and pulls it back inside the limits. Because onMeasure rebuilds the matrix, every measure pass
 * drops the current zoom and pan, and the image must be set before measuring.
 */
package com.lantalio.connectedcar.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomableImageView extends AppCompatImageView {
    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setClickable(true);
        // Every event reaches the detector first, so a pinch updates the matrix and currentZoom
        // before the drag handling below reads them.
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(context, new ScaleListener());
        matrix.setTranslate(1f, 1f);
        // Indices 2 and 5 of Matrix.getValues hold the x and y translation read below.
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ImageView.ScaleType.MATRIX);
        setOnTouchListener((v, event) -> {
            scaleGestureDetector.onTouchEvent(event);
            matrix.getValues(matrixValues);
            float x = matrixValues[2];
            float y = matrixValues[5];
            PointF curr = new PointF(event.getX(), event.getY());

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The down position serves both as the drag anchor and as the reference for
                    // detecting a tap on release.
                    lastTouch.set(event.getX(), event.getY());
                    startTouch.set(lastTouch);
                    touchMode = DRAG;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Dragging only pans once zoomed past minZoom; at the fitted size the image
                    // stays put.
                    if ((touchMode == DRAG && currentZoom > minZoom) || touchMode == ZOOM) {
                        float deltaX = curr.x - lastTouch.x;
                        float deltaY = curr.y - lastTouch.y;
                        float scaleWidth = Math.round(contentWidth * currentZoom);
                        float scaleHeight = Math.round(contentHeight * currentZoom);

                        // Content narrower than the view cannot pan sideways, and y is held within
                        // [-maxTranslateY, 0]; e.g. y = -50 with deltaY = 80 would give 30, so
                        // deltaY becomes 50 and the edge stops at 0.
                        if (scaleWidth < viewWidth) {
                            deltaX = 0;
                            if (y + deltaY > 0)
                                deltaY = -y;
                            else if (y + deltaY < -maxTranslateY)
                                deltaY = -(y + maxTranslateY);
                        } else if (scaleHeight < viewHeight) {
                            deltaY = 0;
                            if (x + deltaX > 0)
                                deltaX = -x;
                            else if (x + deltaX < -maxTranslateX)
                                deltaX = -(x + maxTranslateX);
                        } else {
                            if (x + deltaX > 0)
                                deltaX = -x;
                            else if (x + deltaX < -maxTranslateX)
                                deltaX = -(x + maxTranslateX);

                            if (y + deltaY > 0)
                                deltaY = -y;
                            else if (y + deltaY < -maxTranslateY)
                                deltaY = -(y + maxTranslateY);
                        }
                        matrix.postTranslate(deltaX, deltaY);
                        // lastTouch moves only after a move has been applied, so each delta is
                        // measured from the previous event.
                        lastTouch.set(curr.x, curr.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    touchMode = DEFAULT;
                    // A release within 3 pixels of the down position on both axes counts as a tap
                    // and triggers performClick.
                    int diffX = (int) Math.abs(curr.x - startTouch.x);
                    int diffY = (int) Math.abs(curr.y - startTouch.y);
                    if (diffX < 3 && diffY < 3)
                        performClick();
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    touchMode = DEFAULT;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger switches to ZOOM mode and re-anchors the drag so the next
                    // move does not jump.
                    lastTouch.set(event.getX(), event.getY());
                    startTouch.set(lastTouch);
                    touchMode = ZOOM;
                    break;
            }
            // The matrix is re-applied after every event, and returning true consumes all touches.
            setImageMatrix(matrix);
            invalidate();
            return true;
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The smaller ratio fits the whole image. Example: a 1000x800 view and a 500x500 image
        // give 2 and 1.6, so scale 1.6 and an 800x800 picture.
        float scaleX = (float) viewWidth / imageWidth;
        float scaleY = (float) viewHeight / imageHeight;
        float scale = Math.min(scaleX, scaleY);
        matrix.setScale(scale, scale);

        setImageMatrix(matrix);
        // Any previous zoom is discarded, since setScale above replaced the whole matrix.
        currentZoom = minZoom;

        // Centering offsets: in the example offsetX = (1000 - 800) / 2 = 100 and offsetY = 0.
        offsetY = viewHeight - scale * imageHeight;
        offsetX = viewWidth - scale * imageWidth;
        offsetY /= 2;
        offsetX /= 2;
        matrix.postTranslate(offsetX, offsetY);

        // Size of the displayed picture at zoom 1, here 800x800.
        contentWidth = viewWidth - 2 * offsetX;
        contentHeight = viewHeight - 2 * offsetY;
        // How far the content may shift left or up at the current zoom: in the example 0 at zoom
        // 1, and 2000 - 1000 - 400 = 600 at zoom 2.
        maxTranslateX = (viewWidth * currentZoom) - viewWidth - (2 * offsetX * currentZoom);
        maxTranslateY = (viewHeight * currentZoom) - viewHeight - (2 * offsetY * currentZoom);

        setImageMatrix(matrix);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A null bitmap keeps the previously recorded size; the new size is used at the next
        // onMeasure.
        if (bitmap != null) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (drawable != null) {
            // Drawables without an intrinsic size report -1 here.
            imageWidth = drawable.getIntrinsicWidth();
            imageHeight = drawable.getIntrinsicHeight();
        }

    }

    /**
     * Not checked against currentZoom; the new limit applies from the next onScale.
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float previousZoom = currentZoom;
            // The factor is recomputed so the matrix stops exactly at the limit: zoom 3.5 times
            // 1.5 is 5.25, so currentZoom becomes 4 and the factor 4 / 3.5, about 1.143.
            currentZoom *= scaleFactor;
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                scaleFactor = maxZoom / previousZoom;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                scaleFactor = minZoom / previousZoom;
            }

            // Pan limits follow the new zoom before any clamping below uses them.
            maxTranslateX = (viewWidth * currentZoom) - viewWidth - (2 * offsetX * currentZoom);
            maxTranslateY = (viewHeight * currentZoom) - viewHeight - (2 * offsetY * currentZoom);

            // While the scaled content still fits one dimension, scaling is about the view centre
            // so the image stays centred; otherwise it follows the pinch focus.
            if ((contentWidth * currentZoom <= viewWidth) || (contentHeight * currentZoom <= viewHeight)) {
                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2f, viewHeight / 2f);
                // Only shrinking can leave a gap at an edge, so translation is corrected only when
                // scaleFactor is below 1.
                if (scaleFactor < 1) {
                    matrix.getValues(matrixValues);
                    float x = matrixValues[2];
                    float y = matrixValues[5];
                    if (scaleFactor < 1) {
                        // If the width fits, only the vertical translation is clamped; otherwise
                        // only the horizontal one.
                        if (Math.round(contentWidth * currentZoom) < viewWidth) {
                            if (y < -maxTranslateY)
                                matrix.postTranslate(0, -(y + maxTranslateY));
                            else if (y > 0)
                                matrix.postTranslate(0, -y);
                        } else {
                            if (x < -maxTranslateX)
                                matrix.postTranslate(-(x + maxTranslateX), 0);
                            else if (x > 0)
                                matrix.postTranslate(-x, 0);
                        }
                    }
                }
            } else {
                // Fully overflowing content zooms about the fingers, then both axes are pulled
                // back within their limits when shrinking.
                matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
                matrix.getValues(matrixValues);
                float x = matrixValues[2];
                float y = matrixValues[5];
                if (scaleFactor < 1) {
                    if (x < -maxTranslateX)
                        matrix.postTranslate(-(x + maxTranslateX), 0);
                    else if (x > 0)
                        matrix.postTranslate(-x, 0);
                    if (y < -maxTranslateY)
                        matrix.postTranslate(0, -(y + maxTranslateY));
                    else if (y > 0)
                        matrix.postTranslate(0, -y);
                }
            }
            return true;
        }
    }

    // Scale 1.0
    private final float minZoom = 1.0f;
    // Indicated panning style or zooming mode
    int touchMode = 0;
    /**
     * Values of touchMode: DEFAULT when no gesture is active, DRAG after one finger goes down,
     * ZOOM during a pinch.
     */
    static final private int DEFAULT = 0;
    static final private int DRAG = 1;
    static final private int ZOOM = 2;
    // Indicates maximum scale
    float maxZoom = 4.0f;
    /**
     * Kept within [minZoom, maxZoom] by onScale and reset to minZoom by onMeasure.
     */
    float currentZoom = 1.0f;
    float offsetX;
    // X and Y axis offsets
    float offsetY;
    // Translation maximums
    float maxTranslateX;
    float maxTranslateY;
    // Width and height for the canvas
    float contentWidth;
    float contentHeight;

    /**
     * Last measured view size, from the measure specs.
     */
    float viewWidth;
    float viewHeight;

    /**
     * Size of the current image, read by onMeasure for the fit scale.
     */
    private float imageWidth;
    private float imageHeight;
    /**
     * Shared by the touch listener, ScaleListener and onMeasure; every change is pushed to the
     * view with setImageMatrix.
     */
    final Matrix matrix = new Matrix();
    /**
     * Scratch array refilled from matrix before each translation check.
     */
    final float[] matrixValues;

    /**
     * lastTouch follows the finger during a drag; startTouch stays at the down position for tap
     * detection.
     */
    private final PointF lastTouch = new PointF();
    private final PointF startTouch = new PointF();
}
