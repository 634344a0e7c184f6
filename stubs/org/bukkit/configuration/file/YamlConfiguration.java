// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options);
	}

	/** Empty when the file is missing or cannot be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				config.load(file);
			} catch (Exception e) {
				// Bukkit logs a failed load through its logger instead of printing the stack
				// trace; both return the empty configuration.
				e.printStackTrace();
			}
		}
		return config;
	}

	@Override
	public String saveToString() { return root.isEmpty() ? "" : yaml().dump(root); }

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		Object data;
		try {
			data = yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException("Invalid YAML", e);
		}
		if (data != null && !(data instanceof Map))
			throw new InvalidConfigurationException("Top level is not a map", null);
		root = data == null ? new LinkedHashMap<>() : stringKeys((Map<?, ?>) data);
	}

	private static Map<String, Object> stringKeys(Map<?, ?> map) {
		Map<String, Object> result = new LinkedHashMap<>();
		map.forEach((k, v) -> result.put(String.valueOf(k), v instanceof Map<?, ?> m ? stringKeys(m) : v));
		return result;
	}
}
