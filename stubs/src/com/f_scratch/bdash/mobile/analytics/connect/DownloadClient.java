package com.f_scratch.bdash.mobile.analytics.connect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Stand-in for the B-Dash SDK's image download: fetches the URL and decodes it (null if it can't). */
public class DownloadClient {
    public static Bitmap downloadAndConvertToRichImage(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
