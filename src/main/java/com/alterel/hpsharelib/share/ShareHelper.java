package com.alterel.hpsharelib.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.ixvatra.security.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares text (and a picture) through the apps installed on the phone with Intent.ACTION_SEND.
 * The platform codes are the ones the app reports: 1 WhatsApp, 2 WeChat chat, 3 WeChat moments,
 * 6 Twitter, 7 Facebook, 9 Messenger; any other code lets the user choose the app.
 */
public class ShareHelper {

    /**
     * Rows are {code, package, activity class or null}; null matches any activity of the package.
     */
    private static final Object[][] PLATFORMS = {
            {1, "com.whatsapp", null},
            {2, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"},
            {3, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"},
            {6, "com.twitter.android", null},
            {7, "com.facebook.katana", null},
            {9, "com.facebook.orca", null},
    };

    /**
     * Cached lists; null means not read yet or cleared by cleanShareInfo().
     */
    private static List<ShareData> sTextShares;
    private static List<ShareData> sImageShares;

    /** One app that takes a share: its platform code (0 for others), names, label and icon. */
    public static class ShareData {
        public final int platform;
        public final String packageName;
        public final String className;
        public final CharSequence label;
        public final Drawable icon;

        ShareData(int platform, String packageName, String className, CharSequence label, Drawable icon) {
            this.platform = platform;
            this.packageName = packageName;
            this.className = className;
            this.label = label;
            this.icon = icon;
        }
    }

    /** How many apps can take a text share. */
    public static int getShareCount() {
        // The first call fills the text cache.
        return getAllShareData(true).size();
    }

    /** Forgets the app lists, so the next call looks at the installed apps again. */
    public static synchronized void cleanShareInfo() {
        sTextShares = null;
        sImageShares = null;
    }

    /** The apps that take a text share (isText) or a picture share; known platforms first. */
    public static synchronized List<ShareData> getAllShareData(boolean isText) {
        // Callers get the same list object on every call until cleanShareInfo().
        List<ShareData> list = isText ? sTextShares : sImageShares;
        if (list != null) {
            return list;
        }
        Context context = AppContextHolder.getContext();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND).setType(isText ? "text/plain" : "image/*");
        List<ShareData> known = new ArrayList<ShareData>();
        List<ShareData> others = new ArrayList<ShareData>();
        // Loads every label and icon here, which takes time with many apps; the cache keeps this
        // to once.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            String pkg = info.activityInfo.packageName;
            String cls = info.activityInfo.name;
            int platform = findPlatform(pkg, cls);
            ShareData data = new ShareData(platform, pkg, cls, info.loadLabel(pm), info.loadIcon(pm));
            (platform != 0 ? known : others).add(data);
        }
        // Known platforms first, each group in the package manager's order.
        known.addAll(others);
        if (isText) {
            sTextShares = known;
        } else {
            sImageShares = known;
        }
        return known;
    }

    private static int findPlatform(String pkg, String cls) {
        for (Object[] platform : PLATFORMS) {
            // A row with a class matches only that activity; for example the two WeChat activities
            // give 2 and 3, any other WeChat activity gives 0.
            if (platform[1].equals(pkg) && (platform[2] == null || platform[2].equals(cls))) {
                return (Integer) platform[0];
            }
        }
        return 0;
    }

    /**
     * Shares text (with the picture at imgPath when it exists) to the platform's app, or through
     * the system's chooser when that app is missing or the platform is unknown.
     */
    public static void startShare(Activity activity, int platform, String title, String text, String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        File image = TextUtils.isEmpty(imgPath) ? null : new File(imgPath);
        // A path that does not exist or names a folder gives a text-only share.
        if (image != null && image.isFile()) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image));
        } else {
            intent.setType("text/plain");
        }
        // Codes in the table are unique, so at most one row sets the target.
        for (Object[] entry : PLATFORMS) {
            if ((Integer) entry[0] == platform) {
                if (entry[2] != null) {
                    intent.setClassName((String) entry[1], (String) entry[2]);
                } else {
                    intent.setPackage((String) entry[1]);
                }
            }
        }
        // && binds tighter than ||: the chooser opens when no target was set, or when the target
        // has no activity for this intent.
        if (intent.getPackage() == null && intent.getComponent() == null
                || activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            // The target is cleared so the chooser lists every app that takes the share, not only
            // the missing one.
            intent.setPackage(null);
            intent.setComponent(null);
            // A null title leaves the chooser's default heading.
            intent = Intent.createChooser(intent, title);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app on the phone takes a share
        }
    }
}
