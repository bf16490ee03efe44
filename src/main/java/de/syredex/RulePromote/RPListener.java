/*
 * Sends each joining player the configured login message in green, unless the config switches this
 * off.
 */
package de.syredex.RulePromote;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class RPListener implements Listener {
	RulePromote plugin;
	public RPListener(RulePromote plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent evt){
		// The flag counts as true when its key is absent.
		if(plugin.getConfig().getBoolean("RulePromote.Info.SendWhatToDoInfoToPlayerOnLogIn",true)){
			Player Spieler = evt.getPlayer();
			Spieler.sendMessage(ChatColor.GREEN+plugin.getConfig().getString("RulePromote.Info.PlayerOnLoginMessage"));
		}
	}

}
