/*
 * Base for guide dialogs shown over an Activity. A caller first asks tryShow, which stores the
 * activity and defers to the subclass's canShow. It then calls show, which returns early for a
 * finishing activity or a dialog already on screen and otherwise hands over to doShow. Subclasses
 * build their popup through showCommonDialog, which fills a shared layout; its close and confirm
 * views dismiss the dialog and then notify a DialogCallback.
 */
package com.ixvatra.security.newmain.shortcut.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.yh.android.speed.R;

public abstract class BaseGuideDialog implements GuideDialogHost {
    protected MyAlertDialog dialog;
    /**
     * Set by tryShow or show; showCommonDialog and subclasses read it, so one of those two must
     * run first.
     */
    Activity activity;

    @Override
    public boolean tryShow(Activity activity) {
        if (activity == null)
            return false;
        this.activity = activity;
        return canShow();
    }

    @Override
    public void show(Activity activity) {
        // Returns silently when the activity is finishing or this instance's dialog is already
        // visible, so repeated calls do not stack dialogs.
        if (activity == null || activity.isFinishing() || (dialog != null && dialog.isShowing()))
            return;
        this.activity = activity;
        doShow();
    }

    @SuppressLint("InlinedApi")
    protected void showCommonDialog(String title, String message, int alertTopBg, final DialogCallback callback) {
        // The message is parsed as HTML, so markup inside it is rendered rather than shown as
        // text.
        View view = activity.getLayoutInflater().inflate(R.layout.ev, null);
        FrameLayout topBg = (FrameLayout) view.findViewById(R.id.a08);
        topBg.setBackgroundResource(alertTopBg);
        TextView txtViewTitle = (TextView) view.findViewById(com.umeng.umcrash.R.id.title);
        txtViewTitle.setText(title);

        TextView txtViewMessage = (TextView) view.findViewById(com.cmcm.ad.R.id.message);
        // From Android N the overload that takes a flag is used; legacy mode gives the same
        // paragraph handling as the one-argument form on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtViewMessage.setText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            txtViewMessage.setText(Html.fromHtml(message));
        }
        ImageView btnImgCancel = (ImageView) view.findViewById(R.id.a09);
        btnImgCancel.setOnClickListener(new CloseListener(callback));
        view.findViewById(R.id.qs).setOnClickListener(new ConfirmListener(callback));

        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(activity);
        builder.setView(view, 0, 0, 0, 0);
        builder.enableShowWithSuitableHeight(false);
        builder.setCancelable(true);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        // When the activity is finishing, the dialog is still built and stored in the field but is
        // not shown.
        if (!activity.isFinishing())
            dialog.show();
    }

    protected abstract boolean canShow();

    protected abstract void doShow();

    public interface DialogCallback {
        public void onConfirm();

        public void onCancel();
    }

    private class CloseListener implements View.OnClickListener {
        private final DialogCallback callback;

        CloseListener(DialogCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            // Dismisses first and then runs onCancel; with a null callback the click only closes
            // the dialog.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    private class ConfirmListener implements View.OnClickListener {
        private final DialogCallback callback;

        ConfirmListener(DialogCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            // Confirm follows the same order, dismissing and then running onConfirm.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (callback != null) {
                callback.onConfirm();
            }
        }
    }
}
