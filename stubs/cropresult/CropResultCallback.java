package cropresult;

import android.net.Uri;

/** Part of the crop library's stand-in (the library is not served): the end of a crop's save. */
public interface CropResultCallback {
    /**
     * Gets only the uri; uCrop's crop callback also gets the crop's offset and size.
     */
    void onSuccess(Uri resultUri);

    void onError(Throwable t);
}
