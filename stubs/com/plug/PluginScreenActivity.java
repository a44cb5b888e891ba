/*
 * Stand-in for the screens of the plugins this app would load (junk cleaner, process manager,
 * CPU cooler, security scan, software manager, notification cleaner, WeChat cleaner...). No plugin
 * is installed, so a proxy that hands back or starts a plugin screen gets one of the small classes
 * below: it only shows which screen was asked for and the extras it was started with. A plugin's
 * page inside the app's own screens is shown the same way by PluginScreenFragment.
 */
package com.plug;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Set;
import java.util.TreeSet;

public class PluginScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String screen = getClass().getSimpleName();
        setTitle(screen);
        setContentView(createView(this, screen, getIntent().getExtras()));
    }

    /** The page that names the missing {@code screen} and lists its extras. */
    static View createView(Context context, String screen, Bundle extras) {
        StringBuilder text = new StringBuilder();
        text.append("插件未安装：").append(screen).append('\n');
        if (extras != null) {
            Set<String> keys = new TreeSet<String>(extras.keySet());
            for (String key : keys) {
                text.append('\n').append(key).append(" = ").append(extras.get(key));
            }
        }
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(view);
        return scroll;
    }

    /** Junk cleaner. */
    public static class JunkManager extends PluginScreenActivity {
    }

    /** Process manager (memory boost). */
    public static class ProcessManager extends PluginScreenActivity {
    }

    /** CPU cooler. */
    public static class CpuNormal extends PluginScreenActivity {
    }

    /** Security scan. */
    public static class SecurityMain extends PluginScreenActivity {
    }

    /** Storage space manager. */
    public static class SpaceManager extends PluginScreenActivity {
    }

    /** WeChat junk cleaner. */
    public static class WeiXinClean extends PluginScreenActivity {
    }

    /** Software manager's app list. */
    public static class AppManager extends PluginScreenActivity {
    }

    /** Software manager's uninstaller. */
    public static class UnInstaller extends PluginScreenActivity {
    }

    /** Notification cleaner's guide. */
    public static class NotificationGuide extends PluginScreenActivity {
    }

    /** Notification cleaner's do-not-disturb settings. */
    public static class NotificationDisturbSetting extends PluginScreenActivity {
    }

    /** Notification cleaner's list of cleaned notifications. */
    public static class NotificationBlackList extends PluginScreenActivity {
    }

    /** Negative screen's main page. */
    public static class NegativeScreen extends PluginScreenActivity {
    }

    /** Similar-photo cleaner's entry from its notifications. */
    public static class SimilarPic extends PluginScreenActivity {
    }
}
