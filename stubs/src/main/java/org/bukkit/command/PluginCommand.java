// Stands in for the Bukkit API's plug-in command: a command from plugin.yml. //
package org.bukkit.command;

public class PluginCommand extends Command{
	final String usage;
	CommandExecutor executor;
	
	public PluginCommand(String name, String usage){
		super(name);
		this.usage = usage;
	}
	
	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
	
	// The usage goes to the sender when the executor returns false //
	public boolean execute(CommandSender sender, String label, String[] args){
		if(!executor.onCommand(sender, this, label, args)){
			// Sent as is; Bukkit fills in <command>.
			sender.sendMessage(usage);
		}
		return true;
	}
}
