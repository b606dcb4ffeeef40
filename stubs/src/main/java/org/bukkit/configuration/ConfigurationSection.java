// Stand-in for the Bukkit class ConfigurationSection, written only with the members the plug-ins call.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigurationSection {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    /** The configuration this section belongs to; set by FileConfiguration for itself. */
    protected FileConfiguration root;
    /** Full dotted path of this section from the root; "" for the root. */
    protected final String fullPath;

    protected ConfigurationSection(FileConfiguration root, String fullPath) {
        this.root = root;
        this.fullPath = fullPath;
    }

    public Object get(String path) {
        if (path.isEmpty()) {
            return this;
        }
        int dot = path.indexOf('.');
        Object value;
        if (dot < 0) {
            value = map.get(path);
        } else {
            Object child = map.get(path.substring(0, dot));
            value = child instanceof ConfigurationSection
                    ? ((ConfigurationSection) child).getOwn(path.substring(dot + 1)) : null;
        }
        if (value == null && root != null && root.getDefaults() != null) {
            value = root.getDefaults().get(fullPath(path));
        }
        return value;
    }

    /** The value at path in this tree only, without defaults. */
    private Object getOwn(String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return map.get(path);
        }
        Object child = map.get(path.substring(0, dot));
        return child instanceof ConfigurationSection
                ? ((ConfigurationSection) child).getOwn(path.substring(dot + 1)) : null;
    }

    public void set(String path, Object value) {
        int dot = path.indexOf('.');
        if (dot >= 0) {
            String key = path.substring(0, dot);
            Object child = map.get(key);
            if (!(child instanceof ConfigurationSection)) {
                if (value == null) {
                    return;
                }
                child = new ConfigurationSection(root, fullPath(key));
                map.put(key, child);
            }
            ((ConfigurationSection) child).set(path.substring(dot + 1), value);
            return;
        }
        if (value == null) {
            map.remove(path);
        } else if (value instanceof Map) {
            ConfigurationSection section = new ConfigurationSection(root, fullPath(path));
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                section.set(String.valueOf(e.getKey()), e.getValue());
            }
            map.put(path, section);
        } else {
            map.put(path, value);
        }
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    /**
     * Turns every non-null element into a string, nested maps and lists too, where Bukkit keeps
     * only strings and primitive wrappers and skips the rest.
     */
    public List<String> getStringList(String path) {
        Object value = get(path);
        if (!(value instanceof List)) {
            return new ArrayList<>();
        }
        List<String> result = new ArrayList<>();
        for (Object o : (List<?>) value) {
            if (o != null) {
                result.add(o.toString());
            }
        }
        return result;
    }

    /**
     * A section found only in the defaults comes back as the defaults' own section, so calling set
     * on it changes the defaults; Bukkit instead creates an empty section at this path in the
     * configuration and returns that.
     */
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    public boolean isConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection;
    }

    /**
     * Lists only the keys stored in this tree; Bukkit also adds the keys of the defaults when
     * copyDefaults is on, which this stub never checks here.
     */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            keys.add(e.getKey());
            if (deep && e.getValue() instanceof ConfigurationSection) {
                for (String sub : ((ConfigurationSection) e.getValue()).getKeys(true)) {
                    keys.add(e.getKey() + "." + sub);
                }
            }
        }
        return keys;
    }

    /** This tree as plain nested LinkedHashMaps, for writing out. */
    protected Map<String, Object> toMap() {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object value = e.getValue();
            result.put(e.getKey(), value instanceof ConfigurationSection
                    ? ((ConfigurationSection) value).toMap() : value);
        }
        return result;
    }

    /** Copies into this tree every value of {@code defaults} that is missing here, section by section. */
    protected void copyMissing(ConfigurationSection defaults) {
        for (Map.Entry<String, Object> e : defaults.map.entrySet()) {
            Object own = map.get(e.getKey());
            Object def = e.getValue();
            if (def instanceof ConfigurationSection) {
                if (!(own instanceof ConfigurationSection)) {
                    if (own != null) {
                        continue;
                    }
                    own = new ConfigurationSection(root, fullPath(e.getKey()));
                    map.put(e.getKey(), own);
                }
                ((ConfigurationSection) own).copyMissing((ConfigurationSection) def);
            } else if (own == null) {
                map.put(e.getKey(), def instanceof List ? new ArrayList<>((List<?>) def) : def);
            }
        }
    }

    private String fullPath(String path) {
        return fullPath.isEmpty() ? path : fullPath + "." + path;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[path='" + fullPath + "', values=" + Collections.unmodifiableMap(map) + "]";
    }
}
