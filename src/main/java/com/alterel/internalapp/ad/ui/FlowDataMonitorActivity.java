package com.alterel.internalapp.ad.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alterel.hpsharelib.base.activity.GATrackedBaseActivity;
import com.alterel.hpsharelib.base.util.misc.SizeUtil;
import com.yh.android.speed.R;

/**
 * The flow-data page: the mobile data used since the phone started and the current speed,
 * read live while the page is open; tips instead when the phone counts no mobile data.
 */
public class FlowDataMonitorActivity extends GATrackedBaseActivity {

    ViewGroup resultContainer;
    TextView titleText;
    TextView statusText;
    TextView tipTitleText;
    TextView tipContentText;
    View actionLayout;
    View loadingView;
    View progressLayout;
    boolean pollPending;
    /** Bytes used since start, and bytes in the last second. */
    long[] lastResult = new long[2];
    private TextView usedText;
    private FlowDataHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flow_data_monitor);
        resultContainer = (ViewGroup) findViewById(R.id.fd_result);
        titleText = (TextView) findViewById(R.id.fd_title);
        statusText = (TextView) findViewById(R.id.fd_status);
        tipTitleText = (TextView) findViewById(R.id.fd_tip_title);
        tipContentText = (TextView) findViewById(R.id.fd_tip_content);
        actionLayout = findViewById(R.id.fd_action);
        loadingView = findViewById(R.id.fd_loading);
        progressLayout = findViewById(R.id.fd_progress);
        usedText = (TextView) findViewById(R.id.fd_used);
        actionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing also ends the poll thread's loop, which stops once the page is
                // finishing.
                finish();
            }
        });
        handler = new FlowDataHandler(this);
        // Set before message 3 is sent, so it is already true when the handler takes it.
        pollPending = true;
        handler.sendEmptyMessage(3);
    }

    void updateResult(long[] result) {
        // result[0] is the bytes used since start; result[1], the bytes of the last second, shows
        // as the speed.
        usedText.setText(SizeUtil.formatSize2(result[0]));
        statusText.setText(getString(R.string.fd_speed, SizeUtil.formatSize2(result[1])));
    }
}
