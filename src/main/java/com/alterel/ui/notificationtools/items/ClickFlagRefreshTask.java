package com.alterel.ui.notificationtools.items;

/**
 * Has the toolbar of a flag tile load its items again, so the flag's change is shown.
 */
class ClickFlagRefreshTask implements Runnable {
    private final ClickFlagToolItem item;

    ClickFlagRefreshTask(ClickFlagToolItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        // Does nothing while the item has no toolbar.
        if (item.notificationTools != null) {
            item.notificationTools.refresh();
        }
    }
}
