package com.lantalio.connectedcar.helpers.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Saves and loads images (such as the vehicle's picture, named by vehicle id) in the app's private
 * files. Both report the image to their handler as a drawable, or null if there is none.
 */
public class ImageIoHelpers {

    public interface ImageIoDoneHandler {

        void handleComplete(Drawable drawable);
    }

    public static boolean hasVehicleImage(Activity activity, String vehicleId) {
        return activity.getFileStreamPath(vehicleId).exists();
    }

    public static void loadImage(Activity activity, String name, ImageIoDoneHandler handler) {
        File file = activity.getFileStreamPath(name);
        Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;

        handler.handleComplete(bitmap == null ? null : new BitmapDrawable(activity.getResources(), bitmap));
    }

    /**
     * Saves bitmap as a JPEG under name. When sourcePath (the file the bitmap was decoded from) is
     * given, the bitmap is first turned upright by that file's EXIF orientation.
     *
     * @param handler gets the saved image, or null if it could not be saved; may be null
     */
    public static void saveImage(Activity activity, String sourcePath, String name, Bitmap bitmap, ImageIoDoneHandler handler) {
        Bitmap image = sourcePath == null ? bitmap : rotateUpright(sourcePath, bitmap);

        try (FileOutputStream out = activity.openFileOutput(name, Context.MODE_PRIVATE)) {
            if (!image.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                Timber.e("Could not save image %s", name);
                image = null;
            }
        } catch (IOException e) {
            Timber.e(e, "Could not save image %s", name);
            image = null;
        }

        if (handler != null) {
            handler.handleComplete(image == null ? null : new BitmapDrawable(activity.getResources(), image));
        }
    }

    private static Bitmap rotateUpright(String sourcePath, Bitmap bitmap) {
        int orientation;
        try {
            orientation = new ExifInterface(sourcePath)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return bitmap;
        }

        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
