package com.alterel.feedback;

import java.util.List;

/**
 * One feedback category (or one entry of a category's sub-list): its ids on the Chinese and the
 * international feedback server, its text and hint, and whether it is chosen.
 */
public class FeedBackDataBean {
    /**
     * cnid is sent by the Chinese build and internationid by the others. contentid and
     * contentHintid are string resource ids.
     */
    int cnid;
    int internationid;
    int contentid;
    int contentHintid;
    boolean isChecked;
    boolean isMisFile;
    boolean isGameBoost;
    boolean isAppLock;
    boolean isAppMove;
    boolean isSgameAcc;
    /**
     * These lists are read only from a category whose isMisFile flag is set, and must then be
     * non-null.
     */
    List<FeedBackDataBean> listMisFileReason;
    List<FeedBackDataBean> listMisFileType;
    List<FeedBackDataBean> listGameBoost;
}
