/*
 * Sets up the plugin when it is enabled. It first writes a default config.yml if none exists, then
 * links one CommandExe to both /promote and /rp and registers the join listener. The config is
 * written before register, so the later getConfig calls from the executor and listener read the
 * new file. Defaults go only into a missing file, and an existing file is left as it is.
 */
package de.syredex.RulePromote;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class RulePromote extends JavaPlugin{
	@Override
	public void onEnable(){
		// Console enabled message //
		createConfig();
		register();
		System.out.println("[RulePromote] RulePromote has been enabled.");
	}
	
	@Override
	public void onDisable(){
		// Console disabled message //
		System.out.println("[RulePromote] RulePromote has been disabled");
	}
	
	public void register(){
		CommandExe CE = new CommandExe(this);
		RPListener Listener = new RPListener(this);
		// Sharing one executor lets both commands work on the same list of pending players.
		Bukkit.getPluginCommand("promote").setExecutor(CE);
		Bukkit.getPluginCommand("rp").setExecutor(CE);
		Bukkit.getPluginManager().registerEvents(Listener, this);
	}
	
	public void createConfig(){
		PluginDescriptionFile descFile = getDescription();
		
		File configFile = new File(getDataFolder(), "config.yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		
		// When the file already exists, nothing is added to it, even for keys it lacks.
		if(!configFile.exists()){
			System.out.println("["+descFile.getName()+"] Creating Config.yml");
			
			// Default config values //
			config.options().header("'§Colorcode' can be used for colors | RULE FORMAT: [Word1] [Word2]");
			
			config.set("RulePromote.Words.EnableSecondWord", true);
			
			config.set("RulePromote.Words.firstWord", "Word1");
			config.set("RulePromote.Words.secondWord", "Word2");

			config.set("RulePromote.firstWordNotCorrect", "First Word is not correct.");
			config.set("RulePromote.secondWordNotCorrect", "Second Word is not correct.");
			config.set("RulePromote.WordsNotCorrect.Message", "Words are not correct.");
			
			config.set("RulePromote.Info.SendWhatToDoInfoToPlayerOnLogIn", true);
			config.set("RulePromote.Info.PlayerOnLoginMessage", "Use §c/promote §aand follow the introductions to promote urself.");
			config.set("RulePromote.Info.firstMessageToSendAfter/promote", "Use /rp [Word1] [Word2]");
			config.set("RulePromote.Info.secondMessageToSendAfter/promote", "What are the words which does not fit into the rules?");
			
			
			// With these two values, promoteUser skips the PermissionsEx branch and runs the
			// GroupManager command.
			config.set("RulePromote.Permissions.Permissions.PermissionsEx", false);
			config.set("RulePromote.Permissions.Permissions.GroupManager", true);
			
			config.set("RulePromote.Permissions.PromoteToGroup", "User");
			
			try{
				config.save(configFile);
				System.out.println("["+descFile.getName()+"] Created Config.yml.");
			}catch (IOException e){
				System.out.println("["+descFile.getName()+"] Error while creating the config:");
				e.printStackTrace();
			}
		}
	}
}
