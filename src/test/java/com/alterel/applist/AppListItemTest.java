package com.alterel.applist;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppListItemTest {

    @Test
    public void rowShowsMovableSizeInsteadOfSizeAndSortsLargestFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), 0);
        AppListItem item = AppListItem.fromPackageInfo(app, pm, info);

        // Four lines: label, version, install date and movable size. The movable size stands where
        // a plain size would be.
        String[] lines = item.getFormatedMessage(app).split("\n");
        assertEquals(4, lines.length);
        assertEquals("手机加速", lines[0]);
        assertEquals("版本：1.0", lines[1]);
        assertTrue(lines[2].startsWith("安装日期："));
        assertTrue(lines[3].startsWith("可移动："));

        List<AppListItem> rows = new ArrayList<AppListItem>();
        // -1 is a size that isn't known. It must sort after every real size.
        for (long size : new long[] {-1, 5, 10}) {
            AppListItem row = new AppListItem();
            row.movableSize = size;
            rows.add(row);
        }
        // The order comes from AppListItem's compareTo, which is largest movable size first: 10,
        // 5, -1.
        Collections.sort(rows);
        assertEquals(Arrays.asList(10L, 5L, -1L),
                Arrays.asList(rows.get(0).movableSize, rows.get(1).movableSize, rows.get(2).movableSize));
    }
}
