package com.alterel.hpsharelib.base.util.system;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.cm.plugincluster.alterel.base.util.system.LanguageCountry;
import com.ixvatra.security.AppContextHolder;

public class LanguageUtils {

    /** The app's language is Chinese. */
    public static boolean isCMCurrentLanguageChinese() {
        // Reads the current configuration's locale each time; nothing is cached.
        LanguageCountry language = ServiceConfigManager.getInstanse(AppContextHolder.getContext())
                .getLanguageSelected(AppContextHolder.getContext());
        // Only the language part is compared, ignoring case; the country plays no part.
        return LanguageCountry.LANGUAGE_OPTION_ZH.equalsIgnoreCase(language.getLanguage());
    }
}
