/*
 * Starts the plug-in on a fresh plugins folder and checks that enabling prints its banner, copies
 * the bundled config.yml unchanged into the data folder, creates vapes.yml and binds /vape and
 * /vapes to their executors. After stop, the saved config must still read swift.cooldown as 30.
 */
package me.zenrenix.vape.vapeplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {

    @Test
    void enableWritesConfigAndVapesAndSetsTheExecutors(@TempDir File plugins) throws Exception {
        StandIn server = new StandIn(plugins);

        assertTrue(server.start().contains("Vape Plugin Enabled.\n"));
        // The bundled resource and the data-folder copy are compared as whole texts, so any
        // reformatting of the copy fails here.
        assertEquals(StandIn.read(new File(StandIn.class.getResource("/config.yml").toURI())), StandIn.read(server.config));
        assertTrue(new File(plugins, "Vape/vapes.yml").isFile());
        assertTrue(server.server.getPluginCommand("vape").getExecutor() instanceof VapeSpawn);
        assertTrue(server.server.getPluginCommand("vapes").getExecutor() instanceof VapesCommand);

        server.server.stop();
        assertEquals(30, YamlConfiguration.loadConfiguration(server.config).getInt("swift.cooldown"));
    }
}
