package com.alterel.ui.app;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.plug.PluginScreenActivity;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {
    @Test
    public void showsGameAndOpensUninstaller() {
        Application app = RuntimeEnvironment.getApplication();
        // 50L * 1024 * 1024 is 52,428,800 bytes. That number has no "50" in it, so the content
        // text must show the size scaled down to 50.
        Intent intent = DialogActivity.createIntent(app, "com.example.game", "Tank War", 50L * 1024 * 1024);
        ActivityController<DialogActivity> controller = Robolectric.buildActivity(DialogActivity.class, intent).setup();
        DialogActivity activity = controller.get();

        assertEquals("是否卸载 Tank War？", ((TextView) activity.findViewById(R.id.i6)).getText().toString());
        assertTrue(((TextView) activity.findViewById(com.umeng.umcrash.R.id.content)).getText().toString()
                .contains("50"));
        ((CheckBox) activity.findViewById(com.umeng.umcrash.R.id.checkbox)).setChecked(true);

        // The handler is called directly with a null view, so it must not read its argument.
        activity.onClick_Button2(null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PluginScreenActivity.UnInstaller.class.getName(), started.getComponent().getClassName());
        assertEquals(9, started.getIntExtra("from", 0));
        assertTrue(activity.isFinishing());

        // The flag is checked only after destroy. The test then holds whether the checkbox value
        // is saved on the click or on teardown.
        controller.destroy();
        assertTrue(ServiceConfigManager.getInstanse(app).getNeverShowRecommandGameUninstallDialog());
    }
}
