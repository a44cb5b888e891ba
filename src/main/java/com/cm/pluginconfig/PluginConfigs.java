package com.cm.pluginconfig;

import com.cm.plugincluster.pluginmgr.data.PluginConfig;
import com.cm.plugincluster.spec.CommanderManager;

/**
 * Static table of plugin configs, linking plugin id, command code, package name and config.
 */
public class PluginConfigs {
	private static final PluginConfig screensaverConfig = new PluginConfig(true, 2, "UniformPlugin", "com.cm.plugin.screensaver", "plugin_uniform.so", "asset_v_screensaver",
			"com.cm.plugin.screensaver.main.ScreenSaverApplication", "init", "com.drarivik.screensavernew.ScreenSaver2Activity", "10010200000000", "10010220120266",
			"e33c1101cb029af0b34542d613c201b5", new String[]{"service_process", "main_process", "worker_process", "channel_process"});
	private static final PluginConfig newsConfig = new PluginConfig(true, 5, "NewsPlugin", "com.cm.plugin.news", "plugin_news.so", "asset_v_news",
			"com.cm.content.ContentSaverApplication", "init", "com.cm.content.gags.VideoDetailActivity", "10010500000000", "10010520120266",
			"aabc8d324153dad06d938dacf9ca93eb", new String[]{"service_process", "main_process", "worker_process"});
	private static final PluginConfig lostStarsConfig = new PluginConfig(true, 8, "LostStarsPlugin", "com.cm.plugin.loststars", "plugin_loststars.so", "asset_v_loststars",
			"com.cm.plugin.loststars.LostStarsApplication", "onInit", "com.cm.plugin.loststars.LostStarsMainActivity", "10010800000000", "10010820120266",
			"ab8b11e71e631a2e6a90b5a240dcd962", new String[]{"service_process", "main_process", "worker_process"});
	private static final PluginConfig internalConfig = new PluginConfig(true, 10, "InternalPlugin", "com.cm.plugin.internal", "plugin_internal.so", "asset_v_internal",
			"com.cm.plugin.internal.InternalApplication", "init", "com.alterel.meplugin.setting.ui.SettingsActivity", "10011000000000", "10011020120266",
			"217e97160a667e130e3064ed9d88a8db", new String[]{"service_process", "main_process", "worker_process"});
	private static final PluginConfig coreConfig = new PluginConfig(true, 9, "CorePlugin", "com.cm.plugin.core", "plugin_core.so", "asset_v_core",
			"com.cm.plugin.core.CoreApplication", "init", "", "10010900000000", "10010920120266",
			"e71bb8dde546e21800e4c64a944d83d8", new String[]{"service_process", "main_process", "worker_process"});
	private static final PluginConfig mainConfig = new PluginConfig(false, 15, "MainPlugin", "com.cm.plugin.main", "plugin_main.so", "asset_v_main",
			"com.cm.plugin.main.MainApplication", "init", "", "10011500000000", "10011520120200",
			"null", new String[]{"service_process", "main_process", "worker_process"});
	private static final PluginConfig lockerConfig = new PluginConfig(true, 11, "PelviNexModule", "com.cm.plugin.locker", "plugin_locker.so", "asset_v_locker",
			"com.pelvinex.sdk.application.LockerApplication", "onInit", "com.pelvinex.core.settings.KMessageNotifySettingActivity", "10011100000000", "10011120120266",
			"bdc98c20ee7919b2bd8f53da503c2cc9", new String[]{"service_process", "main_process", "worker_process"});
	private static final PluginConfig boostPlusConfig = new PluginConfig(true, 16, "BoostPlusPlugin", "com.cm.plugin.boostplus", "plugin_boostplus.so", "asset_v_boostplus",
			"com.cm.plugin.boostplus.BoostPlusApplication", "init", "", "10011600000000", "10011620072482",
			"f3bca71a80e6b51af5a88f435da0ac1d", new String[]{"service_process", "main_process", "worker_process"});
	private static final PluginConfig junkPlusConfig = new PluginConfig(true, 17, "JunkPlusPlugin", "com.cm.plugin.junkplus", "plugin_junkplus.so", "asset_v_junkplus",
			"com.cm.plugin.junkplus.JunkPlusApplication", "init", "", "10011700000000", "10011720120266",
			"6234ad74633d1789ba43337a5deb1935", new String[]{"service_process", "main_process", "worker_process"});
    private static final PluginConfig libConfig = new PluginConfig(true, 19, "LibPlugin", "com.cm.plugin.lib", "plugin_lib.so", "asset_v_lib",
            "com.cm.plugin.lib.LibApplication", "init", "com.cm.plugin.lib.LibComponentActivity",
			"10011900000000", "10011920120266", "d1b0ea7e30da7defaab34220e2f97d39",
			new String[]{"service_process", "main_process", "worker_process"});
    private static final PluginConfig thirdPartyConfig = new PluginConfig(true, 20, "ThirdPartyPlugin", "com.cm.plugin.thirdparty", "plugin_thirdparty.so", "asset_v_thirdparty",
            "com.cm.plugin.thirdparty.ThirdPartyApplication", "init", "", "10012000000000", "10012020120266",
			"d34e621aa12969b30fa84cb027927892", new String[]{"service_process", "main_process", "worker_process"});
	/**
	 * Order matters: getBuiltInPluginId scans from the end, so the last built-in entry here wins.
	 * Ids 15 and 16 are left out.
	 */
	public static final int[] pluginIds = new int[]{9, 17, 2, 5, 8, 10, 11, 19, 20}; // note: main and boostplus are excluded which are also pluginId

	private static int builtInPluginId = -1;
	/**
	 * Same array object as pluginIds, not a copy, so writing to either changes both.
	 */
	public static final int[] pluginIdOrder = pluginIds;

	/**
	 * Has twelve entries and does not line up one-to-one with pluginIds.
	 */
	public static final String[] bundleInfoFiles = new String[]{"screensaver-bundle-info.json", "ironman-bundle-info.json",
			"news-bundle-info.json", "ttg-bundle-info.json", "loststars-bundle-info.json",
			"me-bundle-info.json", "locker-bundle-info.json",
			"core-bundle-info.json", "main-bundle-info.json", "junkplus-bundle-info.json",
			"lib-bundle-info.json", "thirdparty-bundle-info.json"};

	/**
	 * The result is cached after the first scan. With the current table the scan returns 20,
	 * because thirdPartyConfig is built-in. If no scanned entry were built-in, the result stays -1
	 * and the scan runs again on every call.
	 */
	public static int getBuiltInPluginId() {
		if (builtInPluginId == -1) {
			for (int i = pluginIds.length - 1; i >= 0; i--) {
				// Every id in pluginIds must map to a config; otherwise config is null and the
				// next line throws.
				PluginConfig config = getConfigById(pluginIds[i]);
				if (config.isBuiltIn()) { // last built-in entry of pluginIds
					builtInPluginId = config.getPluginId();
					break;
				}
			}
			return builtInPluginId;
		}
		return builtInPluginId;
	}

	/**
	 * Returns "" if the command throws or its result is not a String. A null result is returned as
	 * null.
	 */
	public static String invokeCommand(int id) {
		String value = "";
		try {
			value = (String) CommanderManager.invokeCommandProblematic(getPluginCode(id));
		} catch (Throwable ignore) {}
		return value;
	}

	/**
	 * Returns null for ids that have no package here, such as 16, which has a config but no
	 * package mapping.
	 */
	public static PluginConfig getConfigById(int id) {
		String pkg = getPluginPackage(id);
		return getConfigByPackage(pkg);
	}

	/** Command code of the given plugin for the commander manager, 0 if unknown
	 * @param id
	 * @return
	 */
	public static int getPluginCode(int id) {
		// Id 16 has no code and falls through to 0.
		int code = 0;
		switch (id) {
			case 2:
				code = 1171463;
				break;
			case 5:
				code = 1294342;
				break;
			case 8:
				code = 1597442;
				break;
			case 9:
				code = 2277377;
				break;
			case 10:
				code = 1671170;
				break;
			case 11:
				code = 2236422;
				break;
			case 15:
				code = 2326530;
				break;
			case 17:
				code = 2310145;
				break;
			case 19:
				code = 2408450;
				break;
			case 20:
				code = 2416641;
				break;
			default:
				break;
		}
		return code;
	}

	/**
	 * Returns "" for unknown ids; getConfigByPackage then returns null for it.
	 */
	public static String getPluginPackage(int id) {
		String pkg = "";
		switch (id) {
			case 15:
				pkg = "com.cm.plugin.main";
				break;
			case 2:
				pkg = "com.cm.plugin.screensaver";
				break;
			case 5:
				pkg = "com.cm.plugin.news";
				break;
			case 8:
				pkg = "com.cm.plugin.loststars";
				break;
			case 10:
				pkg = "com.cm.plugin.internal";
				break;
			case 11:
				pkg = "com.cm.plugin.locker";
				break;
			case 9:
				pkg = "com.cm.plugin.core";
				break;
			case 17:
				pkg = "com.cm.plugin.junkplus";
				break;
			case 19:
				pkg = "com.cm.plugin.lib";
				break;
			case 20:
				pkg = "com.cm.plugin.thirdparty";
				break;
			default:
				break;
		}
		return pkg;
	}

	public static PluginConfig getConfigByPackage(String pkg) {
		PluginConfig config = null;
		// A String switch throws NullPointerException on a null pkg.
		switch (pkg) {
			case "com.cm.plugin.screensaver":
				config = screensaverConfig;
				break;
			case "com.cm.plugin.news":
				config = newsConfig;
				break;
			case "com.cm.plugin.loststars":
				config = lostStarsConfig;
				break;
			case "com.cm.plugin.internal":
				config = internalConfig;
				break;
			case "com.cm.plugin.locker":
				config = lockerConfig;
				break;
			case "com.cm.plugin.core":
				config = coreConfig;
				break;
			case "com.cm.plugin.main":
				config = mainConfig;
				break;
			case "com.cm.plugin.junkplus":
				config = junkPlusConfig;
				break;
			case "com.cm.plugin.lib":
				config = libConfig;
				break;
			case "com.cm.plugin.thirdparty":
				config = thirdPartyConfig;
				break;
			default:
				break;
		}
		return config;
	}
}
