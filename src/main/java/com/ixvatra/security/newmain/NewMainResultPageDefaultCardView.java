/*
 * A clickable card whose icon, icon background, title, description and button text come from cloud
 * configuration, with bundled resources as fallbacks. The constructor binds views, reads the
 * config, and then fills the card, in that order. bindCard needs the views, and loadCardContent
 * needs the config fields. A configured icon is used only if it is already in the on-disk image
 * cache. Otherwise the default card shows at once and a delayed task is posted. A click opens
 * NewsActivity and sends a click report.
 */
package com.ixvatra.security.newmain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.alterel.onews.business.activity.NewsActivity;
import com.ixvatra.security.main.report.ClickReport;
import com.ixvatra.security.util.ImageFileCache;
import com.yh.android.speed.R;

import java.io.FileInputStream;
import java.io.IOException;

public class NewMainResultPageDefaultCardView extends LinearLayout implements View.OnClickListener {

    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView buttonView;

    private String titleText;
    private String descriptionText;
    private String buttonText;
    private String iconBackgroundColor;
    /**
     * Package-visible; null or empty means no custom icon, and loadCardContent then uses the
     * default card.
     */
    String iconUrl;

    /**
     * Holder that carries one set of card values from buildCard or buildDefaultCard into bindCard.
     */
    private class CardContent {
        private Bitmap icon;
        private String iconBackground;
        private String title;
        private String description;
        private String buttonLabel;

        public Bitmap getIcon() {
            return icon;
        }

        public void setIcon(Bitmap icon) {
            this.icon = icon;
        }

        public String getIconBackground() {
            return iconBackground;
        }

        public void setIconBackground(String iconBackground) {
            this.iconBackground = iconBackground;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getButtonLabel() {
            return buttonLabel;
        }

        public void setButtonLabel(String buttonLabel) {
            this.buttonLabel = buttonLabel;
        }
    }

    public NewMainResultPageDefaultCardView(Context context) {
        this(context, null);
    }

    public NewMainResultPageDefaultCardView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NewMainResultPageDefaultCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindViews(context);
        loadCloudConfig(context);
        loadCardContent(context);
    }

    /**
     * inflate with this as root returns this view, so the click listener covers the whole card.
     */
    private void bindViews(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.gb, this);
        iconView = (ImageView) rootView.findViewById(com.umeng.umcrash.R.id.icon);
        titleView = (TextView) rootView.findViewById(com.umeng.umcrash.R.id.title);
        descriptionView = (TextView) rootView.findViewById(R.id.zg);
        buttonView = (TextView) rootView.findViewById(R.id.qs);
        rootView.setOnClickListener(this);
    }

    /**
     * Every key is read from the same section, and each fallback equals what buildDefaultCard
     * uses; only the icon URL defaults to null.
     */
    private void loadCloudConfig(Context context) {
        iconUrl = CloudConfigDataGetter.getStringValue(
                9,
                "section_main_result_default",
                "key_icon", null);
        titleText = CloudConfigDataGetter.getStringValue(
                9,
                "section_main_result_default",
                "key_title",
                context.getString(R.string.byi));
        iconBackgroundColor = CloudConfigDataGetter.getStringValue(
                9,
                "section_main_result_default",
                "key_icon_background",
                "#2F6BD6");
        descriptionText = CloudConfigDataGetter.getStringValue(
                9,
                "section_main_result_default",
                "key_description",
                context.getString(R.string.byh));
        buttonText = CloudConfigDataGetter.getStringValue(
                9,
                "section_main_result_default",
                "key_button_text",
                context.getString(R.string.byg));
    }

    /**
     * Three outcomes: no URL → default card; URL cached → cloud texts with the cached bitmap; URL
     * not cached → default card now plus a refresh task posted for later.
     */
    void loadCardContent(Context context) {
        if (TextUtils.isEmpty(iconUrl)) {
            bindCard(buildDefaultCard(context));
        } else {
            ImageFileCache imageCache = new ImageFileCache();
            if (ImageFileCache.isCached(iconUrl)) {
                try {
                    String cachePath = ImageFileCache.getCachePath(iconUrl);
                    FileInputStream iconStream = new FileInputStream(cachePath);
                    Bitmap iconBitmap = BitmapFactory.decodeStream(iconStream);
                    iconStream.close();
                    bindCard(buildCard(iconBitmap));
                } catch (IOException e) {
                    bindCard(buildDefaultCard(getContext()));
                    e.printStackTrace();
                }
            } else {
                // 60 * 1000 = 60000 ms. new Handler() binds to the looper of the thread running
                // the constructor.
                new Handler().postDelayed(new DelayedCardRefreshTask(this, imageCache), 60 * 1000); //延迟
                bindCard(buildDefaultCard(getContext()));
            }
        }
    }

    private void bindCard(CardContent content) {
        iconView.setImageBitmap(content.getIcon());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // background value must be a color string such as "#2F6BD6".
        iconView.setBackgroundColor(Color.parseColor(content.getIconBackground()));
        titleView.setText(content.getTitle());
        descriptionView.setText(content.getDescription());
        buttonView.setText(content.getButtonLabel());
    }

    @Override
    public void onClick(View view) {
        Context context = getContext();
        // Only an Activity context can start the screen; otherwise the click does nothing and
        // sends no report.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            Intent intent = new Intent(activity, NewsActivity.class);
            intent.putExtra("source", 2);
            // The "source" extra and the report fields are fixed values passed as they stand.
            activity.startActivityForResult(intent, 0);
            ClickReport cr = new ClickReport();
            cr.setSource(2);
            cr.setCategory(30);
            cr.setItemId(30520);
            cr.report();
        }
    }

    /**
     * Combines the decoded cached icon with the text and color values read from cloud config.
     */
    private CardContent buildCard(Bitmap iconBitmap) {
        CardContent content = new CardContent();
        content.setIcon(iconBitmap);
        content.setIconBackground(iconBackgroundColor);
        content.setTitle(titleText);
        content.setDescription(descriptionText);
        content.setButtonLabel(buttonText);
        return content;
    }

    /**
     * Uses only bundled resources and the fixed color, ignoring any cloud text, so it always
     * renders without network data.
     */
    private CardContent buildDefaultCard(Context context) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a38);
        CardContent content = new CardContent();
        content.setIcon(bitmap);
        content.setIconBackground("#2F6BD6");
        content.setTitle(context.getString(R.string.byi));
        content.setDescription(context.getString(R.string.byh));
        content.setButtonLabel(context.getString(R.string.byg));
        return content;
    }
}
