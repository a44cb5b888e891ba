package com.ixvatra.security.newmain.find;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alterel.base.IntentUtils;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.alterel.onews.business.activity.NewsActivity;
import com.alterel.ui.app.market.activity.MarketAppWebActivity;
import com.ixvatra.security.newmain.find.host.FindItemHost;
import com.ixvatra.security.newmain.find.item.FindCalendarItem;
import com.ixvatra.security.newmain.find.item.FindItem;
import com.ixvatra.security.newmain.find.item.FindLotteryItem;
import com.ixvatra.security.newmain.find.item.FindNormalItem;
import com.ixvatra.security.newmain.find.item.FindNovelItem;
import com.ixvatra.security.newmain.find.view.FindCMFamilyView;
import com.ixvatra.security.newmain.find.view.FindGameView;
import com.ixvatra.security.newmain.find.view.FindLocalView;
import com.yh.android.speed.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the find tab: the calendar, news, novels and lottery items, and the local, game and
 * app rows, which are views of their own. A tap opens the row's entry: the calendar app, the news
 * screen or the entry's web page (its address from the cloud).
 */
public class FindListAdapter extends BaseAdapter implements FindItemHost, View.OnClickListener {
    /**
     * Each constant is at once the row's index in rows and its index into ENTRIES and TITLES. The
     * constructor adds the rows in this order, so reordering means changing all three.
     */
    static final int CALENDAR = 0;
    static final int NEWS = 1;
    static final int NOVEL = 2;
    static final int LOTTERY = 3;
    static final int LOCAL = 4;
    static final int GAME = 5;
    static final int FAMILY = 6;
    private static final String[] ENTRIES = {"calendar", "news", "novel", "lottery", "local", "game", "family"};
    /**
     * Only entries from NOVEL up have their title read; calendar and news open their own screens,
     * so their titles go unread.
     */
    private static final int[] TITLES = {0, R.string.byi, R.string.find_novel, R.string.find_lottery,
            R.string.find_local, R.string.find_game, R.string.find_family};

    private final Context context;
    /** Each row: a FindItem or a bound view. */
    private final List<Object> rows = new ArrayList<Object>();

    public FindListAdapter(Context context) {
        this.context = context;
        int color = context.getResources().getColor(R.color.gf);
        FindCalendarItem calendar = new FindCalendarItem(context, CALENDAR, this, CALENDAR);
        calendar.loadImages();
        rows.add(calendar);
        FindNormalItem news = new FindNormalItem(context, R.drawable.find_ic_news, R.string.byi, NEWS, this, NEWS);
        news.setExtraText(context.getString(R.string.byh));
        rows.add(news);
        FindNovelItem novel = new FindNovelItem(context, R.drawable.find_ic_novel, R.string.find_novel, NOVEL, this, NOVEL);
        novel.setTitle(context.getString(R.string.find_novel));
        novel.setAuthor(context.getString(R.string.find_novel_desc));
        rows.add(novel);
        FindLotteryItem lottery = new FindLotteryItem(context, R.drawable.find_ic_lottery, R.string.find_lottery,
                LOTTERY, this, LOTTERY);
        lottery.setConfigText(context.getString(R.string.find_lottery_desc));
        rows.add(lottery);
        FindLocalView local = new FindLocalView(context);
        local.setMustData(context.getString(R.string.find_local), context.getString(R.string.find_local_desc),
                R.drawable.find_ic_local, color, 0);
        addView(local, LOCAL);
        FindGameView game = new FindGameView(context);
        game.setData(context.getString(R.string.find_game), R.drawable.find_ic_game, null,
                context.getString(R.string.find_game_desc), true);
        addView(game, GAME);
        FindCMFamilyView family = new FindCMFamilyView(context);
        family.setData(context.getString(R.string.find_family), R.drawable.find_ic_family, null, null, false);
        family.setBackground(true);
        addView(family, FAMILY);
    }

    private void addView(View view, int index) {
        // The tag is the entry index onClick reads back, so it must stay an Integer.
        view.setTag(index);
        view.setOnClickListener(this);
        rows.add(view);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Each row is its own type, since each row is its own view. ListView needs this count to
        // stay fixed once the adapter is set.
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position as type lies within 0 to count − 1, as ListView requires.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object row = rows.get(position);
        // View rows are returned as they are and never recycled. With one type per row,
        // convertView only comes back to the same item.
        return row instanceof FindItem ? ((FindItem) row).createView(convertView) : (View) row;
    }

    @Override
    public void onItemClick(FindItem item) {
        open(item.index);
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only views added through addView carry this listener and an index tag.
        open((Integer) v.getTag());
    }

    void open(int index) {
        if (index == CALENDAR) {
            // The calendar row opens whatever app handles the calendar category.
            IntentUtils.startActivity(context, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_CALENDAR));
        } else if (index == NEWS) {
            IntentUtils.startActivity(context, new Intent(context, NewsActivity.class).putExtra("source", 3));
        } else {
            // Other entries read their address from the cloud under their name, e.g. "novel", with
            // a built-in default.
            String url = CloudConfigDataGetter.getStringValue(9, "find_entry", ENTRIES[index],
                    "https://find.app-site.example/" + ENTRIES[index]);
            // Only reached for NOVEL and above, whose titles are real resources.
            MarketAppWebActivity.start(context, url, context.getString(TITLES[index]));
        }
    }
}
