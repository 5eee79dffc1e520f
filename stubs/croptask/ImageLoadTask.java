package croptask;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;

import cropload.CropImageLoadCallback;
import cropmodel.ExifInfo;

/**
 * Part of the crop library's stand-in (the library is not served): decodes an image no larger than the given size,
 * turned upright as its EXIF data asks, and hands it to the callback.
 */
public class ImageLoadTask extends AsyncTask<Void, Void, Object> {
    private final Context context;
    private final Uri inputUri;
    private final Uri outputUri;
    private final int maxWidth;
    private final int maxHeight;
    private final CropImageLoadCallback callback;
    private ExifInfo exifInfo;

    public ImageLoadTask(Context context, Uri inputUri, Uri outputUri, int maxWidth, int maxHeight,
                         CropImageLoadCallback callback) {
        this.context = context;
        this.inputUri = inputUri;
        this.outputUri = outputUri;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Void... params) {
        try {
            // Uris are opened only through the content resolver; uCrop's load task first downloads
            // an http or https uri.
            ContentResolver resolver = context.getContentResolver();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(inputUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("Not an image: " + inputUri);
            }
            options.inSampleSize = 1;
            while (options.outWidth / options.inSampleSize > maxWidth || options.outHeight / options.inSampleSize > maxHeight) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            // One decode attempt; uCrop retries with a doubled sample size after an
            // OutOfMemoryError.
            try (InputStream in = resolver.openInputStream(inputUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            int orientation;
            try (InputStream in = resolver.openInputStream(inputUri)) {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
            // A mirrored or transposed orientation gives 0 and no flip, unlike uCrop, which also
            // mirrors the image.
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            exifInfo = new ExifInfo(degrees);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            return bitmap;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof Bitmap) {
            callback.onLoaded((Bitmap) result, exifInfo, inputUri, outputUri);
        } else {
            callback.onFailure((Exception) result);
        }
    }
}
