/*
 * Receives submit results for a FeedbackFragment on the handler's thread and handles only message
 * 0. If the fragment is still attached and visible, it hides the loading view and shows a toast.
 * In every case it then clears the fragment's submitting flag.
 */
package com.alterel.feedback;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.yh.android.speed.R;

class FeedbackHandler extends Handler {
    final FeedbackFragment fragment;

    FeedbackHandler(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (!fragment.isDetached() && fragment.isVisible()) {
                    fragment.loadingView.setVisibility(View.GONE);
                    Toast.makeText(fragment.getActivity(),
                            this.fragment.getString(R.string.ayj), Toast.LENGTH_SHORT).show();
                }

                // Runs even when the fragment is hidden, so the submitting flag is not left set.
                FeedbackFragment.setSubmitting(this.fragment, false);
                break;
        }
    }
}
