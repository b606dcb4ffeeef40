// Stand-in for the Bukkit class FileConfigurationOptions, written only with the members the plug-ins call.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    private String header;
    private boolean copyDefaults;
    private boolean copyHeader = true;

    public String header() {
        return header;
    }

    public FileConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }

    public FileConfigurationOptions copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public boolean copyHeader() {
        return copyHeader;
    }

    public FileConfigurationOptions copyHeader(boolean copyHeader) {
        this.copyHeader = copyHeader;
        return this;
    }
}
