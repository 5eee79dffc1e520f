package cropload;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.yalantis.ucrop.view.GestureCropImageView;

import cropmodel.ExifInfo;

/** Part of the crop library's stand-in (the library is not served): puts a loaded image into the crop view. */
public final class CropImageLoadCallback {
    private final GestureCropImageView view;

    public CropImageLoadCallback(GestureCropImageView view) {
        this.view = view;
    }

    public void onLoaded(Bitmap bitmap, ExifInfo exifInfo, Uri inputUri, Uri outputUri) {
        view.setImage(bitmap, exifInfo, inputUri, outputUri);
    }

    public void onFailure(Exception e) {
        Log.e("CropImageLoad", "The image cannot be loaded", e);
    }
}
