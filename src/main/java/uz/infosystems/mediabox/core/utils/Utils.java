/*
 * Static helpers. Two of them delegate to LocaleManager to read and apply the saved language, and
 * one reads a stream fully into a string.
 */
package uz.infosystems.mediabox.core.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    /**
     * Applies the saved language to the context's resources.
     */
    public static void setLocale(Context context) {
        LocaleManager.updateResources(context, LocaleManager.getLanguage(context));
    }

    public static String getLang(Context context) {
        return LocaleManager.getLanguage(context);
    }

    public static String inputStreamToString(InputStream inputStream) {
        // try-with-resources closes the caller's stream on both success and failure.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding as UTF-8 happens only after the whole stream is read, so a multibyte
            // character split across two buffers stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Any read failure gives null instead of partial text, so callers must check for null.
            return null;
        }
    }
}
