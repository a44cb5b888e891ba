package com.alterel.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alterel.hpsharelib.base.util.system.ConflictCommons;
import com.alterel.hpsharelib.ui.widget.BaseFragment;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

/**
 * The feedback form: a category (the mis-file category goes on to its reason and file type), the
 * text, a contact and its kind. Submitting sends them, with what the screen was opened with, to
 * the feedback uploader; FeedbackHandler takes the answer.
 */
public class FeedbackFragment extends BaseFragment implements View.OnClickListener,
        FeedBackData.onFeedBackListener, FeedBackData.onFeedBackTypeListener {
    public static final String EXTRA_APP_FEEDBACK = "extra_app_feedback";
    public static final String EXTRA_APP_NAME = "extra_app_name";
    public static final String EXTRA_APP_SOURCE = "extra_app_source";
    public static final String EXTRA_CONTENT = "extra_content";
    /** Feedback about one app; apart from the screens' from_type values (1..19). */
    public static final int APP_FEEDBACK = 100;

    View loadingView;
    /**
     * Blocks repeated submits until setSubmitting clears it.
     */
    private boolean submitting = false;
    private FeedBackData feedBackData;
    private FeedBackDataBean category;
    private FeedBackDataBean misFileReason;
    private FeedBackDataBean misFileType;
    private int contactType = 0;
    private String[] contactTypes;
    private TextView typeView;
    private TextView contactTypeView;
    private EditText contentEdit;
    private EditText contactEdit;

    public static FeedbackFragment newInstance() {
        return newInstance(0);
    }

    public static FeedbackFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FeedbackFragment newInstance(int type, String content) {
        FeedbackFragment fragment = newInstance(type);
        // getArguments is never null here because newInstance(type) has just set it.
        fragment.getArguments().putString("content", content);
        return fragment;
    }

    public static FeedbackFragment newInstance(int type, String path1, String path2) {
        FeedbackFragment fragment = newInstance(type);
        fragment.getArguments().putString("path1", path1);
        fragment.getArguments().putString("path2", path2);
        return fragment;
    }

    public static FeedbackFragment newInstance(String appName, String source, int type) {
        FeedbackFragment fragment = newInstance(type);
        fragment.getArguments().putString("app_name", appName);
        fragment.getArguments().putString("app_source", source);
        return fragment;
    }

    /**
     * Static so the answer handler can clear the flag.
     */
    static void setSubmitting(FeedbackFragment fragment, boolean submitting) {
        fragment.submitting = submitting;
    }

    /** The tab's title; asked for before the page is attached to its screen. */
    @Override
    public CharSequence getTitle() {
        return AppContextHolder.getContext().getString(R.string.feedback_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.feedback_fragment, container, false);
        feedBackData = new FeedBackData(getActivity());
        feedBackData.setFeedBackListener(this);
        feedBackData.setFeedBackTypeListener(this);
        contactTypes = getResources().getStringArray(R.array.feedback_contact_types);
        typeView = (TextView) root.findViewById(R.id.feedback_type);
        typeView.setOnClickListener(this);
        contentEdit = (EditText) root.findViewById(R.id.feedback_content);
        contactTypeView = (TextView) root.findViewById(R.id.feedback_contact_type);
        // The contact kind starts at the first option.
        contactTypeView.setText(contactTypes[contactType]);
        contactTypeView.setOnClickListener(this);
        contactEdit = (EditText) root.findViewById(R.id.feedback_contact);
        root.findViewById(R.id.w9).setOnClickListener(new SubmitClickListener(this));
        loadingView = root.findViewById(R.id.feedback_loading);
        return root;
    }

    @Override
    public void onClick(View v) {
        if (v == typeView) {
            feedBackData.showTypeDialog(FeedBackData.FeedBackType.NORMAL);
        } else if (v == contactTypeView) {
            feedBackData.showOptionDialog(contactTypes, contactType);
        }
    }

    /** A category, or an entry of the mis-file category's reason or file-type list. */
    @Override
    public void checkData(FeedBackDataBean bean) {
        // A bean is matched against the current category's sub-lists before being taken as a new
        // category. A mis-file category must carry both lists.
        if (category != null && category.isMisFile && category.listMisFileReason.contains(bean)) {
            misFileReason = bean;
            // Choosing a reason leads on to asking for the file type.
            feedBackData.showTypeDialog(FeedBackData.FeedBackType.MisFileType);
        } else if (category != null && category.isMisFile && category.listMisFileType.contains(bean)) {
            misFileType = bean;
        } else {
            // A new category drops the earlier reason and file type.
            category = bean;
            misFileReason = null;
            misFileType = null;
            contentEdit.setHint(bean.contentHintid);
            if (bean.isMisFile) {
                feedBackData.showTypeDialog(FeedBackData.FeedBackType.MisFileReason);
            }
        }
        // category is non-null here, since every branch either had it or has just set it. The
        // parts are joined as "A / B / C".
        StringBuilder text = new StringBuilder(getString(category.contentid));
        if (misFileReason != null) {
            text.append(" / ").append(getString(misFileReason.contentid));
        }
        if (misFileType != null) {
            text.append(" / ").append(getString(misFileType.contentid));
        }
        typeView.setText(text);
    }

    /** The kind of contact chosen in the four-option dialog. */
    @Override
    public void checkType(int index) {
        // index must be within contactTypes.
        contactType = index;
        contactTypeView.setText(contactTypes[index]);
    }

    void submitFeedback() {
        if (submitting) {
            return;
        }
        // Trimmed, so text of only spaces counts as empty.
        String text = contentEdit.getText().toString().trim();
        if (category == null) {
            Toast.makeText(getActivity(), R.string.feedback_choose_type, Toast.LENGTH_SHORT).show();
            return;
        }
        if (text.length() == 0) {
            // The category's hint is shown as the reminder.
            Toast.makeText(getActivity(), category.contentHintid, Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before uploading so a second tap returns early. Only setSubmitting clears it.
        submitting = true;
        loadingView.setVisibility(View.VISIBLE);

        // A copy of the arguments, so the report carries type, content, paths, app name and source
        // while the arguments stay unchanged.
        Bundle report = new Bundle(getArguments());
        // The category id depends on which build is running.
        report.putInt("category", ConflictCommons.isCNVersion() ? category.cnid : category.internationid);
        if (misFileReason != null) {
            report.putString("misfile_reason", getString(misFileReason.contentid));
        }
        if (misFileType != null) {
            report.putString("misfile_type", getString(misFileType.contentid));
        }
        report.putString("text", text);
        report.putString("contact", contactEdit.getText().toString().trim());
        report.putString("contact_type", contactTypes[contactType]);
        FeedbackUploader.upload(report, new FeedbackHandler(this));
    }
}
