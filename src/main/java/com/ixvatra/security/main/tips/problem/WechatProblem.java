package com.ixvatra.security.main.tips.problem;

import android.content.Context;

import com.ixvatra.security.main.tips.problem.base.TipProblem;
import com.yh.android.speed.R;

/**
 * WeChat keeps junk to clean. The WeChat cleaner is a plugin that is not installed here, so no
 * check reports this problem.
 */
public class WechatProblem extends TipProblem {

    @Override
    public CharSequence getText(Context context) {
        // A plain string, not HTML, unlike SecurityProblem's texts.
        return context.getString(R.string.tips_wechat);
    }
}
