package com.ixvatra.security.newmain.resultpage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatra.security.newmain.NewMainResultPageDefaultCardView;
import com.ixvatra.security.newmain.resultpage.card.CardClickListener;
import com.yh.android.speed.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the main list under the header: the result cards, then the default card. A tap on
 * a card is reported and handed to the card's listener; showing the list anew reads each card's
 * state again.
 */
public class NewMainListAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    /**
     * Starts empty, so until setCardClickListener builds the cards the list shows only the default
     * card.
     */
    private List<ResultCard> cards = new ArrayList<ResultCard>();
    private NewMainResultPageDefaultCardView defaultCard;

    public NewMainListAdapter(Context context) {
        this.context = context;
    }

    /** Builds the cards, telling {@code listener} of their taps. */
    public void setCardClickListener(CardClickListener listener) {
        cards = ResultCardHelper.createCards(context, listener);
        notifyDataSetChanged();
    }

    /** The position of the first card, -1 when there is none. */
    public int getFirstCardPosition() {
        // Cards always come before the default card, so the first card, when there is one, sits at
        // 0.
        return cards.isEmpty() ? -1 : 0;
    }

    @Override
    public void notifyDataSetChanged() {
        // Every card reads its state again before the list redraws, so each notify costs one
        // refresh per card.
        for (ResultCard card : cards) {
            card.refresh();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One row more than the cards: the last row is always the default card.
        return cards.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The default card's row has no item and gives null.
        return position < cards.size() ? cards.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 keeps the default card's view from ever being handed back as convertView for a
        // card row.
        return position < cards.size() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The default card view is made once and returned for every call; convertView is ignored
        // here.
        if (position == cards.size()) {
            if (defaultCard == null) {
                defaultCard = new NewMainResultPageDefaultCardView(context);
            }
            return defaultCard;
        }
        // Only a type 0 view comes back here, so a recycled view already holds the result_card
        // layout.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.result_card, parent, false);
        ResultCard card = cards.get(position);
        ((ImageView) view.findViewById(R.id.result_card_icon)).setImageResource(card.getIcon());
        ((TextView) view.findViewById(R.id.result_card_title)).setText(card.getTitle());
        // The summaries share their texts with the header, whose markup is for its coloured ground.
        CharSequence summary = card.getSummary();
        ((TextView) view.findViewById(R.id.result_card_summary)).setText(
                summary == null ? "" : Html.fromHtml(summary.toString()).toString());
        TextView button = (TextView) view.findViewById(R.id.result_card_button);
        button.setText(card.getButtonText());
        view.findViewById(R.id.result_card_dot).setVisibility(card.hasRedDot() ? View.VISIBLE : View.GONE);
        // Both the row and its button carry the card, so onClick finds it on whichever was tapped.
        view.setTag(card);
        button.setTag(card);
        view.setOnClickListener(this);
        button.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only views tagged in getView get this listener, so the tag is always a ResultCard.
        ResultCard card = (ResultCard) v.getTag();
        card.reportClick();
        if (card.getListener() != null) {
            card.getListener().onCardClick(card);
        }
    }
}
