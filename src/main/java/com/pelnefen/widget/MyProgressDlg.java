/*
 * Progress dialog that inflates its own layout in onCreate, starting at progress 0 with a 0% label
 * and a title taken from the resource id given to the constructor.
 */
package com.pelnefen.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.yh.android.speed.R;

public class MyProgressDlg extends MyAlertDialog {

    private ProgressBar progressBar;
    private TextView detailView;

    private TextView summaryView;
    private TextView percentView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.hw, null);
        progressBar = (ProgressBar) view.findViewById(R.id.pt);
        summaryView = (TextView) view.findViewById(R.id.a98);
        percentView = (TextView) view.findViewById(R.id.a99);
        detailView = (TextView) view
                .findViewById(R.id.a9_);
        progressBar.setProgress(0);
        percentView.setText("0%");
        // The title string is resolved only when the dialog is created, from the id stored by the
        // constructor, and the view is set before the superclass onCreate runs.
        super.setTitle(context.getString(titleResId));
        setView(view);
        super.onCreate(savedInstanceState);
    }
    private int titleResId;

    protected MyProgressDlg(Context context, int titleResId) {
        super(context);
        this.titleResId = titleResId;
    }

}
