package com.ixvatra.security.newmain;

import com.ixvatra.security.util.ImageFileCache;

/**
 * Shows the default card's cloud icon once it has reached the image cache.
 */
class DelayedCardRefreshTask implements Runnable {
    private final NewMainResultPageDefaultCardView view;

    DelayedCardRefreshTask(NewMainResultPageDefaultCardView view, ImageFileCache cache) {
        this.view = view;
    }

    @Override
    public void run() {
        // If the icon is not cached yet, nothing happens and nothing is retried from here.
        if (ImageFileCache.isCached(view.iconUrl)) {
            view.loadCardContent(view.getContext());
        }
    }
}
