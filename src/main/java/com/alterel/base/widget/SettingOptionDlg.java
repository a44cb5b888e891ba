package com.alterel.base.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.yh.android.speed.R;

/**
 * A setting's choices as a single-choice list; a tap on one closes the dialog and hands its value
 * (not its row) to the listener.
 */
public class SettingOptionDlg {

    public interface OnFinishListener {
        void onFinish(int value);
    }

    private final Context context;
    private final CharSequence title;
    private final String[] labels;
    private final int[] values;
    private final int checkedValue;
    private final OnFinishListener listener;

    public SettingOptionDlg(Context context, CharSequence title, String[] labels, int[] values,
            int checkedValue, OnFinishListener listener) {
        this.context = context;
        this.title = title;
        this.labels = labels;
        this.values = values;
        this.checkedValue = checkedValue;
        this.listener = listener;
    }

    /**
     * Returns the dialog already shown, so the caller can dismiss it.
     */
    public MyAlertDialog show() {
        ListView list = new ListView(context);
        list.setId(R.id.setting_option_list);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_single_choice, labels));
        // Rows are matched by value, not index. In single-choice mode, each setItemChecked
        // unchecks the others, so the last match wins; with no match, no row is checked.
        for (int i = 0; i < values.length; i++) {
            if (values[i] == checkedValue) {
                list.setItemChecked(i, true);
            }
        }
        final MyAlertDialog dialog = new MyAlertDialog.Builder(context).setTitle(title)
                .setView(list).setNegativeButton(R.string.btn_cancel, null).show();
        // Set after the dialog exists because a tap has to dismiss it.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // labels and values must be in the same order and of the same length, or a tapped
                // row has no value.
                listener.onFinish(values[position]);
            }
        });
        return dialog;
    }
}
