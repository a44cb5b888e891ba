/*
 * Builds a promotion dialog around an inflated layout whose picture is fetched by URL through the
 * shared Volley image loader. Clicks on the whole view and on the close button go to listener
 * classes that receive this object, which is why the dialog and both callback fields are
 * package-private. show displays the dialog only when it was created with an activity that is not
 * finishing.
 */
package com.alterel.ui.promotion;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alterel.bitmapcache.MyVolley;
import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.cm.plugincluster.alterel.ui.promotion.OnClickListenerForPromotionDialog;
import com.cm.plugincluster.alterel.ui.promotion.OnCloseListenerForPromotionDialog;
import com.yh.android.speed.R;

public class PromotionDialog {

    final MyAlertDialog dialog;
    private final Context context;
    final OnClickListenerForPromotionDialog playClickListener;
    final OnCloseListenerForPromotionDialog closeListener;

    public PromotionDialog(Context context,
            String imageUrl,
            OnClickListenerForPromotionDialog playClickListener,
            OnCloseListenerForPromotionDialog closeListener) {
        this.context = context;
        this.playClickListener = playClickListener;
        this.closeListener = closeListener;
        // Inflated without a parent, then given to the builder with zero padding on all four
        // sides.
        View view = LayoutInflater.from(context).inflate(R.layout.kc, null);
        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(context);
        builder.setView(view, 0, 0, 0, 0);
        builder.enableShowWithSuitableHeight(false);
        view.setOnClickListener(new ViewClickListener(this));
        ImageView icon = (ImageView) view.findViewById(R.id.af6);
        ((ImageView) view.findViewById(R.id.af7)).setOnClickListener(new CloseClickListener(this));
        // The image request starts before the dialog exists; ImageLoadListener receives the result
        // later, together with the icon view to fill.
        MyVolley.getInstance().getImageLoader().get(imageUrl, new ImageLoadListener(this, icon));
        this.dialog = builder.create();
        // A touch outside the dialog cancels it.
        this.dialog.setCanceledOnTouchOutside(true);
    }
    public void show() {
        // If the context is not an activity, or the activity is finishing, show does nothing.
        if(context instanceof Activity && !((Activity)context).isFinishing()) {
            if (this.dialog != null) {
                this.dialog.show();
            }
        }
    }
}
