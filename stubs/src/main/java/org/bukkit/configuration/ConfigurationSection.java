package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Bukkit's ConfigurationSection: YAML values read by dotted path, falling back to the
 * defaults for a path that has no value.
 */
public class ConfigurationSection {

    protected final Map<String, Object> values;
    protected ConfigurationSection defaults;

    public ConfigurationSection(Map<?, ?> values) {
        this.values = new LinkedHashMap<>();
        values.forEach((key, value) -> this.values.put(String.valueOf(key), value instanceof Map ? new ConfigurationSection((Map<?, ?>) value).values : value));
    }

    /**
     * The keys of this section; only the top level, as this plug-in asks for no deeper keys.
     */
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(values.keySet());
    }

    public Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value != null || defaults == null ? value : defaults.get(path);
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        // This section has no defaults, so its missing keys give null; Bukkit's child sections
        // still fall back to the root's defaults.
        return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
    }

    /**
     * The number at that path, or 0.
     */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /**
     * The list at that path as strings, or an empty list.
     */
    public List<String> getStringList(String path) {
        Object value = get(path);
        if (!(value instanceof List)) {
            return Collections.emptyList();
        }
        List<String> strings = new ArrayList<>();
        for (Object item : (List<?>) value) {
            strings.add(String.valueOf(item));
        }
        return strings;
    }

    /**
     * The values, with the defaults filled in where a key has no value.
     */
    protected Map<String, Object> valuesWithDefaults() {
        return defaults == null ? values : withDefaults(values, defaults.valuesWithDefaults());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> withDefaults(Map<String, Object> values, Map<String, Object> defaults) {
        Map<String, Object> merged = new LinkedHashMap<>(values);
        defaults.forEach((key, value) -> merged.merge(key, value, (own, fallback) ->
            own instanceof Map && fallback instanceof Map ? withDefaults((Map<String, Object>) own, (Map<String, Object>) fallback) : own));
        return merged;
    }
}
