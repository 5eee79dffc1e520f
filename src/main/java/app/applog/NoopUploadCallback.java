/*
 * Request callback that ignores both the error code and the response, for sends that need no
 * follow-up.
 */
package app.applog;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class NoopUploadCallback implements HttpRequest.RequestCallback {

    public NoopUploadCallback() {
    }

    @Override
    public final void onError(int code) {
    }

    @Override
    public final void onResponse(@NonNull JSONObject response) {
    }
}
