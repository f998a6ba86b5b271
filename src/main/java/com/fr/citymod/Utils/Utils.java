/*
 * Reads a whole asset file into a string, decoding it as UTF-8.
 */
package com.fr.citymod.Utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {
    public static String getJsonFromAssets(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Copies in 4096-byte chunks until read returns -1, so a 10000-byte file takes reads
            // of 4096, 4096 and 1808.
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            // A failure to open or read, such as a missing file, yields null instead of an
            // exception.
            return null;
        }
    }
}
