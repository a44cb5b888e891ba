package com.cm.pluginconfig;

import com.cm.plugincluster.pluginmgr.data.PluginConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class PluginConfigsTest {

    @Test
    public void lookupsGiveEachPluginsConfigAndVersionCommand() {
        PluginConfig locker = PluginConfigs.getConfigById(11);
        assertEquals(11, locker.getPluginId());
        assertEquals("PelviNexModule", locker.getPluginLabel());
        // Id 15 has a config that is not built in. Id 16 has none, so the lookup gives null and
        // its code is 0.
        assertFalse(PluginConfigs.getConfigById(15).isBuiltIn());
        assertNull(PluginConfigs.getConfigById(16));
        // Every listed id must map back to a config carrying that same id.
        for (int id : PluginConfigs.pluginIds) {
            assertEquals(id, PluginConfigs.getConfigById(id).getPluginId());
        }

        assertEquals(2277377, PluginConfigs.getPluginCode(9));
        assertEquals(0, PluginConfigs.getPluginCode(16));
        assertEquals(20, PluginConfigs.getBuiltInPluginId());
        // no plugin is installed to answer its version command
        assertNull(PluginConfigs.invokeCommand(9));
    }
}
