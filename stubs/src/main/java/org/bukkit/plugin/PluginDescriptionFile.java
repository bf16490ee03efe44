// Stands in for the Bukkit API's plugin.yml description. //
package org.bukkit.plugin;

public class PluginDescriptionFile{
	final String name;
	
	public PluginDescriptionFile(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
}
