/*
 * Holds file and bundled-default YAML as nested maps; get falls back to defaults.
 */
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

// Stand-in for the game server's API: config.yml, with defaults.
public class FileConfiguration {
	private final Map<String, Object> data, defaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException {
		data = file.exists() ? load(new FileInputStream(file)) : new LinkedHashMap<>();
		this.defaults = load(defaults);
	}

	public static Map<String, Object> load(InputStream in) throws IOException {
		try (in) {
			return new Yaml().load(in);
		}
	}

	private static Object find(Object o, String path) {
		for (String key : path.split("\\.")) {
			o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		}
		return o;
	}

	public Object get(String path) {
		Object o = find(data, path);
		return o != null ? o : find(defaults, path);
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> map = data;
		for (int i = 0; i < keys.length - 1; i++) {
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		map.put(keys[keys.length - 1], value);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public int getInt(String path) {
		return (int) getDouble(path);
	}

	public double getDouble(String path) {
		return get(path) instanceof Number n ? n.doubleValue() : 0;
	}

	/**
	 * Unlike Bukkit, which turns a non-string value into its text, a number here throws
	 * ClassCastException.
	 */
	public String getString(String path) {
		return (String) get(path);
	}

	public void save(File file) throws IOException {
		Files.writeString(file.toPath(), new Yaml().dump(data));
	}
}
