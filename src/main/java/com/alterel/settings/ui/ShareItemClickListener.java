package com.alterel.settings.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.hpsharelib.share.AboutShareAdapter;
import com.alterel.hpsharelib.share.ShareHelper;

import java.util.List;

/**
 * A tap on an app in the about screen's share grid: sends the share message to that app and
 * closes the grid.
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final CnAboutActivity activity;
    final List<ShareHelper.ShareData> shareList;
    final String message;

    ShareItemClickListener(CnAboutActivity activity, List<ShareHelper.ShareData> shareList,
            AboutShareAdapter adapter, String message) {
        this.activity = activity;
        this.shareList = shareList;
        this.message = message;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes shareList, so the grid has to show the list in the same order.
        ShareHelper.ShareData data = shareList.get(position);
        // The class is named outright, so the message goes to that one app with no chooser.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .setClassName(data.packageName, data.className)
                .putExtra(Intent.EXTRA_TEXT, message);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // the app was removed since the grid was built
        }
        // The grid closes whether or not the start worked.
        if (activity.shareDialog != null) {
            activity.shareDialog.dismiss();
        }
    }
}
