package com.alterel.bitmapcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.ixvatra.security.AppContextHolder;

import java.io.File;

/**
 * The app's one Volley request queue (responses cached on disk) and its image loader, whose
 * bitmaps are also kept in a small in-memory LRU cache.
 */
public class MyVolley {
    /**
     * The budget is counted in bytes through sizeOf. A 96×96 ARGB_8888 icon takes 36,864 bytes, so
     * about 113 fit.
     */
    private static final int MEMORY_CACHE_BYTES = 4 * 1024 * 1024;
    private static MyVolley sInstance;

    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    private MyVolley(Context context) {
        // Responses go under the app's cache dir, which the system may clear.
        requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        // Requests added to the queue are not processed until it is started.
        requestQueue.start();
        imageLoader = new ImageLoader(requestQueue, new BitmapLruCache());
    }

    /**
     * Built lazily on first use, from the application context, so no screen is held.
     */
    public static synchronized MyVolley getInstance() {
        if (sInstance == null) {
            sInstance = new MyVolley(AppContextHolder.getContext());
        }
        return sInstance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Fetches the image into the disk cache only (not the memory cache) and hands it to the
     * listener; a failure goes to its onErrorResponse.
     */
    public void preLoadImageIntoDiskOnly(final String url, final ImageLoader.ImageListener listener) {
        // Goes straight to the queue, bypassing the image loader, so the bitmap is stored only on
        // disk and not in the LRU cache. A width and height of 0 mean the image is not scaled
        // down.
        requestQueue.add(new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                if (listener != null) {
                    // The container is built by hand because the image loader has no request for
                    // this url. isImmediate is always false here.
                    listener.onResponse(imageLoader.new ImageContainer(bitmap, url, null, listener), false);
                }
            }
        }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onErrorResponse(error);
                }
            }
        }));
    }

    private static class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
        BitmapLruCache() {
            super(MEMORY_CACHE_BYTES);
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Without this override, LruCache would count entries, and the 4 MiB figure would
            // allow millions of bitmaps.
            return value.getByteCount();
        }

        @Override
        public Bitmap getBitmap(String url) {
            return get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            put(url, bitmap);
        }
    }
}
