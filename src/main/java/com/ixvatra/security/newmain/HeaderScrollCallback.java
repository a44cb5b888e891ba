package com.ixvatra.security.newmain;

/**
 * The title bar turns opaque once the list is scrolled.
 */
class HeaderScrollCallback implements NewMainListView.ScrollCallback {
    private final NewMainFragment fragment;

    HeaderScrollCallback(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(float percentage, float scrollY) {
        // Only the scrolled distance is used; percentage is not passed on.
        fragment.updateTitleBgAlpha(scrollY);
    }
}
