package com.alterel.feedback;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    private FeedBackActivity activity;

    private FeedbackFragment open(int fromType) {
        activity = Robolectric.buildActivity(FeedBackActivity.class,
                FeedBackActivity.createIntentWithType(RuntimeEnvironment.getApplication(), fromType)).setup().get();
        idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.gm);
        // The feedback page is page 0 of the pager.
        return (FeedbackFragment) ((FeedBackActivity.FeedbackPagerAdapter) pager.getAdapter()).getItem(0);
    }

    private static void idle() {
        // Runs posted work, so dialogs, views and toasts update before checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MyAlertDialog dialog() {
        // Read again at each step, because each pick can open a new dialog.
        return (MyAlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps row `row` of the open category dialog's list, then its OK or Cancel button. */
    private static void pick(int row, int button) {
        ListView list = (ListView) dialog().findViewById(R.id.w2);
        // getChildAt only reaches laid-out rows, so row must be within the visible list.
        list.getChildAt(row).performClick();
        dialog().getButton(button).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFeedbackPageInPager() {
        FeedbackFragment fragment = open(8);
        // Opened from type 8, the header shows the azy title.
        assertEquals(activity.getString(R.string.azy), text(activity.getWindow().getDecorView(), R.id.vy));
        assertTrue(fragment.isVisible());
        assertTrue(fragment.getView().findViewById(R.id.w9).isShown());
        // The loading view is hidden once the page shows.
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
    }

    @Test
    public void categoryDialogAppliesOrRestoresChoiceAndContactDialogSetsType() {
        FeedbackFragment fragment = open(0);
        View chooser = fragment.getView().findViewById(R.id.feedback_type);
        chooser.performClick();
        idle();
        // The category dialog lists five categories.
        assertEquals(5, ((ListView) dialog().findViewById(R.id.w2)).getCount());
        // Cancel leaves the label at its prompt.
        pick(0, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.feedback_choose_type), text(fragment.getView(), R.id.feedback_type));

        chooser.performClick();
        idle();
        // A cancelled pick is not kept checked when the dialog reopens.
        assertFalse(((FeedBackDataBean) ((ListView) dialog().findViewById(R.id.w2)).getItemAtPosition(0)).isChecked);
        pick(0, DialogInterface.BUTTON_POSITIVE);
        // OK puts the chosen category's name on the label.
        assertEquals(activity.getString(R.string.ayb), text(fragment.getView(), R.id.feedback_type));

        // The mis-file category goes on to its reason list, then its file-type list.
        chooser.performClick();
        idle();
        pick(1, DialogInterface.BUTTON_POSITIVE);
        // The reason list has three rows.
        assertEquals(3, ((ListView) dialog().findViewById(R.id.w2)).getCount());
        pick(1, DialogInterface.BUTTON_POSITIVE);
        pick(0, DialogInterface.BUTTON_POSITIVE);
        // The label joins the three picks with " / ".
        assertEquals(activity.getString(R.string.az8) + " / " + activity.getString(R.string.ayz)
                + " / " + activity.getString(R.string.az4), text(fragment.getView(), R.id.feedback_type));

        fragment.getView().findViewById(R.id.feedback_contact_type).performClick();
        idle();
        // Picks the vu contact option and confirms it, which sets the contact label.
        dialog().findViewById(R.id.vu).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("邮箱", text(fragment.getView(), R.id.feedback_contact_type));

        // No category is a game-boost one, so that dialog opens with an empty list.
        new FeedBackData(activity).showTypeDialog(FeedBackData.FeedBackType.GameBoost);
        idle();
        assertEquals(0, ((ListView) dialog().findViewById(R.id.w2)).getCount());
    }

    @Test
    public void submitShowsLoadingThenThanksAndCanSubmitAgain() {
        FeedbackFragment fragment = open(0);
        fragment.getView().findViewById(R.id.feedback_type).performClick();
        idle();
        pick(2, DialogInterface.BUTTON_POSITIVE);
        ((EditText) fragment.getView().findViewById(R.id.feedback_content)).setText("加速后仍然很卡");

        fragment.getView().findViewById(R.id.w9).performClick();
        // Loading shows at once, before the posted submit work runs.
        assertEquals(View.VISIBLE, fragment.loadingView.getVisibility());
        idle();
        // When the work is done, loading hides and the thanks toast shows.
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
        assertEquals(activity.getString(R.string.ayj), ShadowToast.getTextOfLatestToast());

        // A second submit is accepted too, giving a second toast.
        fragment.getView().findViewById(R.id.w9).performClick();
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void submitRefusesEmptyCategoryOrText() {
        FeedbackFragment fragment = open(0);
        fragment.getView().findViewById(R.id.w9).performClick();
        // With no category, the prompt toast shows before the text is checked.
        assertEquals(activity.getString(R.string.feedback_choose_type), ShadowToast.getTextOfLatestToast());

        fragment.getView().findViewById(R.id.feedback_type).performClick();
        idle();
        pick(0, DialogInterface.BUTTON_POSITIVE);
        ((EditText) fragment.getView().findViewById(R.id.feedback_content)).setText("   ");
        fragment.getView().findViewById(R.id.w9).performClick();
        idle();
        assertEquals(activity.getString(R.string.ayc), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
    }
}
