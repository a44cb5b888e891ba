/*
 * Turns a tap on one of the four option rows into FeedBackData.checkedIndex 0 to 3 and repaints
 * the rows.
 */
package com.alterel.feedback;

import android.view.View;

import com.yh.android.speed.R;

class OptionClickListener implements View.OnClickListener{
    final FeedBackData owner;

    OptionClickListener(FeedBackData owner){
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        // The last repaint is the one that shows the new index; an unknown view id leaves the
        // index unchanged.
        owner.updateOptionStyles();
        switch (view.getId()){
            case R.id.vs :
                owner.checkedIndex = 0;
                break;
            case R.id.vt :
                owner.checkedIndex = 1;
                break;
            case R.id.vu :
                owner.checkedIndex = 2;
                break;
            case R.id.vv :
                owner.checkedIndex = 3;
                break;

        }
        owner.updateOptionStyles();
    }
}
