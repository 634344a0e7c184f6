// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

/** Values under dotted paths; each dot opens a nested section. */
public abstract class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean create) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && map != null; i++) {
			Object next = map.get(keys[i]);
			if (!(next instanceof Map) && create) {
				next = new LinkedHashMap<String, Object>();
				map.put(keys[i], next);
			}
			map = next instanceof Map ? (Map<String, Object>) next : null;
		}
		return map;
	}

	private static String last(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	public Object get(String path) {
		Map<String, Object> map = section(path, false);
		return map == null ? null : map.get(last(path));
	}

	public void set(String path, Object value) {
		if (value == null) {
			Map<String, Object> map = section(path, false);
			if (map != null)
				map.remove(last(path));
		} else
			section(path, true).put(last(path), value);
	}

	public boolean contains(String path) { return get(path) != null; }

	public int getInt(String path) { return get(path) instanceof Number n ? n.intValue() : 0; }

	public double getDouble(String path) { return get(path) instanceof Number n ? n.doubleValue() : 0; }

	public boolean getBoolean(String path) { return get(path) instanceof Boolean b && b; }

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * The deep flag is ignored here: the stub returns a shallow copy of the top-level map with
	 * nested sections as plain maps. Bukkit returns dotted paths when deep is true and
	 * ConfigurationSection values otherwise.
	 */
	public Map<String, Object> getValues(boolean deep) { return new LinkedHashMap<>(root); }

	public void save(File file) throws IOException {
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		loadFromString(Files.readString(file.toPath(), StandardCharsets.UTF_8));
	}

	public abstract String saveToString();

	public abstract void loadFromString(String contents) throws InvalidConfigurationException;
}
