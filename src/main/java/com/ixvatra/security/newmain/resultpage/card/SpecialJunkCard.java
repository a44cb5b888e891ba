package com.ixvatra.security.newmain.resultpage.card;

import android.content.Context;
import android.os.Environment;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.ixvatra.security.newmain.headerview.HeaderViewHelper;
import com.ixvatra.security.newmain.resultpage.ResultCard;

import java.io.File;

/**
 * A card of one app's own junk (short video 103, QQ 104, WeChat 107): the card's type is that
 * junk type.
 */
public abstract class SpecialJunkCard extends ResultCard {

    public SpecialJunkCard(Context context, int type) {
        super(context);
        // The type picks the folders in getJunkFolders; a type without a case has no folders and a
        // size of 0.
        cardType = type;
    }

    /** The apps' folders of each junk type on the shared storage. */
    private static String[] getJunkFolders(int junkType) {
        // Paths are relative to the shared storage root.
        switch (junkType) {
            case 103:
                return new String[] {"Android/data/com.ss.android.ugc.aweme/cache",
                        "Android/data/com.smile.gifmaker/cache"};
            case 104:
                return new String[] {"Android/data/com.tencent.mobileqq/cache", "tencent/MobileQQ/diskcache"};
            case 107:
                return new String[] {"Android/data/com.tencent.mm/cache", "tencent/MicroMsg/sns"};
            default:
                return new String[0];
        }
    }

    /** Bytes of junk of this type found now. */
    protected long getJunkSize(int junkType) {
        long size = 0L;
        for (String folder : getJunkFolders(junkType)) {
            // A folder that does not exist adds 0.
            size += sizeOf(new File(Environment.getExternalStorageDirectory(), folder));
        }
        return size;
    }

    private static long sizeOf(File file) {
        // Gives null for a plain file, a missing path or a folder that cannot be read; only a file
        // counts its length.
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0L;
        }
        long size = 0L;
        for (File child : children) {
            // Sizes add up through every level of subfolders.
            size += sizeOf(child);
        }
        return size;
    }

    /** This junk was cleaned (time under {@code lastTimeKey}) less than the cooling time ago. */
    protected boolean isCleanedRecently(String lastTimeKey) {
        long last = ServiceConfigManager.getLongValue(lastTimeKey, 0L);
        // 0 means never cleaned. Cleaned 10000 ms ago with a 60000 ms cooling time gives true.
        return last > 0 && System.currentTimeMillis() - last < HeaderViewHelper.getCoolingDuration();
    }
}
