package app.applog;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Callback that ignores both success and failure. Nothing is retried or deleted.
 */
public final class NoopUploadCallback implements HttpRequest.RequestCallback {

    public NoopUploadCallback() {
    }

    @Override
    public final void onFailure(int code) {
    }

    @Override
    public final void onSuccess(@NonNull JSONObject response) {
    }
}
