// Stands in for the Bukkit API's command. //
package org.bukkit.command;

public abstract class Command{
	final String name;
	
	Command(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
}
