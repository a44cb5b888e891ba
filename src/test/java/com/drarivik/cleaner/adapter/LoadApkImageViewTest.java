package com.drarivik.cleaner.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class LoadApkImageViewTest {

    @Test
    public void showsTheApksBitmap() {
        LoadApkImageView view = new LoadApkImageView(RuntimeEnvironment.getApplication());
        // An 8×8 bitmap is enough, since only its identity is checked.
        Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        view.setImageBitmap(icon);
        // assertSame: the drawable must wrap the very bitmap passed in, not an equal one.
        assertSame(icon, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }
}
