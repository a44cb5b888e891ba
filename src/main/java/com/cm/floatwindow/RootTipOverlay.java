package com.cm.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.hpsharelib.cloudconfig.CloudCfgDataWrapper;
import com.alterel.hpsharelib.compat.CompatUtils;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

/**
 * Floating bottom tip asking the user to grant root. Its title and content text can come from
 * cloud config keyed by source and language.
 */
public class RootTipOverlay {
	/**
	 * This field is global and mutable. Its value picks which cloud keys and default strings are
	 * used; any value other than the two named ones uses the auto-install set.
	 */
	public static String sourceType = "FromType";
	private WindowManager windowManager = null;
    private Context context = null;
    private View view = null;
    private LayoutInflater layoutInflater = null;
    private WindowManager.LayoutParams layoutParams = null;
    private boolean added = false;

    private int titleIndex = 0;
    private int contentIndex = 0;

    private class TipConfig{
        String text;
        int index;
    }

	public RootTipOverlay() {
		context = AppContextHolder.getContext();
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		layoutInflater = LayoutInflater.from(context);
	}

    private WindowManager.LayoutParams createLayoutParams(Context context) {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.format = PixelFormat.RGBA_8888;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
	    // TYPE_TOAST replaces the system-alert type on Android M.
	    params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
	    if (CompatUtils.isAndroidM()) {
	        params.type = WindowManager.LayoutParams.TYPE_TOAST; // for Android M
        }
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
	    params.packageName = context.getApplicationContext().getPackageName();

		return params;
	}

	public int getContentIndex(){
        return this.contentIndex;
    }

    public int getTitleIndex(){
        return this.titleIndex;
    }

	/**
	 * Only builds the view and layout params; addViewWithTimeout() attaches them. Does nothing
	 * while an earlier view or params still exist.
	 */
	public void show() {
		if (this.view != null || this.layoutParams != null)
			return;
		if (context == null)
			return;

		view = layoutInflater.inflate(R.layout.l_, null);
		if (view != null) {
			layoutParams = createLayoutParams(context);
			String content = getCloudContent();
			if (TextUtils.isEmpty(content)) {
				// With no cloud content, the default title string becomes the content. It has no
				// "_" prefix, so pickContentText falls back to R.string.cs8.
				content =  getDefaultTitle();
			}
			TextView titleView = (TextView) view.findViewById(R.id.ah2);
            TipConfig titleConfig = pickTitleConfig();
            if (titleConfig != null) {
                titleView.setText(titleConfig.text);
                titleIndex = titleConfig.index;
            } else {
                titleView.setText(AppContextHolder.getContext().getString(R.string.cs8));
            }

			TextView contentView = (TextView) view.findViewById(R.id.ah3);

			// volDay is not read by pickContentText.
			contentView.setText(pickContentText(content, Integer.valueOf(2)));
			Button skip = (Button) view.findViewById(R.id.ah5);
			skip.setOnClickListener(new RootTipSkipClickListener(this));
			layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			// Bottom offset scaled from 50 px on a 1920 px height; for example, 960 px high gives
			// 25 px.
			layoutParams.y = DimenUtils.getScreenHeight(context) * 50 / 1920;
		}
	}

	/**
	 * Adds the view once. A dismissDelay of -1 means it stays until dismiss() is called. The
	 * Handler binds to the calling thread's looper.
	 */
	public boolean addViewWithTimeout(long dismissDelay) {
		boolean r = false;
		if (this.added == false && this.view != null && this.layoutParams != null) {
			windowManager.addView(this.view, this.layoutParams);
			this.added = true;
			// Returns false if the view is already added or show() has not built one.
			if (-1 != dismissDelay) {
				new Handler().postDelayed(new RootTipDismissRunnable(this), dismissDelay);
			}
			r = true;
		}
		return r;
	}

	/**
	 * Clears view and params so show() can build a new view afterwards.
	 */
	public void dismiss() {
		if (this.added) {
			if (this.view != null) {
				windowManager.removeView(this.view);
			}
			this.view = null;
			this.layoutParams = null;
			this.added = false;
		}
	}
	/**
	 * Picks one random "index_text" entry, for example "3_Grant root" gives index 3 and text
	 * "Grant root". Returns null on an empty value, a bad prefix or empty text.
	 */
	private TipConfig pickTitleConfig(){
        TipConfig config = new TipConfig();
        TipConfig result = null;
        try {
            Context app = AppContextHolder.getContext();
            String countryCode = "_"
                    +  ServiceConfigManager.getInstanse(app).getLanguageSelected(app).getLanguageWithCountry();

            // entries are "index_text", separated by "|||"
            String content = "";
            if(sourceType.equals("MainActivity")){
                content = CloudCfgDataWrapper.getCloudCfgStringValue("AuthView_textShow", "rootGuideTitle"+countryCode, "");
            }else if(sourceType.equals("AutoRunActivity")){
                content = CloudCfgDataWrapper.getCloudCfgStringValue("AuthView_textShow", "rootGuideTitleAutoRun"+countryCode, "");
            }else {
                content = CloudCfgDataWrapper.getCloudCfgStringValue("AuthView_textShow", "rootGuideTitleAutoInstall"+countryCode, "");
            }
            if (!TextUtils.isEmpty(content) ) {
                String[] contents = content.split("\\|\\|\\|");
                if(contents != null){
                    int count = contents.length;
                    // Math.random() is below 1, so i stays in 0..count-1.
                    int i = (int)(Math.random()*count);
                    String text = contents[i];
                    int index;
                    index = text.indexOf("_");
                    // An entry without "_" makes indexOf return -1, so substring throws, which the
                    // catch below handles.
                    config.index = Integer.parseInt(text.substring(0,index));
                    text = text.substring(index + 1);
                    if (!TextUtils.isEmpty(text)) {
                        config.text = text;
                        result = config;
                    }
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Same "index_text" format as the title. Sets contentIndex as a side effect and falls back to
     * R.string.cs8 on any failure. A failed parse leaves contentIndex at its previous value.
     */
    private String pickContentText(String content, Integer volDay){
        String result = "";
        try{
            if (TextUtils.isEmpty(content) ) {
                result =  AppContextHolder.getContext().getString(R.string.cs8);
            } else {
                String[] contents = content.split("\\|\\|\\|");
                int index;
                if(contents == null){
                    result =  AppContextHolder.getContext().getString(R.string.cs8);
                }else{
                    int count = contents.length;
                    int i = (int) (Math.random() * count);
                    String text = contents[i];
                    index = text.indexOf("_");
                    this.contentIndex = Integer.parseInt(text.substring(0, index));
                    text = text.substring(index + 1);
                    if(!TextUtils.isEmpty(text)){
                        result = text;
                    }else{
                        result =  AppContextHolder.getContext().getString(R.string.cs8);
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            result =  AppContextHolder.getContext().getString(R.string.cs8);
        }
        return result;

    }

    private String getDefaultTitle(){
        if (sourceType.equals("MainActivity")) {
            return AppContextHolder.getContext().getString(R.string.csh);
        } else if (sourceType.equals("AutoRunActivity")) {
            return AppContextHolder.getContext().getString(R.string.csg);
        } else {
            return AppContextHolder.getContext().getString(R.string.csi);
        }
    }

    private String getCloudContent(){
        String result = null;
        Context app = AppContextHolder.getContext();
        String countryCode = "_" + ServiceConfigManager.getInstanse(app).getLanguageSelected(app).getLanguageWithCountry();

        if(sourceType.equals("MainActivity")){
            result = CloudCfgDataWrapper.getCloudCfgStringValue("AuthView_textShow", "rootGuideContent"+countryCode, "");
        }else if(sourceType.equals("AutoRunActivity")){
            result = CloudCfgDataWrapper.getCloudCfgStringValue("AuthView_textShow", "rootGuideContentAutoRun"+countryCode, "");
        }else {
            result = CloudCfgDataWrapper.getCloudCfgStringValue("AuthView_textShow", "rootGuideContentAutoInstall"+countryCode, "");
        }

        return result;
    }
}
