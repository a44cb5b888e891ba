/*
 * Opens the FAQ page for the "charge" topic in an in-app web screen when invoked. It uses the
 * owner's context if set and otherwise the application context. Arguments are ignored and the
 * result is always null.
 */
package com.alterel.screensave.command;

import android.content.Context;

import com.alterel.hpsharelib.base.UrlParamBuilder;
import com.alterel.hpsharelib.base.util.system.ConflictCommons;
import com.alterel.ui.app.market.activity.MarketAppWebActivity;
import com.cm.plugincluster.spec.CommandInvoker;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

class FaqCommand implements CommandInvoker {
    final CommandOwner owner;

    FaqCommand(CommandOwner owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object... args) {
        Context context;
        if (owner.context == null) {
            context = AppContextHolder.getContext().getApplicationContext();
        } else {
            context = owner.context;
        }
        // If neither source gives a context, nothing is opened.
        if (context != null) {
            String url;
            // The CN build uses the app_cn path. Both builds append the same query from
            // UrlParamBuilder.
            if (ConflictCommons.isCNVersion()) {
                url = "https://faq.example/app_cn/faq.php" + UrlParamBuilder.getFAQParam("charge", true);
            } else {
                url = "https://faq.example/app/faq.php" + UrlParamBuilder.getFAQParam("charge", true);
            }
            String title = context.getString(R.string.faq_title);
            MarketAppWebActivity.start(context, url, title);
        }
        return null;
    }
}
