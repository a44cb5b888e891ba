package com.alterel.bitmapcache;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * An icon view: shows its default image, then the icon named by a web address (loaded through
 * {@link MyVolley}) or by an installed app's package name. Loads still running when the screen
 * goes away are cancelled by {@link #handleWhenActivityDestroy(Activity)}.
 */
public class AppIconImageView extends ImageView {

    /**
     * Called once per build that ends. A load cancelled by a new build or by
     * handleWhenActivityDestroy never calls back.
     */
    public interface BuildCallback {
        void onBuildFinished(boolean success);
    }

    /** Icons marked permanent stay here for the whole run, out of reach of the LRU cache. */
    private static final Map<String, Bitmap> sPermanentIcons = new HashMap<String, Bitmap>();
    /**
     * Holds only views with a network load still running. Its weak keys let a dropped view be
     * collected without being removed.
     */
    private static final Map<AppIconImageView, Boolean> sLoadingViews = new WeakHashMap<AppIconImageView, Boolean>();

    private int defaultImageResId;
    private boolean cachePermanent;
    private ImageLoader.ImageContainer request;

    public AppIconImageView(Context context) {
        super(context);
    }

    public AppIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppIconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static void handleWhenActivityDestroy(Activity activity) {
        if (activity == null) {
            return;
        }
        // Iterates over a copy because cancelLoad removes entries from the map.
        for (AppIconImageView view : new ArrayList<AppIconImageView>(sLoadingViews.keySet())) {
            if (view.getContext() == activity) {
                view.cancelLoad();
            }
        }
    }

    /** 0 clears the default image. */
    public void setDefaultImageResId(int resId) {
        defaultImageResId = resId;
        if (resId != 0) {
            setImageResource(resId);
        } else {
            setImageDrawable(null);
        }
    }

    public void markIconCachePermanent() {
        cachePermanent = true;
    }

    public void build(String url, boolean showDefault, BuildCallback callback) {
        build(url, 0, showDefault, callback);
    }

    public void build(String url, int type, boolean showDefault) {
        build(url, type, showDefault, null);
    }

    /**
     * Loads url (http/https) or the icon of the installed package url; showDefault puts the
     * default image up while loading. type is the icon kind; the app's icons are all kind 0.
     */
    public void build(String url, int type, boolean showDefault, BuildCallback callback) {
        // The view's previous load is dropped first, so its answer cannot replace the new icon.
        cancelLoad();
        // Without showDefault, the old image stays up until the new one arrives.
        if (showDefault && defaultImageResId != 0) {
            setImageResource(defaultImageResId);
        }
        if (TextUtils.isEmpty(url)) {
            finish(callback, false);
            return;
        }
        // Permanent icons are looked up by the exact url string before any other source. The map
        // never shrinks.
        Bitmap permanent = sPermanentIcons.get(url);
        if (permanent != null) {
            setImageBitmap(permanent);
            finish(callback, true);
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            try {
                Drawable icon = getContext().getPackageManager().getApplicationIcon(url);
                setImageDrawable(icon);
                finish(callback, true);
            } catch (PackageManager.NameNotFoundException e) {
                finish(callback, false);
            }
            return;
        }
        IconListener listener = new IconListener(url, callback);
        // Volley's get can answer before it returns, on a memory-cache hit. done is then already
        // true, so nothing is recorded as loading.
        ImageLoader.ImageContainer container = MyVolley.getInstance().getImageLoader().get(url, listener);
        if (!listener.done) {
            request = container;
            sLoadingViews.put(this, Boolean.TRUE);
        }
    }

    private void cancelLoad() {
        if (request != null) {
            request.cancelRequest();
            request = null;
        }
        sLoadingViews.remove(this);
    }

    private static void finish(BuildCallback callback, boolean success) {
        if (callback != null) {
            callback.onBuildFinished(success);
        }
    }

    private class IconListener implements ImageLoader.ImageListener {
        private final String url;
        private final BuildCallback callback;
        boolean done;

        IconListener(String url, BuildCallback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
            Bitmap bitmap = container.getBitmap();
            if (bitmap == null) {
                // An immediate answer without a bitmap only says the load has started.
                return;
            }
            done = true;
            setImageBitmap(bitmap);
            // cachePermanent is read when the answer comes, so marking the view after build still
            // keeps the icon.
            if (cachePermanent) {
                sPermanentIcons.put(url, bitmap);
            }
            // Cleared so a later cancelLoad has nothing to cancel.
            request = null;
            sLoadingViews.remove(AppIconImageView.this);
            finish(callback, true);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            done = true;
            request = null;
            sLoadingViews.remove(AppIconImageView.this);
            finish(callback, false);
        }
    }
}
