// Stands in for the Bukkit API's chat colours: each one's text is its colour code. //
package org.bukkit;

public enum ChatColor{
	/**
	 * Only four of Bukkit's colours.
	 */
	GREEN('a'), RED('c'), DARK_PURPLE('5'), GOLD('6');
	
	final char code;
	
	ChatColor(char code){
		this.code = code;
	}
	
	@Override
	public String toString(){
		return "\u00a7"+code;
	}
}
