package com.alterel.cloudconfig;

import com.alterel.util.CameraUtils;

/**
 * Keeps the prize's text box cursor out of the shared picture.
 */
class ShareCallback implements CameraUtils.SnapCallback {
    private final PrizeItem item;

    ShareCallback(PrizeItem item) {
        this.item = item;
    }

    /**
     * The cursor is hidden so it is not captured in the picture, then restored after the snap
     * whether or not the picture was saved.
     */
    @Override
    public void beforeSnap() {
        // An item may have no text box.
        if (item.editText != null) {
            item.editText.setCursorVisible(false);
        }
    }

    @Override
    public void afterSnap(boolean saved) {
        if (item.editText != null) {
            item.editText.setCursorVisible(true);
        }
    }
}
