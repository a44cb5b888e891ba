package com.pelnefen.widget;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yh.android.speed.R;
import com.yh.android.speed.ScreenShots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics gives the screenshots real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressDialogsTest {

    @Test
    public void numberDialogShowsProgressOfMax() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // STYLE_NUM shows progress as "progress/max". Max 10 and progress 2 give "2/10".
        KPDProgressDialog dialog = new KPDProgressDialog(activity, KPDProgressDialog.STYLE_NUM, true);
        dialog.setMax(10);
        dialog.setProgress(2);
        dialog.setMessage("正在移动应用");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/10", ((TextView) dialog.findViewById(R.id.a1r)).getText().toString());
        // Progress changed after show must refresh the text. Idling lets any posted update run
        // before the read.
        dialog.setProgress(3);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertEquals("3/10", ((TextView) dialog.findViewById(R.id.a1r)).getText().toString());
        assertEquals("正在移动应用", ((TextView) dialog.findViewById(com.cmcm.ad.R.id.message)).getText().toString());
        ScreenShots.save(dialog.getWindow().getDecorView(), "KPDProgressDialog");
    }

    @Test
    public void progressDlgShowsTitleAndZeroPercent() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The title comes from the string resource. A new dialog starts at 0, shown as "0%".
        MyProgressDlg dialog = new MyProgressDlg(activity, R.string.locker_clean);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("0%", ((TextView) dialog.findViewById(R.id.a99)).getText().toString());
        assertEquals(0, ((ProgressBar) dialog.findViewById(R.id.pt)).getProgress());
        assertEquals(activity.getString(R.string.locker_clean), shadowOf(dialog).getTitle().toString());
        ScreenShots.save(dialog.getWindow().getDecorView(), "MyProgressDlg");
    }

    @Test
    public void resultViewShowsIconAndMessages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResultDialogView view = new ResultDialogView(activity);
        View icon = view.findViewById(com.umeng.umcrash.R.id.icon);
        // The icon stays gone until setIcon gives one.
        assertEquals(View.GONE, icon.getVisibility());
        view.setIcon(activity.getDrawable(R.drawable.main_icon));
        // The success message's drawable goes to the left compound slot, index 0 of
        // getCompoundDrawables.
        view.setSuccessUnitMessage("已移动 3 个应用", R.drawable.main_icon);
        view.setFailUnitMessage("1 个应用移动失败");

        assertEquals(View.VISIBLE, icon.getVisibility());
        TextView success = view.findViewById(R.id.afs);
        assertEquals("已移动 3 个应用", success.getText().toString());
        assertTrue(success.getCompoundDrawables()[0] != null);
        assertEquals("1 个应用移动失败", ((TextView) view.findViewById(R.id.afu)).getText().toString());
    }
}
