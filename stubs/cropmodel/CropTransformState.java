package cropmodel;

import android.graphics.RectF;

/**
 * Part of the crop library's stand-in (the library is not served): where the crop frame and the image stand on the
 * screen when a crop is saved, and the image's scale and angle there.
 */
public final class CropTransformState {
    public final RectF cropRect;
    public final RectF imageRect;
    public final float currentScale;
    public final float currentAngle;

    public CropTransformState(RectF cropRect, RectF imageRect, float currentScale, float currentAngle) {
        this.cropRect = cropRect;
        this.imageRect = imageRect;
        this.currentScale = currentScale;
        this.currentAngle = currentAngle;
    }
}
