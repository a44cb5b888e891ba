package com.alterel.appwidget;

import android.app.ActivityManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.alterel.kinfoc.InfocReporter;
import com.ixvatra.security.splash.SplashAdActivity;

import java.util.List;

/**
 * Drives the memory widgets (white, id 1; black, id 3): reads the phone's memory and hands it to
 * the widget that asks, boosts (ends background apps) and refreshes on a tap, opens the app.
 * The widget is named by ":widfrom" (a new widget) or by ":widclickat" ("widfrom=N&clickat=M",
 * a tap); a bare start is a tap on the idle layout, which opens the app.
 */
public class WidgetService extends Service {
    /** Set while the service has other work, so removing the last widget leaves it running. */
    public static boolean keepRunning = false;

    static final String ACTION_ADD_NEW_WIDGET = "com.alterel.appwidget.ACTION_ADD_NEW_WIDGET";
    static final String ACTION_FASTCLEAN = "com.alterel.appwidget.ACTION_FASTCLEAN";
    static final String ACTION_REFRESH_CURRENTLY = "com.alterel.appwidget.ACTION_REFRESH_CURRENTLY";
    static final String ACTION_START_MAIN_ACTIVITY = "com.alterel.appwidget.ACTION_START_MAIN_ACTIVITY";
    static final String ACTION_FRESH_UPDATE = "com.alterel.appwidget.APPWIDGET_FRESH_UPDATE";
    /** The main screen's source code for the widgets. */
    private static final int FROM_WIDGET = 106;

    public static Intent getServiceIntent(Context context) {
        return new Intent(context, WidgetService.class);
    }

    /** Starts the service to draw every widget with the memory as it is now. */
    public static void start(Context context) {
        // This action makes onStartCommand redraw both the white and the black widget, each with
        // its own memory reading.
        context.startService(getServiceIntent(context).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
    }

    /** state: 1 the widget was put on the home screen, 2 the last one was removed. */
    public static void reportWidgetState(int widId, int state) {
        InfocReporter.getInstance().reportData("cm_cn_widget", "widget=" + widId + "&state=" + state);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; every request comes in through startService and onStartCommand.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without an action, is taken as a tap on the idle layout and opens
        // the main screen.
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            SplashAdActivity.startMainWithFrom(this, FROM_WIDGET);
        } else if (ACTION_ADD_NEW_WIDGET.equals(action)) {
            // A missing ":widfrom" gives 0, for which providerFor has no widget, so nothing is
            // drawn.
            Object provider = providerFor(intent.getIntExtra(":widfrom", 0));
            if (provider instanceof MainAppWidgetWhiteProvider) {
                ((MainAppWidgetWhiteProvider) provider).handleIdle(this, intent);
                ((MainAppWidgetWhiteProvider) provider).handleAction(this, memoryIntent());
            } else if (provider instanceof MainAppWidgetBlackProvider) {
                ((MainAppWidgetBlackProvider) provider).handleIdle(this, intent);
                ((MainAppWidgetBlackProvider) provider).handleAction(this, memoryIntent());
            }
        } else if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            // A new provider per call, so nothing carries over between calls; each widget gets a
            // memory reading of its own.
            new MainAppWidgetWhiteProvider().handleAction(this, memoryIntent());
            new MainAppWidgetBlackProvider().handleAction(this, memoryIntent());
        } else {
            // Every other action, known or not, goes to handleClick, which reports it before
            // checking it.
            handleClick(action, intent.getStringExtra(":widclickat"));
        }
        // Not restarted by the system after being killed; the next start or widget intent brings
        // it back.
        return START_NOT_STICKY;
    }

    private void handleClick(String action, String clickAt) {
        // Sent for every click, even one that is then ignored; a missing extra is reported as the
        // text "null".
        InfocReporter.getInstance().reportData("cm_cn_widget_click", String.valueOf(clickAt));
        if (ACTION_START_MAIN_ACTIVITY.equals(action)) {
            SplashAdActivity.startMainWithFrom(this, FROM_WIDGET);
            return;
        }
        boolean boost = ACTION_FASTCLEAN.equals(action);
        // Any action besides boost and refresh ends here, after the report.
        if (!boost && !ACTION_REFRESH_CURRENTLY.equals(action)) {
            return;
        }
        if (boost) {
            // Kills first, so the memory read after it shows what the boost freed.
            killBackgroundProcesses();
        }
        // An unknown widget id gets no provider: nothing is redrawn, though a boost has already
        // run.
        Object provider = providerFor(widgetOf(clickAt));
        if (provider instanceof MainAppWidgetWhiteProvider) {
            if (boost) {
                ((MainAppWidgetWhiteProvider) provider).startProgressAnimationAsync(this, memoryIntent());
            } else {
                ((MainAppWidgetWhiteProvider) provider).startRefreshAsync(this, memoryIntent());
            }
        } else if (provider instanceof MainAppWidgetBlackProvider) {
            if (boost) {
                ((MainAppWidgetBlackProvider) provider).startProgressAnimationAsync(this, memoryIntent());
            } else {
                ((MainAppWidgetBlackProvider) provider).startRefreshAsync(this, memoryIntent());
            }
        }
    }

    /**
     * 1 is white, 3 is black; any other id, 0 included, gives null.
     */
    private static Object providerFor(int widId) {
        if (widId == 1) {
            return new MainAppWidgetWhiteProvider();
        }
        return widId == 3 ? new MainAppWidgetBlackProvider() : null;
    }

    /** The widget named in "widfrom=N&clickat=M"; 0 when none. */
    private static int widgetOf(String clickAt) {
        if (TextUtils.isEmpty(clickAt)) {
            return 0;
        }
        // The leading "?" turns the pairs into a query Uri can parse; "widfrom=3&clickat=2" gives
        // "3".
        String widFrom = Uri.parse("?" + clickAt).getQueryParameter("widfrom");
        try {
            // No widfrom, or one that is not a number, gives 0.
            return widFrom == null ? 0 : Integer.parseInt(widFrom);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The memory now, as the widgets read it: used percent, total and free bytes. */
    private Intent memoryIntent() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        Intent intent = new Intent(ACTION_FRESH_UPDATE);
        // Used percent in long arithmetic, so times 100 cannot overflow; 4,000,000,000 total and
        // 1,000,000,000 free give 75. A zero total gives 0, not a division by zero.
        intent.putExtra(":progress", info.totalMem > 0 ? (int) ((info.totalMem - info.availMem) * 100 / info.totalMem) : 0);
        intent.putExtra(":total", info.totalMem);
        intent.putExtra(":free_mem_long", info.availMem);
        return intent;
    }

    /** Ends the processes of other apps that are not in use (not seen by the user). */
    private void killBackgroundProcesses() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Lower importance numbers are more important: foreground and visible processes are
            // skipped, and so are entries without a package list.
            if (process.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE || process.pkgList == null) {
                continue;
            }
            for (String pkg : process.pkgList) {
                // This app's own package is never killed, even when it appears in a listed
                // process.
                if (!pkg.equals(getPackageName())) {
                    am.killBackgroundProcesses(pkg);
                }
            }
        }
    }
}
