/*
 * Reads name, version and description from the parsed plugin.yml map.
 */
package org.bukkit.plugin;

import java.util.Map;

// Stand-in for the game server's API.
public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	public String getName() {
		return (String) yml.get("name");
	}

	public String getVersion() {
		return (String) yml.get("version");
	}

	public String getFullName() {
		return getName() + " v" + getVersion();
	}

	public String getDescription() {
		return (String) yml.get("description");
	}
}
