/*
 * Holds a fixed list of five feedback categories, each with two numeric ids, a title string and a
 * hint string. The second category is the mis-file entry and carries two sub-lists, reasons and
 * file types. Lookups find a category by either id, and the check methods find the first category
 * with a given flag, mark it checked and return it. showOptionDialog builds a four-row
 * single-choice dialog whose selection lives in checkedIndex and is repainted by
 * updateOptionStyles. showTypeDialog fills a FeedBackDialogAdapter with the list chosen by
 * FeedBackType and hands that adapter to its confirm and cancel listeners.
 */
package com.alterel.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.yh.android.speed.R;

import java.util.ArrayList;
import java.util.List;

public class FeedBackData {

    /**
     * Package-visible so the dialog click listeners can call it; stays null until
     * setFeedBackListener runs.
     */
    onFeedBackListener feedBackListener;
    /**
     * buildDataList appends to this same list and returns it, so the constructor's assignment
     * keeps the same object.
     */
    List<FeedBackDataBean> dataList = new ArrayList<FeedBackDataBean>();
    private Context context;
    /**
     * This view and the four option views are assigned only by showOptionDialog;
     * updateOptionStyles dereferences the option views, so it must not run before that dialog is
     * built.
     */
    View dialogView;
    View fourthOptionView;
    View thirdOptionView;
    View secondOptionView;
    View firstOptionView;
    /**
     * Index 0 to 3 of the highlighted option row; it persists between dialogs unless
     * showOptionDialog gets a value other than -1.
     */
    int checkedIndex = 0;
    /**
     * One listener instance is shared by all four option rows and tells them apart by view id.
     */
    private View.OnClickListener optionClickListener = new OptionClickListener(this);
    onFeedBackTypeListener feedBackTypeListener;

    public FeedBackData(Context context) {
        this.context = context;
        // Each call to buildDataList appends five more beans, so it must run only once per
        // instance.
        dataList = buildDataList();
    }

    public void setFeedBackListener(onFeedBackListener feedBackListener) {
        this.feedBackListener = feedBackListener;
    }

    private List<FeedBackDataBean> buildDataList() {
        FeedBackDataBean dataBean1 = new FeedBackDataBean();
        // cnid and internationid are separate id spaces, searched by getByCnid and
        // getByInternationId.
        dataBean1.cnid = 25;
        dataBean1.internationid = 88;
        dataBean1.contentid = R.string.ayb;
        dataBean1.contentHintid = R.string.ayc;

        FeedBackDataBean dataBean2 = new FeedBackDataBean();
        dataBean2.cnid = 36;
        dataBean2.internationid = 83;
        // The only top-level bean with isMisFile set, so checkMisFile always returns this one;
        // none of the five beans sets isGameBoost, isAppLock, isAppMove or isSgameAcc.
        dataBean2.isMisFile = true;
        dataBean2.contentid = R.string.az8;
        dataBean2.listMisFileReason = buildMisFileReasons();
        dataBean2.listMisFileType = buildMisFileTypes();
        dataBean2.contentHintid = R.string.az9;

        FeedBackDataBean dataBean3 = new FeedBackDataBean();
        dataBean3.cnid = 47;
        dataBean3.internationid = 124;
        dataBean3.contentid = R.string.ayd;
        dataBean3.contentHintid = R.string.aye;

        FeedBackDataBean dataBean4 = new FeedBackDataBean();
        dataBean4.cnid = 32;
        dataBean4.internationid = 125;
        dataBean4.contentid = R.string.ay8;
        dataBean4.contentHintid = R.string.ay9;


        FeedBackDataBean dataBean5 = new FeedBackDataBean();
        dataBean5.cnid = 49;
        dataBean5.internationid = 103;
        dataBean5.contentid = R.string.aze;
        dataBean5.contentHintid = R.string.azf;

        dataList.add(dataBean1);
        dataList.add(dataBean2);
        dataList.add(dataBean3);
        dataList.add(dataBean4);
        dataList.add(dataBean5);

        return dataList;
    }

    /**
     * Returns the first bean whose cnid matches, or null when none matches or the list is null.
     */
    public FeedBackDataBean getByCnid(int cnid) {
        if (dataList != null) {
            for (FeedBackDataBean bean : dataList) {
                if (bean.cnid == cnid) {
                    return bean;
                }
            }
        }
        return null;
    }

    public FeedBackDataBean getByInternationId(int internationid) {
        if (dataList != null) {
            for (FeedBackDataBean bean : dataList) {
                if (bean.internationid == internationid) {
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Marks the found bean checked as a side effect; with the beans built here no bean has
     * isGameBoost, so it returns null.
     */
    public FeedBackDataBean checkGameBoost() {
        if (dataList != null) {
            for (FeedBackDataBean bean : dataList) {
                if (bean.isGameBoost) {
                    bean.isChecked = true;
                    return bean;
                }
            }
        }
        return null;
    }

    public FeedBackDataBean checkAppLock() {
        if (dataList != null) {
            for (FeedBackDataBean bean : dataList) {
                if (bean.isAppLock) {
                    bean.isChecked = true;
                    return bean;
                }
            }
        }
        return null;
    }

    public FeedBackDataBean checkAppMove() {
        if (dataList != null) {
            for (FeedBackDataBean bean : dataList) {
                if (bean.isAppMove) {
                    bean.isChecked = true;
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Used by showTypeDialog for both mis-file lists; it also marks the mis-file category checked.
     */
    private FeedBackDataBean checkMisFile() {
        if (dataList != null) {
            for (FeedBackDataBean bean : dataList) {
                if (bean.isMisFile) {
                    bean.isChecked = true;
                    return bean;
                }
            }
        }
        return null;
    }

    public FeedBackDataBean checkSgameAcc() {
        if (dataList != null) {
            for (FeedBackDataBean bean : dataList) {
                if (bean.isSgameAcc) {
                    bean.isChecked = true;
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * Sub-list beans carry only a title and the mis-file flag; they have no ids and are never
     * added to dataList.
     */
    private List<FeedBackDataBean> buildMisFileReasons() {
        List<FeedBackDataBean> list = new ArrayList<FeedBackDataBean>();
        FeedBackDataBean cm = new FeedBackDataBean();
        cm.contentid = R.string.az6;
        cm.isMisFile = true;
        FeedBackDataBean mis = new FeedBackDataBean();
        mis.contentid = R.string.ayz;
        mis.isMisFile = true;
        FeedBackDataBean other = new FeedBackDataBean();
        other.contentid = R.string.az2;
        other.isMisFile = true;
        list.add(cm);
        list.add(mis);
        list.add(other);
        return list;
    }

    private List<FeedBackDataBean> buildMisFileTypes() {
        List<FeedBackDataBean> list = new ArrayList<FeedBackDataBean>();
        FeedBackDataBean dataBean1 = new FeedBackDataBean();
        dataBean1.contentid = R.string.az4;
        dataBean1.isMisFile = true;
        FeedBackDataBean dataBean2 = new FeedBackDataBean();
        dataBean2.contentid = R.string.az1;
        dataBean2.isMisFile = true;
        FeedBackDataBean dataBean3 = new FeedBackDataBean();
        dataBean3.contentid = R.string.ayy;
        dataBean3.isMisFile = true;
        FeedBackDataBean dataBean4 = new FeedBackDataBean();
        dataBean4.contentid = R.string.az7;
        dataBean4.isMisFile = true;
        FeedBackDataBean dataBean5 = new FeedBackDataBean();
        dataBean5.contentid = R.string.az3;
        dataBean5.isMisFile = true;
        list.add(dataBean1);
        list.add(dataBean2);
        list.add(dataBean3);
        list.add(dataBean4);
        list.add(dataBean5);
        return list;
    }

    /**
     * Chooses which list showTypeDialog displays.
     */
    enum FeedBackType {
        NORMAL,     //普通
        GameBoost,   //游戏加速
        MisFileReason,//误判原因
        MisFileType,  //误判类型
    }

    public void setFeedBackTypeListener(onFeedBackTypeListener feedBackTypeListener) {
        this.feedBackTypeListener = feedBackTypeListener;
    }

    public interface onFeedBackTypeListener {
        public void checkType(int index);
    }

    public interface onFeedBackListener {
        public void checkData(FeedBackDataBean bean);
    }

    /**
     * items needs at least four entries, since indices 0 to 3 are read. A dialogIndex of -1 keeps
     * the previous selection; 2, for example, highlights the third row.
     */
    public void showOptionDialog(String[] items, int dialogIndex) {
        if (dialogIndex != -1) {
            checkedIndex = dialogIndex;
        }
        MyAlertDialog.Builder dialog = new MyAlertDialog.Builder(context);
        dialog.setNegativeButton(context.getString(com.cmcm.ad.R.string.btn_cancel),
                null);
        dialogView = LayoutInflater.from(context).inflate(R.layout.dm,null);
        firstOptionView = dialogView.findViewById(R.id.vs);
        firstOptionView.setOnClickListener(optionClickListener);
        TextView firstTitleView = (TextView) firstOptionView.findViewById(R.id.w4);
        firstTitleView.setText(items[0]);
        secondOptionView = dialogView.findViewById(R.id.vt);
        secondOptionView.setOnClickListener(optionClickListener);
        TextView secondTitleView = (TextView) secondOptionView.findViewById(R.id.w4);
        secondTitleView.setText(items[1]);
        thirdOptionView = dialogView.findViewById(R.id.vu);
        thirdOptionView.setOnClickListener(optionClickListener);
        TextView thirdTitleView = (TextView) thirdOptionView.findViewById(R.id.w4);
        thirdTitleView.setText(items[2]);
        fourthOptionView = dialogView.findViewById(R.id.vv);
        fourthOptionView.setOnClickListener(optionClickListener);
        TextView fourthTitleView = (TextView) fourthOptionView.findViewById(R.id.w4);
        fourthTitleView.setText(items[3]);
        // Must come after all four option views are assigned, because it dereferences each of
        // them.
        updateOptionStyles();
        dialog.setPositiveButton(context.getString(com.cmcm.ad.R.string.alert_dialog_ok), new OkClickListener(this));
        dialog.setView(dialogView);
        dialog.show();
    }

    final void updateOptionStyles() {
        // The selected row gets background aai and color g8, and the others get aaj and the dialog
        // title color; with checkedIndex 1 only the second row takes the selected style.
        if (checkedIndex != 0) {
            applyOptionStyle(firstOptionView.findViewById(R.id.w5), R.drawable.aaj, ((TextView)firstOptionView.findViewById(R.id.w4)), com.cmcm.ad.R.color.dialog_title_color);
        } else {
            applyOptionStyle(firstOptionView.findViewById(R.id.w5), R.drawable.aai, ((TextView)firstOptionView.findViewById(R.id.w4)), R.color.g8);
        }

        if (checkedIndex != 1) {
            applyOptionStyle(secondOptionView.findViewById(R.id.w5), R.drawable.aaj, ((TextView)secondOptionView.findViewById(R.id.w4)), com.cmcm.ad.R.color.dialog_title_color);
        } else {
            applyOptionStyle(secondOptionView.findViewById(R.id.w5), R.drawable.aai, ((TextView)secondOptionView.findViewById(R.id.w4)), R.color.g8);
        }

        if (checkedIndex != 2) {
            applyOptionStyle(thirdOptionView.findViewById(R.id.w5), R.drawable.aaj, ((TextView)thirdOptionView.findViewById(R.id.w4)), com.cmcm.ad.R.color.dialog_title_color);
        } else {
            applyOptionStyle(thirdOptionView.findViewById(R.id.w5), R.drawable.aai, ((TextView)thirdOptionView.findViewById(R.id.w4)), R.color.g8);
        }

        if (checkedIndex != 3) {
            applyOptionStyle(fourthOptionView.findViewById(R.id.w5), R.drawable.aaj, ((TextView)fourthOptionView.findViewById(R.id.w4)), com.cmcm.ad.R.color.dialog_title_color);
        } else {
            applyOptionStyle(fourthOptionView.findViewById(R.id.w5), R.drawable.aai, ((TextView)fourthOptionView.findViewById(R.id.w4)), R.color.g8);
        }
    }

    private void applyOptionStyle(View view, int backgroundRes, TextView title, int titleColorRes) {
        view.setBackgroundResource(backgroundRes);
        title.setTextColor(context.getResources().getColor(titleColorRes));
    }

    public void showTypeDialog(FeedBackType type) {
        MyAlertDialog.Builder dialog = new MyAlertDialog.Builder(context);
        FeedBackDialogAdapter adapter = new FeedBackDialogAdapter(context);
        dialog.setNegativeButton(context.getString(com.cmcm.ad.R.string.btn_cancel),
                new CancelClickListener(this, adapter));

        dialog.setPositiveButton(context.getString(com.cmcm.ad.R.string.alert_dialog_ok),
                new ConfirmClickListener(this, adapter));
        View view = LayoutInflater.from(context).inflate(R.layout.dq, null);
        ListView listView = (ListView) view.findViewById(R.id.w2);
        List<FeedBackDataBean> list = null;
        // NORMAL shows the five top-level categories.
        if (type == FeedBackType.NORMAL) {
            list = dataList;
        } else if (type == FeedBackType.GameBoost) {
            // No bean with the flag gives an empty list.
            FeedBackDataBean gameBoost = checkGameBoost();
            list = gameBoost != null ? gameBoost.listGameBoost : null;
        } else if (type == FeedBackType.MisFileReason) {
            // Relies on dataList holding a mis-file bean, which buildDataList supplies; marking it
            // checked means a later NORMAL dialog shows that category selected.
            list = checkMisFile().listMisFileReason;
        } else if (type == FeedBackType.MisFileType) {
            list = checkMisFile().listMisFileType;
        }
        // setItems records the first already-checked row as the adapter's checkedPosition, which
        // applyCheckedPosition restores later.
        adapter.setItems(list);
        listView.setAdapter(adapter);
        dialog.setView(view);
        dialog.show();
    }
}
