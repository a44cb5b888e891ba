package com.alterel.ui.app;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.ui.app.market.widget.MarketShortCutView;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarketButtonTest {

    @Test
    public void buttonTakesIconAndLabelFromItsAttributesAndDetailsButtonTellsItsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both attributes are resource references. The button must resolve them to the same string
        // and drawable that the app's own resources give.
        MarketButton button = new MarketButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.marketImage, "@drawable/cp")
                .addAttribute(R.attr.marketText, "@string/awf").build());
        assertEquals(activity.getString(R.string.awf),
                ((TextView) button.findViewById(com.umeng.umcrash.R.id.text)).getText().toString());
        assertEquals(R.drawable.cp, shadowOf(((ImageView) button.findViewById(com.cmcm.ad.R.id.image))
                .getDrawable()).getCreatedFromResId());
        // With no attributes, the label falls back to string c0_.
        MarketButton plain = new MarketButton(activity, Robolectric.buildAttributeSet().build());
        assertEquals(activity.getString(R.string.c0_),
                ((TextView) plain.findViewById(com.umeng.umcrash.R.id.text)).getText().toString());

        // A null attribute set must still inflate the details layout with its shortcut view.
        MarketDetailsLayout details = new MarketDetailsLayout(activity, null);
        assertTrue(details.findViewById(R.id.a8m) instanceof MarketShortCutView);
        // A one-element array lets the anonymous listener set a flag that the test can read
        // afterwards.
        final boolean[] told = new boolean[1];
        details.setOnRecommendOperListener(new MarketDetailsLayout.OnRecommendOperListener() {
            @Override
            public void onClick() {
                told[0] = true;
            }
        });
        // A click on a8j must reach the listener set above.
        details.findViewById(R.id.a8j).performClick();
        assertTrue(told[0]);
    }
}
