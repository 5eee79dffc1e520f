/*
 * Sends one JSON body by POST and answers through RequestCallback: onResponse with the parsed
 * object, or onError with an HTTP status or a negative code. One OkHttp client is shared by every
 * request, so its connection pool and threads are reused. Both callbacks run on OkHttp's
 * background thread, so a callback that touches the UI must switch threads itself.
 */
package app.applog;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

/** One JSON POST to the report server, answered on OkHttp's thread. */
public final class HttpRequest {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final String url;
    public final JSONObject body;
    public final RequestCallback callback;

    public HttpRequest(String url, JSONObject body, RequestCallback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    public void send() {
        // The body is turned into text only now, so changes made to it after construction but
        // before send are sent.
        Request request = new Request.Builder().url(url).post(RequestBody.create(body.toString(), JSON)).build();
        // enqueue returns at once, and the call runs on OkHttp's dispatcher.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // -1 means no HTTP answer arrived at all, for example after a timeout or with no
                // network.
                callback.onError(-1);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the response on every path, which OkHttp needs in
                // order to free the connection.
                try (Response r = response) {
                    // A non-2xx status or a missing body reports the status code; a 500, for
                    // example, gives onError(500).
                    if (!r.isSuccessful() || r.body() == null) {
                        callback.onError(r.code());
                        return;
                    }
                    callback.onResponse(new JSONObject(r.body().string()));
                } catch (Exception e) {
                    // -2 covers a body that is not a JSON object or a failed read. An exception
                    // thrown from callback.onResponse is also caught here, and onError then
                    // follows.
                    callback.onError(-2);
                }
            }
        });
    }

    public interface RequestCallback {
        /** code is the HTTP status, or negative when the server was not reached or answered no JSON. */
        void onError(int code);

        void onResponse(@NonNull JSONObject response);
    }
}
