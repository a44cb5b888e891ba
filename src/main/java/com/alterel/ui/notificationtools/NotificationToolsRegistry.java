package com.alterel.ui.notificationtools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.alterel.ui.notificationtools.items.ClickFlagToolItem;
import com.alterel.ui.notificationtools.items.JunkHeaderToolItem;
import com.alterel.ui.notificationtools.items.JunkSizeToolItem;
import com.alterel.ui.notificationtools.items.MemoryCleanToolItem;
import com.alterel.ui.notificationtools.items.MemoryUsageToolItem;
import com.alterel.ui.notificationtools.items.NotificationGuideToolItem;
import com.alterel.ui.notificationtools.items.SplashAdToolItem;
import com.alterel.ui.notificationtools.items.WeChatJunkToolItem;
import com.alterel.ui.notificationtools.items.base.BaseToolItem;
import com.alterel.ui.notificationtools.util.NotificationToolTheme;
import com.yh.android.speed.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification toolbar: an ongoing notification with a row of tiles (app, memory, junk,
 * WeChat junk, notification cleaner, flag). Its items' data is loaded every minute and the
 * notification is posted again when any of it changed. While memory or junk is over its limit,
 * the problem-state theme shows that problem's text above the row. A tap on a tile runs its item.
 */
public class NotificationToolsRegistry {
    /**
     * Posting again with this id replaces the notification instead of adding another.
     */
    public static final int NOTIFY_ID = 1280;
    static final String CHANNEL_ID = "notify_tools";
    static final String EXTRA_INDEX = "tool_index";
    /** The first load waits until the app has started; later ones follow every minute. */
    static final long FIRST_DELAY = 3000L;
    /**
     * The minute counts from the end of each refresh, because the next run is posted after
     * refresh() returns.
     */
    static final long INTERVAL = 60000L;
    private static final String WARNING_COLOR = "#FFF44336";
    /**
     * Six slots, filled in order by the shown tiles. Entry n of SLOT_IDS, ICON_IDS and TEXT_IDS
     * belongs to the same slot.
     */
    private static final int[] SLOT_IDS = {R.id.nt_slot1, R.id.nt_slot2, R.id.nt_slot3, R.id.nt_slot4, R.id.nt_slot5, R.id.nt_slot6};
    private static final int[] ICON_IDS = {R.id.nt_icon1, R.id.nt_icon2, R.id.nt_icon3, R.id.nt_icon4, R.id.nt_icon5, R.id.nt_icon6};
    private static final int[] TEXT_IDS = {R.id.nt_text1, R.id.nt_text2, R.id.nt_text3, R.id.nt_text4, R.id.nt_text5, R.id.nt_text6};
    /** Items from this index on are the problem-state texts, not tiles. */
    private static final int PROBLEM_START = 6;

    private static NotificationToolsRegistry sInstance;

    /**
     * Refreshes run on the main thread, the same thread a receiver's onReceive runs on, so items
     * is only touched from one thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refresh();
            // Rescheduled only after refresh() returns, so a slow load delays the next run instead
            // of stacking runs.
            handler.postDelayed(this, INTERVAL);
        }
    };
    private Context context;
    private List<BaseToolItem> items;
    private boolean posted;

    public static synchronized NotificationToolsRegistry getInstance() {
        if (sInstance == null) {
            sInstance = new NotificationToolsRegistry();
        }
        return sInstance;
    }

    /** Starts the toolbar for the app (once per application). */
    public void start(Context context) {
        Context app = context.getApplicationContext();
        // A second start with the same application context is ignored and does not restart the
        // schedule.
        if (app == this.context) {
            return;
        }
        this.context = app;
        // The order is fixed. Indices 0 to 5 are the tiles and 6 and 7 the problem texts
        // (PROBLEM_START). A tap's intent carries this index.
        items = new ArrayList<BaseToolItem>();
        items.add(new SplashAdToolItem());
        items.add(new MemoryUsageToolItem());
        items.add(new JunkSizeToolItem());
        items.add(new WeChatJunkToolItem());
        items.add(new NotificationGuideToolItem());
        items.add(new ClickFlagToolItem());
        items.add(new MemoryCleanToolItem());
        items.add(new JunkHeaderToolItem());
        // The next refresh will post even if no data changed.
        posted = false;
        // Drops any pending run so that only one chain of refreshes exists.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, FIRST_DELAY);
    }

    public boolean isStarted() {
        return context != null;
    }

    /** Loads every item's data; posts the notification when it is new or any data changed. */
    public void refresh() {
        // Before start there are no items to load.
        if (context == null) {
            return;
        }
        // The first refresh after start always posts.
        boolean changed = !posted;
        for (BaseToolItem item : items) {
            item.loadData();
            // Every item is loaded, even after one has reported a change.
            changed |= item.hasDataChanged();
        }
        if (changed) {
            post();
        }
    }

    private void post() {
        BaseToolItem problem = null;
        // The first problem item that warns wins, so item 6 (memory clean) takes precedence over
        // item 7 (junk header).
        for (int i = PROBLEM_START; i < items.size() && problem == null; i++) {
            if (items.get(i).isWarning()) {
                problem = items.get(i);
            }
        }
        NotificationToolTheme theme = problem != null ? NotificationToolTheme.getProblemStateStyle()
                : NotificationToolTheme.parseOrdinal(0);
        RemoteViews views = new RemoteViews(context.getPackageName(), theme.getLayoutId());
        if (problem != null) {
            views.setTextViewText(R.id.nt_problem_text, problem.getToolsText(true));
            views.setTextColor(R.id.nt_problem_text, Color.parseColor(WARNING_COLOR));
            // The problem text, when tapped, runs the problem item through its own index.
            views.setOnClickPendingIntent(R.id.nt_problem_text, clickIntent(items.indexOf(problem)));
        }
        // slot counts only the shown tiles, so skipped items leave no gap: items 0, 2 and 3 fill
        // slots 0, 1 and 2.
        int slot = 0;
        for (int i = 0; i < PROBLEM_START; i++) {
            BaseToolItem item = items.get(i);
            if (!item.isSupported() || !item.isAvailable()) {
                continue;
            }
            boolean warning = item.isWarning();
            views.setTextViewText(TEXT_IDS[slot], item.getToolsText(warning));
            views.setTextColor(TEXT_IDS[slot], Color.parseColor(warning ? WARNING_COLOR : theme.getFontColor()));
            Bitmap icon = item.getToolsIconBitmap(theme);
            if (icon != null) {
                views.setImageViewBitmap(ICON_IDS[slot], icon);
            } else {
                // The RemoteViews is new on each post, so hiding an icon here carries nothing over
                // to later posts.
                views.setViewVisibility(ICON_IDS[slot], View.GONE);
            }
            views.setOnClickPendingIntent(SLOT_IDS[slot], clickIntent(i));
            slot++;
        }
        // Unused slots are hidden, so with four tiles shown, slots 4 and 5 are gone.
        for (; slot < SLOT_IDS.length; slot++) {
            views.setViewVisibility(SLOT_IDS[slot], View.GONE);
        }

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is made on the first post on Android O and later, before the notify call
        // that needs it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.c64), NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing keeps the toolbar from being swiped away, and only-alert-once keeps the posts
        // every minute silent.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.main_icon)
                .setCustomContentView(views)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
        nm.notify(NOTIFY_ID, notification);
        posted = true;
    }

    private PendingIntent clickIntent(int index) {
        Intent intent = new Intent(context, SlotClickReceiver.class).putExtra(EXTRA_INDEX, index);
        // The index doubles as the request code. With a shared request code, FLAG_UPDATE_CURRENT
        // would give every tile the extras of the last one built.
        return PendingIntent.getBroadcast(context, index, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /** Runs the tapped item, then shows what its tap changed. */
    void onClick(int index) {
        // A tap that arrives before start, or carries -1 because the extra is missing, does
        // nothing.
        if (items != null && index >= 0 && index < items.size()) {
            items.get(index).onClick();
            // Reloads at once, so the tap's effect shows without waiting for the next minute.
            refresh();
        }
    }

    /** Receives the taps on the toolbar's tiles. */
    public static class SlotClickReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1, which onClick ignores.
            getInstance().onClick(intent.getIntExtra(EXTRA_INDEX, -1));
        }
    }
}
