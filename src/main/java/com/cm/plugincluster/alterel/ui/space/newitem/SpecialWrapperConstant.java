package com.cm.plugincluster.alterel.ui.space.newitem;

import java.util.Collections;
import java.util.List;

/**
 * Apps whose junk the cleaner treats on its own page.
 */
public class SpecialWrapperConstant {
    /**
     * This is an immutable one-element list: add() or set() throws UnsupportedOperationException.
     */
    public static final List<String> SPECIAL_PKGLIST = Collections.singletonList("com.tencent.mm");
}
