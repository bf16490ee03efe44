/*
 * Runs a two-step rule quiz for players: /promote puts the player's name on PromoteRuleList and
 * shows the configured instructions, and /rp then checks the given words against the configured
 * ones. On a right answer it takes the name off the list and moves the player to the configured
 * group through a console command. RulePromote hands this one instance to both commands, so the
 * list links them and /promote has to come first. The list lives only in this object's field, so
 * it starts empty whenever the executor is created.
 */
package de.syredex.RulePromote;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandExe implements CommandExecutor{
	RulePromote plugin;
	
	/**
	 * Names of players who ran /promote but have not answered yet. A name is refused if it is
	 * already present and is removed on a right answer.
	 */
	public ArrayList<String> PromoteRuleList = new ArrayList<String>();
	
	public CommandExe(RulePromote plugin){
		this.plugin = plugin;
		
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Variables //
		String Word1 = plugin.getConfig().getString("RulePromote.Words.firstWord");
		// Both words are read again on every call and compared with equalsIgnoreCase, so "WORD1"
		// matches a configured "Word1".
		String Word2 = plugin.getConfig().getString("RulePromote.Words.secondWord");
		// Only commands from players are handled //
		if (sender instanceof Player) {
			Player Spieler = (Player) sender;
			// COMMAND DEFINES //
			if (cmd.getName().equalsIgnoreCase("promote")){
				// PERMISSIONS CHECK // 
				if (Spieler.hasPermission("rp.promote")) {
					if(args.length == 0){
						if(PromoteRuleList.contains(Spieler.getName())){
							Spieler.sendMessage(ChatColor.RED+"You are already promoted");
							return true;
						}

						PromoteRuleList.add(Spieler.getName());
						Spieler.sendMessage(ChatColor.GREEN+plugin.getConfig().getString("RulePromote.Info.firstMessageToSendAfter/promote"));
						Spieler.sendMessage(ChatColor.GREEN+plugin.getConfig().getString("RulePromote.Info.secondMessageToSendAfter/promote"));
						return true;
						
					}else{
						Spieler.sendMessage(ChatColor.RED+"Syntax Error:");
						// Returning false makes Bukkit also show the command's usage text after
						// this message.
						return false;
					}
				}else{
					Spieler.sendMessage(ChatColor.RED+"You don't have permissions to do that!");
					return true;
				}
				
			}else if(cmd.getName().equalsIgnoreCase("rp")){
				// PERMISSIONS CHECK //
				if (Spieler.hasPermission("rp.promote")) {
					if(args.length > 0){
						if(PromoteRuleList.contains(Spieler.getName())){
							// With the defaults, "/rp word1 word2" passes here and then at the
							// two-word check below, so the player is promoted.
							if(args[0].equalsIgnoreCase(Word1)) {
								// The flag counts as true when the key is missing, so the two-word
								// check is the default.
								if(plugin.getConfig().getBoolean("RulePromote.Words.EnableSecondWord",true)){
									if(PromoteRuleList.contains(Spieler.getName())){
										// Check if second word is valid //
										if(args.length > 1 && args[1].equalsIgnoreCase(Word2)){
											
											// Final Promote
											if(PromoteRuleList.contains(Spieler.getName())){
												Spieler.sendMessage(ChatColor.DARK_PURPLE+"Right Answer, you are now moved to "+ChatColor.GOLD + plugin.getConfig().getString("RulePromote.Permissions.PromoteToGroup"));
												PromoteRuleList.remove(Spieler.getName());
												promoteUser(Spieler);
												return true;
												
											}else{
												Spieler.sendMessage(ChatColor.RED+"Not listed, use /promote to register in ArrayList");
												return true;
											}
											
											
										}else if (args[0].equalsIgnoreCase(Word2)){
											if (args.length > 1 && args[1].equalsIgnoreCase(Word1)){
												Spieler.sendMessage(ChatColor.DARK_PURPLE+"Right Answer, you are now moved to "+ChatColor.GOLD + plugin.getConfig().getString("RulePromote.Permissions.PromoteToGroup"));
												PromoteRuleList.remove(Spieler.getName());
												promoteUser(Spieler);
												return true;
											}else{
												Spieler.sendMessage(ChatColor.RED+plugin.getConfig().getString("RulePromote.secondWordNotCorrect"));
												return true;
											}
										}else{
											Spieler.sendMessage(ChatColor.RED+plugin.getConfig().getString("RulePromote.secondWordNotCorrect"));
											return true;
										}
									}else{
										Spieler.sendMessage(ChatColor.RED+"Not listed, use /promote to register in ArrayList");
										return true;
									}
								}else{
									// When second word isnt enabled //
									Spieler.sendMessage(ChatColor.DARK_PURPLE+"Right Answer, you are now moved to "+ChatColor.GOLD + plugin.getConfig().getString("RulePromote.Permissions.PromoteToGroup"));
									PromoteRuleList.remove(Spieler.getName());
									promoteUser(Spieler);
									return true;
								}
							}else{
								// Words given in reverse order //
								if (args[0].equalsIgnoreCase(Word2)){
									if (args.length > 1 && args[1].equalsIgnoreCase(Word1)){
										Spieler.sendMessage(ChatColor.DARK_PURPLE+"Right Answer, you are now moved to "+ChatColor.GOLD + plugin.getConfig().getString("RulePromote.Permissions.PromoteToGroup"));
										PromoteRuleList.remove(Spieler.getName());
										promoteUser(Spieler);
										return true;
									}else{
										Spieler.sendMessage(ChatColor.RED+plugin.getConfig().getString("RulePromote.secondWordNotCorrect"));
										return true;
									}
								}else{
									Spieler.sendMessage(ChatColor.RED+plugin.getConfig().getString("RulePromote.firstWordNotCorrect"));
									return true;
								}
							}
						}else{
							Spieler.sendMessage(ChatColor.RED+"Not listed, use /promote to register in ArrayList");
							return true;
						}
					}else{
						// Reached when /rp is sent with no arguments at all.
						Spieler.sendMessage(ChatColor.RED+plugin.getConfig().getString("RulePromote.WordsNotCorrect.Message"));
						return true;
					}
				}else{
					Spieler.sendMessage(ChatColor.RED+"You don't have permissions to do that!");
					return true;
				}
				
			}
		}
		// Senders that are not players, such as the console, and any other command name end up
		// here.
		return false;
	}
	
	public void promoteUser(Player Spieler){
		// PermissionsEx is checked first and counts as true when its key is missing. The default
		// config sets it false and GroupManager true, so manuadd is used. If both flags are false,
		// no command is sent, but the success message has already gone out.
		if(plugin.getConfig().getBoolean("RulePromote.Permissions.Permissions.PermissionsEx",true)){
			// The command runs as the console, so the group change does not depend on the player's
			// own permissions.
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user "+Spieler.getName()+" group set "+plugin.getConfig().getString("RulePromote.Permissions.PromoteToGroup"));
		}else if(plugin.getConfig().getBoolean("RulePromote.Permissions.Permissions.GroupManager",true)){
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "manuadd "+Spieler.getName()+" "+plugin.getConfig().getString("RulePromote.Permissions.PromoteToGroup"));
		}
	}

}
