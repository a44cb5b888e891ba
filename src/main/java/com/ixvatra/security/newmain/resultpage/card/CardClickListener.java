package com.ixvatra.security.newmain.resultpage.card;

import com.ixvatra.security.newmain.resultpage.ResultCard;

/**
 * Hears of clicks on the main list's cards: the cards' listener under the name the main screen
 * knows it by.
 */
public interface CardClickListener extends ResultCard.ResultCardListener {
}
