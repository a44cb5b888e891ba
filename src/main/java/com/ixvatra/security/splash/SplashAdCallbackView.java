package com.ixvatra.security.splash;

import android.content.Intent;
import android.os.Bundle;

/**
 * The view the splash screen inflates into its stub: it runs the consent page and reports the
 * end of the splash through its {@link SplashCallback}.
 */
public interface SplashAdCallbackView {
    /**
     * This callback hears onSplashFinished when the view is done.
     */
    void setISplashCallback(SplashCallback callback);

    void onCreateSplash(Bundle savedInstanceState);

    void onResumeSplash();

    void release();

    void resetBootData();

    /**
     * Passes on the splash screen's activity results.
     */
    void onSplashActivityResult(int requestCode, int resultCode, Intent data);

    void recycleBitmaps();
}
