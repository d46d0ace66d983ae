package uz.infosystems.mediabox.core.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit instance. The base URL is the "mediabox.api.url" setting (a system
 * property), with a server on this machine as its default.
 */
public class Client {

    /**
     * Read once when the class loads, so later changes to the property are ignored. Retrofit
     * requires a trailing "/".
     */
    public static final String BASE_URL = System.getProperty("mediabox.api.url", "http://localhost:8080/");

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        // Built on first call, then reused.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
