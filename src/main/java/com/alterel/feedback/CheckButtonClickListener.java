package com.alterel.feedback;

import android.view.View;

/**
 * One per row, holding the position of the row it was bound to.
 */
class CheckButtonClickListener implements View.OnClickListener {
    final FeedBackDialogAdapter adapter;
    final int position;

    CheckButtonClickListener(FeedBackDialogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.setCheckedItem(position);
        // Every row is refreshed so the previously checked row loses its mark.
        adapter.notifyDataSetChanged();
    }
}
