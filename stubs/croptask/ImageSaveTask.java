package croptask;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.OutputStream;

import cropmodel.CropTransformState;
import cropmodel.SaveOptions;
import cropresult.CropResultCallback;

/**
 * Part of the crop library's stand-in (the library is not served): cuts the part of the shown image that lies under
 * the crop frame, shrinks it to the largest size allowed and writes it to the output uri. The stand-in view never
 * turns the image, so the angle is not applied.
 */
public class ImageSaveTask extends AsyncTask<Void, Void, Throwable> {
    private final Context context;
    private final Bitmap bitmap;
    private final CropTransformState state;
    private final SaveOptions options;
    private final CropResultCallback callback;

    public ImageSaveTask(Context context, Bitmap bitmap, CropTransformState state, SaveOptions options,
                         CropResultCallback callback) {
        this.context = context;
        this.bitmap = bitmap;
        this.state = state;
        this.options = options;
        this.callback = callback;
    }

    @Override
    protected Throwable doInBackground(Void... params) {
        try {
            if (bitmap == null) {
                throw new IllegalStateException("No image to crop");
            }
            float scale = state.currentScale;
            int left = Math.max(0, Math.round((state.cropRect.left - state.imageRect.left) / scale));
            int top = Math.max(0, Math.round((state.cropRect.top - state.imageRect.top) / scale));
            int width = Math.min(bitmap.getWidth() - left, Math.round(state.cropRect.width() / scale));
            int height = Math.min(bitmap.getHeight() - top, Math.round(state.cropRect.height() / scale));
            // Always re-encodes; uCrop copies the input file unchanged when the frame covers the
            // whole unturned image and no maximum size is set.
            Bitmap crop = Bitmap.createBitmap(bitmap, left, top, width, height);
            if (options.maxResultWidth > 0 && options.maxResultHeight > 0
                    && (width > options.maxResultWidth || height > options.maxResultHeight)) {
                float ratio = Math.min((float) options.maxResultWidth / width, (float) options.maxResultHeight / height);
                crop = Bitmap.createScaledBitmap(crop, Math.round(width * ratio), Math.round(height * ratio), true);
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(options.outputUri)) {
                // Quality is fixed at 90 and no EXIF is copied; uCrop takes quality from its
                // parameters and copies EXIF.
                crop.compress(options.format, 90, out);
            }
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Throwable error) {
        if (error == null) {
            callback.onSuccess(options.outputUri);
        } else {
            callback.onError(error);
        }
    }
}
