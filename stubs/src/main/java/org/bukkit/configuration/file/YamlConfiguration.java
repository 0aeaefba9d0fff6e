package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YamlConfiguration; SnakeYAML reads and writes the YAML.
 */
public class YamlConfiguration extends FileConfiguration {

    private YamlConfiguration(Map<?, ?> values) {
        super(values);
    }

    /**
     * Loads a file; a missing or empty file gives a configuration with no keys.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            return new YamlConfiguration(Collections.emptyMap());
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        // Malformed YAML throws SnakeYAML's exception here; Bukkit's loadConfiguration logs it and
        // returns an empty configuration.
        Object data = new Yaml().load(reader);
        return new YamlConfiguration(data instanceof Map ? (Map<?, ?>) data : Collections.emptyMap());
    }

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String dump = new Yaml(options).dump(options().copyDefaults() ? valuesWithDefaults() : values);
        return dump.equals("{}\n") ? "" : dump;
    }
}
