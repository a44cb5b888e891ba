package com.alterel.hpsharelib.utils.system;

import android.content.Context;
import android.content.res.Configuration;

public class PhonePadUtils {

    /** The screen is a tablet's (large or bigger). */
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits: large and xlarge count as a pad, small and normal do
        // not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
