package com.ixvatra.security.main;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Starts main screens for a test and closes them after it. */
public class MainScreens extends ExternalResource {
    /**
     * Every controller started during a test, in start order.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    public ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller;
    }

    @Override
    protected void after() {
        for (ActivityController<MainActivity> controller : started) {
            // Each screen is taken down in lifecycle order. after() also runs when the test fails,
            // so no activity is left open.
            controller.pause().stop().destroy();
        }
    }
}
