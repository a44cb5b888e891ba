package com.ixvatra.security.newmain.resultpage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The rows of the main list under the header: the result cards. No card is built yet, so the
 * list holds none.
 */
public class NewMainListAdapter extends BaseAdapter {

    public NewMainListAdapter(Context context) {
    }

    /** The position of the first card, -1 when there is none. */
    public int getFirstCardPosition() {
        return -1;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
