/*
 * Shared by the API classes. Each call starts its own thread, so requests run in parallel and
 * their callbacks can arrive in any order. Only the final result or exception crosses back,
 * through a Handler.
 */
package com.galravik.ptv_sport_ghd_cricket.apis;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galravik.ptv_sport_ghd_cricket.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/**
 * GETs one file below the api_url string on a background thread and parses it there. The parsed
 * result, or the failure (no server, a non-2xx answer, a body the parser rejects), is handed on
 * on the main looper.
 */
final class BackendRequest {

    interface Parser<T> {
        T parse(String body) throws Exception;
    }

    static <T> void get(Context context, String file, Parser<T> parser, Consumer<T> onResult, Consumer<Exception> onError) {
        String url = context.getString(R.string.api_url) + file;
        // Created on the caller's thread but bound to the main looper, so posts land on the main
        // thread whichever thread calls.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    int code = connection.getResponseCode();
                    // Integer division keeps only the hundreds digit: 200 and 204 give 2 and pass,
                    // while 404 gives 4 and fails with the status and URL in the message.
                    if (code / 100 != 2) throw new IOException("HTTP " + code + " from " + url);
                    String body;
                    try (InputStream in = connection.getInputStream()) {
                        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                    // A parser exception is caught below just like a network one, so a body that
                    // is not valid JSON also reaches onError.
                    T result = parser.parse(body);
                    mainHandler.post(() -> onResult.accept(result));
                } finally {
                    // Releases the connection whether the body was read, the status rejected or
                    // parsing failed.
                    connection.disconnect();
                }
            } catch (Exception e) {
                // Failures to open the URL or connect, such as no server listening, also end here,
                // so a failed request posts an error rather than nothing.
                mainHandler.post(() -> onError.accept(e));
            }
        }).start();
    }
}
