/*
 * init, called by the server before onEnable, registers each plugin.yml command and loads
 * config.yml with the jar's copy as defaults.
 */
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

// Stand-in for the game server's API.
public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;

	public void init(Server server, Map<String, Object> yml, File dataFolder) throws IOException {
		this.server = server;
		description = new PluginDescriptionFile(yml);
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, new Command((String) name));
		}
		dataFolder.mkdirs();
		configFile = new File(dataFolder, "config.yml");
		config = new FileConfiguration(configFile, getClass().getResourceAsStream("/config.yml"));
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public FileConfiguration getConfig() {
		return config;
	}

	/**
	 * Throws on a failed write, where Bukkit only logs it.
	 */
	public void saveConfig() {
		try {
			config.save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			if (!configFile.exists()) {
				Files.copy(in, configFile.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
