package com.alterel.ui.app.provider;

import com.cm.plugincluster.core.proxy.JunkSimilarPicJumpActivityProxy;
import com.cm.plugincluster.spec.CommandInvoker;

/**
 * The host's answer to the command the similar-photo shortcut tile sends: the class of the
 * similar-photo screen.
 */
public class SimilarPicScreenCommand implements CommandInvoker {
    public static final int CMD_SIMILAR_PIC_SCREEN = 2277679;

    @Override
    public Object invoke(Object... args) {
        // Answers the class itself; args are not read.
        return JunkSimilarPicJumpActivityProxy.getActClass();
    }
}
