/*
 * Each time an image is set, the drawable is turned into a bitmap shader; each draw then scales
 * that shader so the bitmap's shorter side spans the inner circle, centres it, and strokes the
 * border ring outside it. Border colour and width take effect on the next draw through invalidate.
 */
package com.lantalio.connectedcar.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that draws its image centre-cropped into a circle, with an optional border ring
 * around it.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * These are allocated once and reused on every draw; setScale overwrites the matrix each time.
     */
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    // Set from setImageDrawable, which the super constructor may already call, so these two
    // fields must have no initializer.
    private Bitmap bitmap;
    private BitmapShader shader;

    /**
     * Also used as the stroke width; at zero no ring is drawn and the image fills the whole
     * radius.
     */
    private int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // STROKE makes the border drawCircle paint only a ring, not a filled disc.
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int borderColor) {
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        // With no bitmap there is no shader, and onDraw then draws nothing.
        shader = bitmap == null ? null : new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the view's image appears only through this shader.
        if (shader == null) return;

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // E.g. a 100x80 view with border 4 gives radius 40 and an inner image radius of 36.
        float imageRadius = radius - borderWidth;

        // The shorter bitmap side is scaled to the inner diameter; a 200x100 bitmap with image
        // radius 36 gives scale 72/100 = 0.72, so the 144-wide image overflows and the circle
        // crops it.
        float scale = 2f * imageRadius / Math.min(bitmap.getWidth(), bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        // Centres the scaled bitmap: in the example, x is 50 - 144/2 = -22 and y is 40 - 72/2 = 4.
        shaderMatrix.postTranslate(centerX - bitmap.getWidth() * scale / 2f,
                centerY - bitmap.getHeight() * scale / 2f);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);

        canvas.drawCircle(centerX, centerY, imageRadius, bitmapPaint);

        if (borderWidth > 0) {
            // The stroke is centred halfway through the border, so with radius 40 and width 4 it
            // covers 38 plus or minus 2, from 36 to 40, meeting the image edge exactly.
            canvas.drawCircle(centerX, centerY, radius - borderWidth / 2f, borderPaint);
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) return null;
        // A BitmapDrawable's own bitmap is used as is.
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();

        // Drawables without an intrinsic size report -1, so each side is raised to at least 1
        // pixel to give createBitmap a valid size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return result;
    }
}
