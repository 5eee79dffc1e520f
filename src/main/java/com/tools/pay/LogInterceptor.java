/*
 * OkHttp interceptor that lets the request run first, then builds one debug message with method,
 * URL, round-trip time, request body and response body. It must buffer the response body to read
 * it, so it hands back a rebuilt response that carries the buffered text.
 */
package com.tools.pay;

import android.text.TextUtils;

import com.tools.pay.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The call is made before any logging, so the timings and the response are already
        // available when the message is built.
        Response response = chain.proceed(request);
        StringBuilder sb = new StringBuilder();
        long t1 = response.sentRequestAtMillis();
        long t2 = response.receivedResponseAtMillis();
        sb.append("=====>\n");
        sb.append(request.method()).append(" ");
        sb.append(request.url());
        // Cost is receivedResponseAtMillis minus sentRequestAtMillis; for example, sent at 1000
        // and received at 1250 gives "(cost 250)".
        sb.append(" (cost ").append(t2 - t1).append(")\n");
        if (request.body() != null) {
            try {
                // The body is written into a scratch buffer and read as UTF-8, and only non-empty
                // text is added to the message.
                okio.Buffer requestBuffer = new okio.Buffer();
                MediaType mediaType = request.body().contentType();
                request.body().writeTo(requestBuffer);
                String postStr = requestBuffer.readUtf8();
                if (!TextUtils.isEmpty(postStr)) {
                    sb.append("body : ").append(postStr).append("\n");
                    RequestBody newRequestBody = RequestBody.create(mediaType, postStr);
                    request.newBuilder()
                        .header("Content-Length", String.valueOf(newRequestBody.contentLength()))
                        .method(request.method(), newRequestBody).build();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                MediaType mt = responseBody.contentType();
                // string() consumes the one-shot body, so the original response can no longer give
                // it to callers.
                String content = responseBody.string();
                sb.append("response : ").append(content).append("\n");
                Logger.d(sb.toString());
                // A fresh body is made from the buffered text and the original content type so
                // downstream code can still read it. The message is logged only on this path or on
                // a read failure; a response with no body is returned without logging anything.
                return response.newBuilder()
                    .body(ResponseBody.create(mt, content))
                    .build();
            }
        } catch (IOException e) {
            Logger.d(sb.toString());
            e.printStackTrace();
        }
        // Reached when there is no body or reading it failed, so the original response is
        // returned.
        return response;
    }
}
