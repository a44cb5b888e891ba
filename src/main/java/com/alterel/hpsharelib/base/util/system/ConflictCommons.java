package com.alterel.hpsharelib.base.util.system;

/**
 * Which edition this build is, and the package of the other edition that cannot run beside it.
 */
public class ConflictCommons {
    /** This build is the Chinese edition. */
    private static final boolean CN_VERSION = true;
    /** Added to this package's name, gives the other edition's package. */
    private static final String PACKAGE_NAME_SUFFIX_REVERT_VERSION = "_cn";

    /**
     * Fixed in the build, so every call in the process gives the same answer.
     */
    public static boolean isCNVersion() {
        return CN_VERSION;
    }

    /**
     * Only a suffix: it is appended to this app's package name, e.g. "x" becomes "x_cn".
     */
    public static String getPackageNameSuffixRevertVersion() {
        return PACKAGE_NAME_SUFFIX_REVERT_VERSION;
    }
}
