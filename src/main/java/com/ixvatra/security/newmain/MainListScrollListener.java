package com.ixvatra.security.newmain;

/**
 * Follows the main list's drags: the header takes the new height, its content and the tip card
 * scale and fade with it, and a drag hides the guide tips.
 */
class MainListScrollListener implements NewMainListView.ScrollListener {
    private final NewMainFragment fragment;

    MainListScrollListener(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDirectionChanged(boolean toUp) {
        // Either direction stops the guide tips view and hides the guide tip.
        fragment.stopGuideTipsView();
        fragment.hideGuideTip();
    }

    @Override
    public void onHeaderChanged(float percentage, float height) {
        // The height is first noted, then applied, then the tip alpha is set from the same height.
        fragment.updateHeaderHeight(height);
        fragment.applyHeaderHeight(height);
        fragment.updateTipsAlpha(height);
    }

    /** The list came back from pulling past its end; the header kept its height. */
    @Override
    public void onHeaderReset(NewMainListView listView) {
    }
}
