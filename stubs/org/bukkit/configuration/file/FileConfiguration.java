// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values under dotted paths, each dot a nested section. A value missing here is read from the
 * defaults, if any are set.
 */
public abstract class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<String, Object>();
	private FileConfiguration defaults;
	private final Options options = new Options();

	public class Options {
		String header;
		boolean copyDefaults;

		public Options header(String header) {
			this.header = header;
			return this;
		}

		/**
		 * When true, save writes out every default that is missing.
		 */
		public Options copyDefaults(boolean copyDefaults) {
			this.copyDefaults = copyDefaults;
			return this;
		}
	}

	public Options options() {
		return options;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public Object get(String path) {
		Object value = root;
		for (final String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	/**
	 * Any value but a section, as text.
	 */
	public String getString(String path) {
		final Object value = get(path);
		// A section gives null here, where Bukkit returns the section's toString.
		return value == null || value instanceof Map ? null : value.toString();
	}

	public int getInt(String path) {
		final Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		final Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/**
	 * Makes the sections the path needs; null removes the value.
	 */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		final String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	/**
	 * Bad YAML arrives as an IOException thrown by loadFromString, where Bukkit's load also
	 * declares InvalidConfigurationException for it.
	 */
	public void load(File file) throws IOException {
		final Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
		try {
			load(reader);
		} finally {
			reader.close();
		}
	}

	public void load(Reader reader) throws IOException {
		final StringBuilder text = new StringBuilder();
		final char[] buffer = new char[4096];
		for (int read; (read = reader.read(buffer)) > 0;) {
			text.append(buffer, 0, read);
		}
		loadFromString(text.toString());
	}

	/**
	 * Creates missing parent folders. The header goes first, as comment lines.
	 */
	public void save(File file) throws IOException {
		// Copies the missing defaults into root itself, so they stay in memory after the save,
		// where Bukkit only merges them into the values it writes out.
		if (options.copyDefaults && defaults != null) {
			copyMissing(defaults.root, root);
		}
		final File parent = file.getAbsoluteFile().getParentFile();
		if (!parent.isDirectory() && !parent.mkdirs()) {
			throw new IOException("Cannot create " + parent);
		}
		final StringBuilder text = new StringBuilder();
		if (options.header != null) {
			for (final String line : options.header.split("\n")) {
				text.append("# ").append(line).append('\n');
			}
		}
		text.append(saveToString());
		final Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			writer.write(text.toString());
		} finally {
			writer.close();
		}
	}

	@SuppressWarnings("unchecked")
	private static void copyMissing(Map<String, Object> from, Map<String, Object> into) {
		for (final Map.Entry<String, Object> entry : from.entrySet()) {
			final Object present = into.get(entry.getKey());
			if (present == null) {
				into.put(entry.getKey(), entry.getValue());
			} else if (present instanceof Map && entry.getValue() instanceof Map) {
				copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) present);
			}
		}
	}

	protected abstract void loadFromString(String contents) throws IOException;

	protected abstract String saveToString();
}
