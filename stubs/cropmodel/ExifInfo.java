/*
 * Keeps only the turn; uCrop's ExifInfo also keeps the EXIF orientation and the flip.
 */
package cropmodel;

/** Part of the crop library's stand-in (the library is not served): the turn a loaded image's EXIF data asked for. */
public final class ExifInfo {
    public final int degrees;

    public ExifInfo(int degrees) {
        this.degrees = degrees;
    }
}
