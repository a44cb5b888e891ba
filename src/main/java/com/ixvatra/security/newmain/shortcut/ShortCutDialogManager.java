/*
 * Decides whether to offer a home-screen shortcut for one of three types. If so, it shows either a
 * stock alert (type 3) or a custom panel anchored to the bottom (types 1 and 2). showDialog picks
 * the title, icon and text resources, then runs a chain of gates against stored config. If every
 * gate passes, it shows the dialog, records the time and count, and schedules an automatic
 * dismissal eight seconds later. The chosen title and icon stay in fields so a later click can
 * build the shortcut with them. The click listeners, the timed dismissal and dismissDialog all
 * share the single dialog field, and each outcome is reported with the type and an event byte: 1
 * shown, 2 shortcut created, 3 skipped or cancelled, 4 auto-dismissed.
 */
package com.ixvatra.security.newmain.shortcut;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.base.util.system.ShortCutHelper;
import com.alterel.hpsharelib.base.util.datetime.DateUtil;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.alterel.util.CMLogUtils;
import com.ixvatra.security.main.report.StatsReporter;
import com.yh.android.speed.R;

public class ShortCutDialogManager {

    private static ShortCutDialogManager instance;

    /**
     * Lazily creates the one shared instance; the class lock with a second null check stops two
     * racing threads from each building one.
     */
    public static ShortCutDialogManager getInstance() {
        if (instance == null) {
            synchronized (ShortCutDialogManager.class) {
                if (instance == null) {
                    instance = new ShortCutDialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Title and icon of the most recently shown offer; createShortcut reads them, so showDialog
     * must set them before any click arrives.
     */
    private int titleRes;
    private int iconRes;

    public void showDialog(Context ctx, int type) {
        // Types outside 1 to 3 are ignored entirely, with no log, report or stored change.
        if (type > 0 && type <= 3) {
            CMLogUtils.w("ShortCutDialogManager", "showDialog type " + type);
            // Defaults that each case then overrides or keeps; type 3 keeps the default skip text
            // by falling through into default.
            int contentRes = R.string.dbu;
            int skipRes = R.string.dbt;
            titleRes = R.string.dbs;
            iconRes = R.drawable.main_icon;
            useSpecialStyle = false;
            switch (type) {
                case 1:
                    titleRes = R.string.dbs;
                    iconRes = R.drawable.qd;
                    useSpecialStyle = true;
                    skipRes = R.string.dbt;
                    contentRes = R.string.dbu;
                    break;
                case 2:
                    titleRes = R.string.dbh;
                    iconRes = R.drawable.qb;
                    useSpecialStyle = true;
                    skipRes = R.string.dbi;
                    contentRes = R.string.dbj;
                    break;
                case 3:
                    contentRes = R.string.dbp;
                    titleRes = R.string.dbo;
                    iconRes = R.drawable.qc;
                    // falls through
                default:
                    skipRes = R.string.dbt;
                    break;
            }
            // The existence check uses the resolved title because createShortcut later labels the
            // shortcut with the same string.
            String name = ctx.getString(titleRes);
            if (ShortCutHelper.isShortCutExistTab(name, type) || ServiceConfigManager.getInstance().getHomeTabShortCutTypeAlreadyAdd(type)) {
                //已经有快捷方式
                CMLogUtils.w("ShortCutDialogManager", "showDialog type " + type + " short cut added  end  ");
                return;
            }
            // Gates run in this order and the first failing one returns: shortcut already present,
            // already offered today, three offers already made, then for type 2 or type 1 a stored
            // maximum time below 10.
            long tabShortCutTime = ServiceConfigManager.getInstance().getHomeTabShortCutTime();
            boolean isToday = DateUtil.isToday(tabShortCutTime);

            if (isToday) {
                CMLogUtils.w("ShortCutDialogManager", "showDialog type " + type + " same day ");
                return;
            }

            int homeTabShortCutCount = ServiceConfigManager.getInstance().getHomeTabShortCutCount();
            // Example: with a stored count of 2 the offer shows and 3 is saved, so every later
            // call stops here whatever the type.
            if (homeTabShortCutCount >= 3) {
                CMLogUtils.w("ShortCutDialogManager", "showDialog type " + type + " max times " + homeTabShortCutCount);

                return;
            }
            if (2 == type) {
                //游戏
                int gameTime = ServiceConfigManager.getInstance().getHomeTabShortCutGameMaxTime();
                if (gameTime < 10) {
                    CMLogUtils.w("ShortCutDialogManager", "showDialog game time is not good time " + gameTime);
                    return;
                }
            }
            if (1 == type) {
                //视频
                int videoTime = ServiceConfigManager.getInstance().getHomeTabShortCutVideoMaxTime();
                if (videoTime < 10) {
                    CMLogUtils.w("ShortCutDialogManager", "showDialog video time is not good time " + videoTime);
                    return;
                }
            }

            // Type 3 uses the standard title and buttons; the other types use an inflated layout
            // with its own shortcut and skip views.
            if (3 == type) {
                dialog = new MyAlertDialog.Builder(ctx)
                        .setTitle(R.string.acg)
                        .setMessage(contentRes)
                        .setPositiveButton(R.string.dbc, new PositiveListener(ctx, type))
                        .setNegativeButton(com.cmcm.ad.R.string.cancel, new NegativeListener(type))
                        .create();
                dialog.show();
            } else {
                View view = View.inflate(ctx, R.layout.dh, null);
                TextView textView = (TextView) view.findViewById(R.id.j2);
                TextView txtSkip = (TextView) view.findViewById(R.id.vj);
                textView.setText(ctx.getResources().getString(contentRes));
                txtSkip.setText(ctx.getResources().getString(skipRes));
                view.findViewById(R.id.vi).setOnClickListener(new ShortcutClickListener(ctx, type));
                view.findViewById(R.id.sv).setOnClickListener(new SkipClickListener(type));
                // The panel can be cancelled with back but not by a touch outside, and
                // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach what lies behind it.
                dialog = new MyAlertDialog.Builder(ctx, R.style.g6).setCancelable(true)
                        .setCustomNoPadding(true).setView(view).create();
                dialog.setCanceledOnTouchOutside(false);
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // Lifts the panel by 69 dp; with bottom gravity the y offset is measured up from
                // the bottom edge.
                params.y = DimenUtils.dp2px(ctx, 69);
                dialog.getWindow().setAttributes(params);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.show();
                // Gravity is applied after show, once the window is attached.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            StatsReporter.report((byte) type, (byte) 1);
            // Time and count are stored only after a dialog is actually shown, so a call that a
            // gate stops does not use up today's chance or one of the three offers.
            ServiceConfigManager.getInstance().setHomeTabShortCutTime(System.currentTimeMillis());
            ServiceConfigManager.getInstance().setHomeTabShortCutCount(homeTabShortCutCount + 1);
            // A Handler created with no Looper argument binds to the calling thread's Looper, so
            // showDialog must run on a thread that has one, normally the main thread.
            new Handler().postDelayed(new DismissRunnable(type), 8000l);
        }

    }

    MyAlertDialog dialog;
    boolean useSpecialStyle;

    private class DismissRunnable implements Runnable {
        int type;

        public DismissRunnable(int type) {
            this.type = type;
        }

        @Override
        public void run() {
            dismissWithReport(type);
        }
    }

    /**
     * Reports event 4 only when the dialog is still showing, so an offer the user already acted on
     * is not also counted as timed out.
     */
    void dismissWithReport(int type) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            StatsReporter.report((byte) type, (byte) 4);
        }
    }

    private class ShortcutClickListener implements View.OnClickListener {
        private Context ctx;
        private int type = 2;

        public ShortcutClickListener(Context ctx, int type) {
            this.ctx = ctx;
            this.type = type;
        }

        public void onClick(View v) {
            createShortcut(ctx, type);
        }
    }

    /**
     * Builds the shortcut from the title and icon fields of the last showDialog call, not from the
     * type alone, then closes the dialog and reports event 2.
     */
    void createShortcut(Context ctx, int type) {
        ShortCutHelper.createShortcutTab(ctx, ctx.getResources().getString(titleRes), iconRes, type);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        StatsReporter.report((byte) type, (byte) 2);
    }

    private class SkipClickListener implements View.OnClickListener {
        int type;

        public SkipClickListener(int type) {
            this.type = type;
        }

        /**
         * Skip closes the panel if it is still showing and reports event 3; no shortcut is created
         * and the stored count is not rolled back.
         */
        public void onClick(View v) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            StatsReporter.report((byte) type, (byte) 3);
        }
    }

    private class PositiveListener implements DialogInterface.OnClickListener {
        int type;
        private Context mContext;

        public PositiveListener(Context context, int type) {
            this.type = type;
            this.mContext = context;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            createShortcut(mContext, type);
        }
    }

    private class NegativeListener implements DialogInterface.OnClickListener {
        int type;

        public NegativeListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Reports the same event 3 as the panel's skip, so both dialog styles count a refusal
            // alike.
            if (dialog != null) {
                dialog.dismiss();
            }
            StatsReporter.report((byte) type, (byte) 3);
        }
    }

    /** Also lets go of the dialog, and with it the screen it was shown over. */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
