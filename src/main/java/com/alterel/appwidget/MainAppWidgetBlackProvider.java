/*
 * Keeps a home-screen memory widget current by turning the total, free and progress extras of
 * intents into RemoteViews text, a progress bar and tap actions, then pushing them through
 * AppWidgetManager to every instance of this provider. Update broadcasts run from onReceive
 * through handleAction to updateWidgetViews, while the async methods hand this provider and the
 * intent to worker threads. A lazily built RemoteViews, ComponentName and AppWidgetManager are
 * shared by all update methods. Source id 3 tags service calls, click strings and state reports.
 */
package com.alterel.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.alterel.base.IntentUtils;
import com.alterel.hpsharelib.base.util.misc.SizeUtil;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

public class MainAppWidgetBlackProvider extends AppWidgetProvider {
    /**
     * Usage strictly above 90 puts one layout into container zu; 90 or below puts the other.
     */
    private static int progressThreshold = 90;
    /**
     * Read once at construction; every public entry point checks it, so an instance created while
     * disabled ignores all requests.
     */
    private boolean enabled = false;
    private boolean showPercent = false;
    private ComponentName componentName = null;
    private AppWidgetManager appWidgetManager = null;
    /**
     * Reused across calls and never reset, so actions set by earlier updates stay in it and are
     * sent again with each push.
     */
    private RemoteViews remoteViews = null;

    public MainAppWidgetBlackProvider() {
        this.enabled = IntentUtils.isBlackWidgetEnabled(AppContextHolder.getContext());
        // Percent display is switched on only when the channel id equals this exact value.
        if (IntentUtils.getChannelId() == 2010001905) {
            this.showPercent = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The base class dispatches first, so one update broadcast reaches onUpdate through it and
        // then, if the live widget check passes, handleAction here as well.
        if (IntentUtils.isBlackWidgetEnabled(context) && AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            handleAction(context, intent);
        }
    }

    public void handleAction(Context context, Intent intent) {
        if (this.enabled) {
            updateWidgetViews(context, intent);
        }
    }

    public void startProgressAnimationAsync(Context context, Intent intent) {
        if (this.enabled) {
            new BlackProgressAnimationThread(this, context, intent).start();
        }
    }

    public void startRefreshAsync(Context context, Intent intent) {
        if (this.enabled) {
            new BlackRefreshThread(this, context, intent).start();
        }
    }

    public void handleIdle(Context context, Intent intent) {
        if (this.enabled) {
            showIdleLayout(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        super.onUpdate(context, manager, appWidgetIds);
        Intent intent = WidgetService.getServiceIntent(context);
        // Source id 3 tells WidgetService which widget style asked for the add; the work is handed
        // to the service rather than done here.
        intent.putExtra(":widfrom", 3);
        intent.setAction(WidgetService.ACTION_ADD_NEW_WIDGET);
        context.startService(intent);
    }

    final void updateWidgetViews(Context context, Intent intent) {
        RemoteViews views = getRemoteViews(context);
        // Only a fresh-update action rebuilds container zs; other actions keep whatever it holds
        // from earlier calls.
        if (WidgetService.ACTION_FRESH_UPDATE.equals(intent.getAction())) {
            views.removeAllViews(R.id.zs);
            views.addView(R.id.zs, new RemoteViews(context.getPackageName(), R.layout.em));
        }
        updateProgressLayout(context, intent.getIntExtra(":progress", 50), false, views);
        setProgress(views, intent.getIntExtra(":progress", 50));
        bindMemoryInfo(context, intent, views);
        pushUpdate(context, views);
    }

    private void bindMemoryInfo(Context context, Intent intent, RemoteViews views) {
        // Missing extras default to 0, which skips all text and click bindings below, so the
        // cached views keep their earlier state.
        long total_mem = intent.getLongExtra(":total", 0);
        long free_mem = intent.getLongExtra(":free_mem_long", 0);
        if (total_mem != 0 && free_mem != 0 && total_mem > free_mem) {
            String usedString;
            String freeString;
            if (this.showPercent) {
                // Long arithmetic avoids overflow on byte counts; for example total 4000 and free
                // 1000 give 3000*100/4000 = 75, shown as "75%".
                usedString = ((total_mem - free_mem) * 100 / total_mem) + "%";
                freeString = "";
            } else {
                usedString = SizeUtil._formatSizeDecimalPartOnly(total_mem - free_mem);
                freeString = context.getString(R.string.dz0, SizeUtil._formatSizeDecimalPartOnly(free_mem));
            }
            views.setTextViewText(R.id.zw, context.getString(R.string.dz1, usedString));
            views.setTextViewText(R.id.zx, freeString);
            // Each target gets its own request code because PendingIntent matching ignores extras;
            // the two refresh bindings share an action and differ only by code 2 versus 1 and
            // their click tag.
            bindClickAction(context, WidgetService.ACTION_FASTCLEAN, "widfrom=3&clickat=2", 3, views, R.id.a02);
            bindClickAction(context, WidgetService.ACTION_REFRESH_CURRENTLY, "widfrom=3&clickat=1", 2, views, R.id.zt);
            bindClickAction(context, WidgetService.ACTION_START_MAIN_ACTIVITY, "widfrom=3&clickat=3", 4, views, R.id.zz);
            bindClickAction(context, WidgetService.ACTION_REFRESH_CURRENTLY, "widfrom=3&clickat=4", 1, views, R.id.a03);
        }
    }

    final void refreshWidget(Context context) {
        // Rebinds only the progress bar's tap and re-sends the cached views with everything set on
        // them before.
        RemoteViews views = getRemoteViews(context);
        bindClickAction(context, WidgetService.ACTION_REFRESH_CURRENTLY, "widfrom=3&clickat=4", 1, views, R.id.a03);
        pushUpdate(context, views);
    }

    // Sweeps the gauge down to zero and back up to the current usage.
    final void animateProgress(Context context, Intent intent) {
        // Worked example: usedPercent 75 gives a 10 ms sleep, frames 73, 71 … 1, then -1 clamped
        // to 1, then 3 … 75, about 75 frames in all, so any usage takes roughly 750 ms.
        long total_mem = intent.getLongExtra(":total", 0);
        long free_mem = intent.getLongExtra(":free_mem_long", 0);
        if (total_mem > 0 && free_mem > 0 && free_mem < total_mem) {
            int usedPercent = (int) (((total_mem - free_mem) * 100) / total_mem);
            // Clamping to 1 keeps the divisor in the sleep time from being zero.
            if (usedPercent <= 0) {
                usedPercent = 1;
            }
            long sleepTime = 1500 / (usedPercent * 2);
            boolean incrementDir = false;
            boolean finished = false;
            int percent = usedPercent;
            while (!finished && !finished) {
                if (incrementDir) {
                    percent += 2;
                } else {
                    percent -= 2;
                }
                if (percent <= 0) {
                    incrementDir = true;
                    percent = 1;
                }
                // This check comes after the turnaround clamp, so with usedPercent 1 the first
                // frame both turns around and finishes.
                if (percent >= usedPercent) {
                    finished = true;
                    percent = usedPercent;
                }
                String usedString;
                String freeString;
                if (this.showPercent) {
                    usedString = percent + "%";
                    freeString = "";
                } else {
                    // The shown amounts are derived from the animated percent of total, not from
                    // the real free value.
                    usedString = SizeUtil._formatSizeDecimalPartOnly(percent * total_mem / 100);
                    freeString = context.getString(R.string.dz0, SizeUtil._formatSizeDecimalPartOnly((100 - percent) * total_mem / 100));
                }
                // Each frame builds a fresh RemoteViews from the base layout instead of the cached
                // one, so frames do not pile actions into the shared object.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.eg);
                views.setTextViewText(R.id.zw, context.getString(R.string.dz1, usedString));
                views.setTextViewText(R.id.zx, freeString);
                setProgress(views, percent);
                pushUpdate(context, views);
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setProgress(RemoteViews views, int percent) {
        views.setProgressBar(R.id.a03, 100, percent, false);
    }

    private void showProgressLayout(Context context, int percent) {
        RemoteViews views = getRemoteViews(context);
        views.removeAllViews(R.id.zy);
        views.addView(R.id.zy, new RemoteViews(context.getPackageName(), R.layout.ei));
        updateProgressLayout(context, percent, true, views);
        setProgress(views, percent);
        bindClickAction(context, WidgetService.ACTION_FASTCLEAN, "widfrom=3&clickat=2", 3, views, R.id.a02);
        bindClickAction(context, WidgetService.ACTION_REFRESH_CURRENTLY, "widfrom=3&clickat=4", 1, views, R.id.a03);
        pushUpdate(context, views);
    }

    private void updateProgressLayout(Context context, int percent, boolean anim, RemoteViews views) {
        if (percent > progressThreshold) {
            views.removeAllViews(R.id.zu);
            views.addView(R.id.zu, new RemoteViews(context.getPackageName(), R.layout.ek));
        } else if (percent <= progressThreshold) {
            views.removeAllViews(R.id.zu);
            views.addView(R.id.zu, new RemoteViews(context.getPackageName(), R.layout.eq));
        }
    }

    private void showIdleLayout(Context context, Intent intent) {
        RemoteViews views = getRemoteViews(context);
        views.removeAllViews(R.id.zy);
        views.addView(R.id.zy, new RemoteViews(context.getPackageName(), R.layout.eo));
        // FLAG_UPDATE_CURRENT: an existing matching PendingIntent keeps its identity
        // but takes this intent's extras.
        views.setOnClickPendingIntent(R.id.a03, PendingIntent.getService(context, 1, WidgetService.getServiceIntent(context), PendingIntent.FLAG_UPDATE_CURRENT));
        // Both targets use request code 1 and the same action-less service intent, so they resolve
        // to one PendingIntent; it stays distinct from the code-1 refresh binding because that
        // intent carries an action.
        views.setOnClickPendingIntent(R.id.zt, PendingIntent.getService(context, 1, WidgetService.getServiceIntent(context), PendingIntent.FLAG_UPDATE_CURRENT));
        pushUpdate(context, views);
    }

    final void showLoadingLayout(Context context, Intent intent) {
        RemoteViews views = getRemoteViews(context);
        views.removeAllViews(R.id.zs);
        views.addView(R.id.zs, new RemoteViews(context.getPackageName(), R.layout.es));
        pushUpdate(context, views);
    }

    private void bindClickAction(Context context, String action, String widgetClickAt, int requestCode, RemoteViews views, int id) {
        Intent intent = WidgetService.getServiceIntent(context);
        intent.setAction(action);
        intent.putExtra(":widclickat", widgetClickAt);
        views.setOnClickPendingIntent(id, PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    private void pushUpdate(Context context, RemoteViews views) {
        // The ComponentName targets every placed instance of this provider, so one push updates
        // them all; both objects are built on first use.
        if (this.componentName == null) {
            this.componentName = new ComponentName(context, MainAppWidgetBlackProvider.class);
        }
        if (this.appWidgetManager == null) {
            this.appWidgetManager = AppWidgetManager.getInstance(context);
        }
        this.appWidgetManager.updateAppWidget(this.componentName, views);
    }

    private RemoteViews getRemoteViews(Context context) {
        if (this.remoteViews == null) {
            this.remoteViews = new RemoteViews(context.getPackageName(), R.layout.eg);
        }
        return this.remoteViews;
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // onDisabled runs when the last instance is removed; the service is left running if its
        // keepRunning flag is set, and the disable is reported as state 2.
        if (!WidgetService.keepRunning) {
            context.stopService(new Intent(context, WidgetService.class));
        }
        WidgetService.reportWidgetState(3, 2);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // The service is stopped, the calling thread pauses 100 ms, then enable is reported as
        // state 1 and the service is started again.
        context.stopService(new Intent(context, WidgetService.class));
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        WidgetService.reportWidgetState(3, 1);
        WidgetService.start(context);
    }
}
