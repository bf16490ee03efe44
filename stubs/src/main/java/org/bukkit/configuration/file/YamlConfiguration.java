// Stands in for the Bukkit API's YAML configuration. //
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration{
	// A missing file gives an empty configuration //
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		try{
			// Bad YAML throws here; Bukkit logs it.
			Map<String, Object> root = new Yaml().load(Files.readString(file.toPath()));
			if(root != null){
				config.root = root;
			}
		}catch(IOException e){
		}
		return config;
	}
}
