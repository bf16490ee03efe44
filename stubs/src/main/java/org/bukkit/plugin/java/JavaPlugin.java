// Stands in for the Bukkit API's plug-in base class; ServerConsole sets its description and data folder. //
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin{
	PluginDescriptionFile description;
	File dataFolder;
	FileConfiguration config;
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	// config.yml is read on the first call //
	public FileConfiguration getConfig(){
		if(config == null){
			// No defaults from the jar's config.yml, unlike Bukkit.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}
	
	public PluginDescriptionFile getDescription(){
		return description;
	}
	
	public File getDataFolder(){
		return dataFolder;
	}
}
