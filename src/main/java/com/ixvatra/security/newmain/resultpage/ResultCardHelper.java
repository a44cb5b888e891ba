package com.ixvatra.security.newmain.resultpage;

import android.content.Context;

import com.ixvatra.security.newmain.resultpage.card.ActionOneResultCard;
import com.ixvatra.security.newmain.resultpage.card.ActionThreeResultCard;
import com.ixvatra.security.newmain.resultpage.card.ActionTwoResultCard;
import com.ixvatra.security.newmain.resultpage.card.CommanderResultCard;
import com.ixvatra.security.newmain.resultpage.card.CoolerResultCard;
import com.ixvatra.security.newmain.resultpage.card.JunkResultCard;
import com.ixvatra.security.newmain.resultpage.card.MemoryResultCard;
import com.ixvatra.security.newmain.resultpage.card.QqCleanResultCard;
import com.ixvatra.security.newmain.resultpage.card.SecurityResultCard;
import com.ixvatra.security.newmain.resultpage.card.ShortVideoCleanResultCard;
import com.ixvatra.security.newmain.resultpage.card.WechatCleanResultCard;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the main list's result cards; its callback hears of them. A card's type tells its
 * feature; the three app cards' types are their junk types.
 */
public class ResultCardHelper {
    /**
     * Feature cards run from 1 to 8. The three app cards use their junk types 103, 104 and 107,
     * which SpecialJunkCard's folder lookup switches on, so those three values must stay in step
     * with it.
     */
    public static final int CARD_JUNK = 1;
    public static final int CARD_MEMORY = 2;
    public static final int CARD_COOLER = 3;
    public static final int CARD_SECURITY = 4;
    public static final int CARD_COMMANDER = 5;
    public static final int CARD_ACTION_ONE = 6;
    public static final int CARD_ACTION_TWO = 7;
    public static final int CARD_ACTION_THREE = 8;
    public static final int CARD_SHORT_VIDEO = 103;
    public static final int CARD_QQ = 104;
    public static final int CARD_WECHAT = 107;

    /**
     * Declares no methods.
     */
    public interface Callback {
    }

    /** The cards in the list's order, each telling {@code listener} of its taps. */
    public static List<ResultCard> createCards(Context context, ResultCard.ResultCardListener listener) {
        // The order added is the order shown; the adapter puts the default card after the last of
        // these.
        List<ResultCard> cards = new ArrayList<ResultCard>();
        // Each call builds new card objects; the adapter replaces its whole list with them.
        cards.add(new JunkResultCard(context, CARD_JUNK, listener));
        cards.add(new MemoryResultCard(context, CARD_MEMORY, listener));
        cards.add(new CoolerResultCard(context, CARD_COOLER, listener));
        cards.add(new SecurityResultCard(context, CARD_SECURITY, listener));
        cards.add(new WechatCleanResultCard(context, CARD_WECHAT, listener));
        cards.add(new QqCleanResultCard(context, CARD_QQ, listener));
        cards.add(new ShortVideoCleanResultCard(context, CARD_SHORT_VIDEO, listener));
        cards.add(new CommanderResultCard(context, CARD_COMMANDER, listener));
        cards.add(new ActionOneResultCard(context, CARD_ACTION_ONE, listener));
        cards.add(new ActionTwoResultCard(context, CARD_ACTION_TWO, listener));
        cards.add(new ActionThreeResultCard(context, CARD_ACTION_THREE, listener));
        return cards;
    }
}
