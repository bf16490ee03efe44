// Stands in for the Bukkit API's entry point; the server behind it is ServerConsole. //
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.ServerConsole;

public final class Bukkit{
	public static PluginCommand getPluginCommand(String name){
		return ServerConsole.commands.get(name);
	}
	
	public static PluginManager getPluginManager(){
		return ServerConsole.manager;
	}
	
	/**
	 * Knows only plug-in commands, unlike Bukkit.
	 */
	public static boolean dispatchCommand(CommandSender sender, String line){
		return ServerConsole.dispatch(sender, line);
	}
	
	public static CommandSender getConsoleSender(){
		return ServerConsole.console;
	}
}
