package com.alterel.screensave.command;

import android.content.Context;

import com.cm.plugincluster.spec.CommanderManager;

/**
 * The commands the host answers for the screensaver plugin; made, it registers them with the
 * command bus. context opens their screens (null: the application's).
 */
public class CommandOwner {
    /** Opens the charging FAQ page. */
    public static final int CMD_SCREENSAVER_FAQ = 1171713;

    Context context;

    public CommandOwner(Context context) {
        this.context = context;
        // Each new instance calls addCommand again with a fresh FaqCommand. The command keeps this
        // owner to reach context.
        CommanderManager.addCommand(CMD_SCREENSAVER_FAQ, new FaqCommand(this));
    }
}
