package com.cm.plugincluster.adv.spec;

/**
 * An app the app promotes itself (internal ad), with the ad item behind it.
 */
public class InternalAppItem {
    /**
     * Made with the item, so getKsAppAdBaseItem never returns null.
     */
    private final AdBaseItem adItem = new AdBaseItem();

    public AdBaseItem getKsAppAdBaseItem() {
        return adItem;
    }

    public static class AdBaseItem {
        /**
         * Available until set false.
         */
        private boolean adAvail = true;

        public void setAdAvail(boolean adAvail) {
            this.adAvail = adAvail;
        }
    }
}
