/*
 * Unlike uCrop's view, which also turns the image with a two-finger twist and zooms in steps on a
 * double tap, this one only drags with one finger and pinches with two.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.google.gson.internal.w_2;

import cropmodel.ExifInfo;

/**
 * Stand-in for uCrop's crop image view (the library is not served): shows the loaded bitmap behind a crop frame that
 * fills the view less a margin. One finger moves the image, two fingers scale it, and when the fingers lift the image
 * is snapped so that it covers the frame again. It does not rotate, so its angle is always 0. The one-letter fields
 * are the names the crop screen reads.
 */
public class GestureCropImageView extends ImageView {
    /** The crop frame, in view coordinates. */
    public final RectF q = new RectF();
    /** The image's corners in view coordinates: left-top, right-top, right-bottom, left-bottom as x, y pairs. */
    public final float[] a = new float[8];
    /** Snaps the image so that it covers the crop frame; posted when a gesture ends. */
    public final Runnable v = () -> setImageToWrapCropBounds(true);
    /** Fits a newly set image to the crop frame once the view has its size. */
    public final Runnable w = this::fitImageToCropBounds;
    /** The largest width and height of a saved crop; 0 keeps the crop's own size. */
    public int z;
    public int A;

    private final Matrix matrix = new Matrix();
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    private Uri imageInputUri;
    private Uri imageOutputUri;
    private String imageInputPath;
    private String imageOutputPath;
    private ExifInfo exifInfo;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        shadePaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale has no upper or lower limit here, unlike uCrop, which refuses a pinch
                // that would take it past its set maximum or below its minimum.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /** The largest side a loaded bitmap may have: the screen's diagonal. */
    public int getMaxBitmapSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) Math.hypot(metrics.widthPixels, metrics.heightPixels);
    }

    public float getCurrentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getCurrentAngle() {
        return 0f;
    }

    public Uri getImageInputUri() {
        return imageInputUri;
    }

    public Uri getImageOutputUri() {
        return imageOutputUri;
    }

    public String getImageInputPath() {
        return imageInputPath;
    }

    public String getImageOutputPath() {
        return imageOutputPath;
    }

    public ExifInfo getExifInfo() {
        return exifInfo;
    }

    /** Shows a loaded image and keeps where it came from and where its crop goes. */
    public void setImage(Bitmap bitmap, ExifInfo exifInfo, Uri inputUri, Uri outputUri) {
        this.exifInfo = exifInfo;
        imageInputUri = inputUri;
        imageOutputUri = outputUri;
        imageInputPath = inputUri.getPath();
        imageOutputPath = outputUri.getPath();
        setImageBitmap(bitmap);
        post(w);
    }

    public Bitmap getViewBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Scales the image up and moves it until it covers the crop frame; the stand-in does so at once, animated or not. */
    public void setImageToWrapCropBounds(boolean animate) {
        if (getViewBitmap() == null) {
            return;
        }
        RectF image = w_2.c(a);
        float scale = Math.max(q.width() / image.width(), q.height() / image.height());
        if (scale > 1f) {
            matrix.postScale(scale, scale, image.centerX(), image.centerY());
            applyMatrix();
            image = w_2.c(a);
        }
        float dx = image.left > q.left ? q.left - image.left : Math.max(0f, q.right - image.right);
        float dy = image.top > q.top ? q.top - image.top : Math.max(0f, q.bottom - image.bottom);
        matrix.postTranslate(dx, dy);
        applyMatrix();
    }

    private void fitImageToCropBounds() {
        Bitmap bitmap = getViewBitmap();
        if (bitmap == null || q.isEmpty()) {
            return;
        }
        float scale = Math.max(q.width() / bitmap.getWidth(), q.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(q.centerX() - bitmap.getWidth() * scale / 2, q.centerY() - bitmap.getHeight() * scale / 2);
        applyMatrix();
    }

    private void applyMatrix() {
        Bitmap bitmap = getViewBitmap();
        if (bitmap != null) {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            float[] corners = {0, 0, width, 0, width, height, 0, height};
            matrix.mapPoints(a, corners);
        }
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The frame fills the view less a margin and keeps no aspect ratio, unlike uCrop, where
        // the overlay sets the frame from the target aspect ratio.
        float margin = Math.min(width, height) * 0.05f;
        q.set(margin, margin, width - margin, height - margin);
        post(w);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(v);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int remaining = index == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                post(v);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shade and frame are drawn by this view itself, unlike uCrop, where a separate
        // overlay view in UCropView draws them.
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), q.top, shadePaint);
        canvas.drawRect(0, q.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, q.top, q.left, q.bottom, shadePaint);
        canvas.drawRect(q.right, q.top, getWidth(), q.bottom, shadePaint);
        canvas.drawRect(q, framePaint);
    }
}
