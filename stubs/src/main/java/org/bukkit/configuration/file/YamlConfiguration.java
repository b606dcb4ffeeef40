// Stand-in for the Bukkit class YamlConfiguration, written only with the members the plug-ins call.
package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        if (options().copyDefaults() && getDefaults() != null) {
            // Copies the missing defaults into this configuration itself, so they stay in it after
            // saving; Bukkit only adds them to the written text and leaves the configuration
            // unchanged.
            copyMissing(getDefaults());
        }
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dumperOptions.setIndent(2);
        Yaml yaml = new Yaml(new Representer(dumperOptions), dumperOptions);
        String body = map.isEmpty() ? "" : yaml.dump(toMap());

        StringBuilder out = new StringBuilder();
        String header = options().header();
        if (header != null && options().copyHeader()) {
            for (String line : header.split("\r?\n", -1)) {
                out.append("# ").append(line).append('\n');
            }
            out.append('\n');
        }
        return out.append(body).toString();
    }

    @Override
    public void loadFromString(String contents) {
        // The comment lines at the top are the header, read back as Bukkit does, so saving again keeps it.
        List<String> header = new ArrayList<>();
        for (String line : contents.split("\r?\n", -1)) {
            if (!line.startsWith("#")) break;
            header.add(line.replaceFirst("^# ?", ""));
        }
        if (!header.isEmpty()) options().header(String.join("\n", header));
        Object top = new Yaml(new SafeConstructor(new LoaderOptions())).load(contents);
        if (top == null) {
            return;
        }
        if (!(top instanceof Map)) {
            // Bukkit throws the checked InvalidConfigurationException here, and also for text that
            // is not valid YAML, which here surfaces as the parser's own runtime exception.
            throw new IllegalArgumentException("Top level is not a Map.");
        }
        for (Map.Entry<?, ?> e : ((Map<?, ?>) top).entrySet()) {
            set(String.valueOf(e.getKey()), e.getValue());
        }
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (java.nio.file.NoSuchFileException e) {
            // A file that is not there yet is an empty configuration.
        } catch (Exception e) {
            System.err.println("Cannot load " + file + ": " + e);
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try (BufferedReader in = new BufferedReader(reader)) {
            config.loadFromString(in.lines().collect(Collectors.joining("\n")));
        } catch (IOException | RuntimeException e) {
            System.err.println("Cannot load configuration from stream: " + e);
        }
        return config;
    }
}
