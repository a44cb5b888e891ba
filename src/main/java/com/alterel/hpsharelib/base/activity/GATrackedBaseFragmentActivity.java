package com.alterel.hpsharelib.base.activity;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the plain fragment screens (no event bus).
 */
public class GATrackedBaseFragmentActivity extends FragmentActivity {
}
