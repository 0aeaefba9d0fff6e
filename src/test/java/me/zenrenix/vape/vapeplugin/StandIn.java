package me.zenrenix.vape.vapeplugin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Server;

/**
 * Loads the plug-in into the stand-in server on a plugins folder of the test's own, and types
 * lines at the server's console, giving back what the server printed.
 */
final class StandIn {

    /**
     * Lets shown() capture the output of a lambda that throws checked exceptions, which Runnable
     * cannot.
     */
    interface Step {
        void run() throws Exception;
    }

    final Server server;
    final File config;

    StandIn(File pluginsFolder) {
        server = new Server(pluginsFolder);
        config = new File(new File(pluginsFolder, "Vape"), "config.yml");
    }

    String start() throws Exception {
        return shown(server::load);
    }

    String type(String... lines) throws Exception {
        return shown(() -> {
            for (String line : lines) {
                server.run(line);
            }
        });
    }

    /**
     * Rewrites config.yml, the one in the data folder or else the bundled one, with each pair of
     * a pattern and its replacement.
     */
    void config(String... replacements) throws Exception {
        // Reading the data folder's copy first lets successive calls build on earlier
        // replacements.
        String text = read(config.exists() ? config : new File(StandIn.class.getResource("/config.yml").toURI()));
        for (int i = 0; i < replacements.length; i += 2) {
            // Patterns are regular expressions and come in pairs; an odd count throws on the last
            // index, and a pattern that matches nothing silently changes nothing.
            text = text.replaceAll(replacements[i], replacements[i + 1]);
        }
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(Paths.get(file.toURI())), StandardCharsets.UTF_8);
    }

    private static String shown(Step step) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setOut(new PrintStream(shown, true, "UTF-8"));
        try {
            step.run();
        } finally {
            // Restored in finally, so a failing step does not leave later output going to a
            // dropped buffer.
            System.setOut(console);
        }
        return shown.toString("UTF-8");
    }
}
