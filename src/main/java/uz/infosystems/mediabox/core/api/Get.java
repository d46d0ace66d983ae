/*
 * Fetches a URL synchronously with OkHttp and returns its body as a string; run first sets a
 * permit-all StrictMode policy on the calling thread, which stays set, so it may block the main
 * thread.
 */
package uz.infosystems.mediabox.core.api;

import android.os.StrictMode;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Get {
    OkHttpClient client = new OkHttpClient();

    public String run(String url) throws IOException {

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        Request request = new Request.Builder()
                .url(url)
                .build();

        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }
}
