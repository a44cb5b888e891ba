/*
 * Sends clicks from either of the two submit view ids to the fragment's submitFeedback and ignores
 * every other view.
 */
package com.alterel.feedback;

import android.view.View;

import com.yh.android.speed.R;

class SubmitClickListener implements View.OnClickListener{
    final FeedbackFragment fragment;

    SubmitClickListener(FeedbackFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击提交
            case R.id.w9:
            case R.id.wx:
                this.fragment.submitFeedback();
                break;
        }
    }
}
