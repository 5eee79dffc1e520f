package cropmodel;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Part of the crop library's stand-in (the library is not served): how a crop is saved (its largest size, its format)
 * and where the image came from and goes.
 */
public final class SaveOptions {
    public final int maxResultWidth;
    public final int maxResultHeight;
    /**
     * No quality field, unlike uCrop's crop parameters; the save task always uses 90.
     */
    public final Bitmap.CompressFormat format;
    public final String inputPath;
    public final String outputPath;
    public final ExifInfo exifInfo;
    public Uri inputUri;
    public Uri outputUri;

    public SaveOptions(int maxResultWidth, int maxResultHeight, Bitmap.CompressFormat format, String inputPath,
                       String outputPath, ExifInfo exifInfo) {
        this.maxResultWidth = maxResultWidth;
        this.maxResultHeight = maxResultHeight;
        this.format = format;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.exifInfo = exifInfo;
    }
}
