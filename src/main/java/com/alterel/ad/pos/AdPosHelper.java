package com.alterel.ad.pos;

import java.util.Collections;
import java.util.Set;

/**
 * Facts about ad positions.
 */
public class AdPosHelper {
    /** Positions served by the app-recommendation (picks) network; this build has none. */
    private static final Set<String> PICKS_POS_IDS = Collections.emptySet();

    public static boolean isPicksPosId(String posId) {
        // Null is never a picks position; with the empty set every id answers false.
        return posId != null && PICKS_POS_IDS.contains(posId);
    }
}
