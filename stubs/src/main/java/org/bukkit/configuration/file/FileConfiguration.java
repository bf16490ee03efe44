// Stands in for the Bukkit API's configuration: dotted paths into nested sections, saved as YAML. //
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration{
	Map<String, Object> root = new LinkedHashMap<String, Object>();
	String header;
	
	Object get(String path){
		Object value = root;
		for(String key : path.split("\\.")){
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
	
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	public boolean getBoolean(String path, boolean def){
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}
	
	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < keys.length - 1; i++){
			if(!(section.get(keys[i]) instanceof Map)){
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}
	
	/**
	 * Returns the configuration itself, so header() is set on it directly; in Bukkit, options()
	 * returns a separate FileConfigurationOptions object that holds the header.
	 */
	public FileConfiguration options(){
		return this;
	}
	
	public FileConfiguration header(String header){
		this.header = header;
		return this;
	}
	
	// The header goes first, as '# ' comment lines //
	public void save(File file) throws IOException{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = header == null ? "" : "# "+header.replace("\n", "\n# ")+"\n";
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text+new Yaml(options).dump(root));
	}
}
