/*
 * Shows a titleless dialog whose message comes from the public text field, and records in
 * selectStatue which of two clickable views closed it. Each show call sends an ActionReport with
 * action 3 before the dialog appears. Callers set text before calling show and can read
 * selectStatue after the dialog is dismissed.
 */
package com.ixvatra.security.newmain.doubleleven;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.yh.android.speed.R;

public class ReturnOldVersionDialog extends Dialog implements View.OnClickListener{
    public String text ;
    private TextView tv_message;
    public int selectStatue;
    @Override
    public void show() {
        if(tv_message != null){
            tv_message.setText(text);
        }
        // The report is sent on every show call, including repeated shows of the same instance,
        // and always before super.show.
        com.ixvatra.security.main.report.ActionReport actionReport = 
                new com.ixvatra.security.main.report.ActionReport();
        actionReport.setAction((byte)3);
        actionReport.report();
        super.show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vo:
                selectStatue = 2;
                break;
            case R.id.vq:
                selectStatue = 3;
                break;
            // A click from any other view leaves selectStatue at its previous value, but the
            // dialog is still dismissed.
            default:
                break;
        }
        dismiss();
    }

    /**
     * The platform requires requestWindowFeature to run before setContentView, so these two calls
     * cannot be swapped. The message view and both listeners are bound once here, and show relies
     * on tv_message having been found.
     */
    protected ReturnOldVersionDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.return_old_version_dialog);
        tv_message = (TextView) findViewById(R.id.return_old_version_message);
        findViewById(R.id.vo).setOnClickListener(this);
        findViewById(R.id.vq).setOnClickListener(this);
    }
}
