// Stands in for a Bukkit server: loads one plug-in and reads console lines from standard input. //
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

public class ServerConsole{
	public static final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	static final Map<String, Player> players = new HashMap<String, Player>();
	public static final CommandSender console = message -> System.out.println("[to CONSOLE] "+message);
	public static PluginManager manager;
	
	// Args: the plug-in jar //
	public static void main(String[] args) throws Exception{
		JavaPlugin plugin = load(new File(args[0]), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()){
			if(!line.isBlank()){
				line(line);
			}
		}
		plugin.onDisable();
	}
	
	// plugin.yml, main class, data folder <plugins>/<name>, onEnable //
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File jar, File plugins) throws Exception{
		commands.clear();
		players.clear();
		manager = new PluginManager();
		URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, ServerConsole.class.getClassLoader());
		Map<String, Object> yml;
		try(InputStream in = loader.findResource("plugin.yml").openStream()){
			yml = new Yaml().load(in);
		}
		Map<String, Map<String, String>> cmds = (Map<String, Map<String, String>>) yml.get("commands");
		for(String name : cmds.keySet()){
			commands.put(name, new PluginCommand(name, cmds.get(name).get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.description = new PluginDescriptionFile((String) yml.get("name"));
		plugin.dataFolder = new File(plugins, plugin.description.getName());
		plugin.onEnable();
		return plugin;
	}
	
	// join NAME [PERMISSION...] | NAME /COMMAND [ARGS...] | /COMMAND [ARGS...] //
	public static void line(String line) throws ReflectiveOperationException{
		String[] words = line.trim().split(" +");
		if(words[0].equals("join") && words.length > 1){
			Player Spieler = player(words[1], Arrays.asList(words).subList(2, words.length));
			players.put(words[1], Spieler);
			manager.callEvent(new PlayerJoinEvent(Spieler));
		}else if(words[0].startsWith("/")){
			dispatch(console, line.trim().substring(1));
		}else if(players.containsKey(words[0]) && words.length > 1 && words[1].startsWith("/")){
			dispatch(players.get(words[0]), line.substring(line.indexOf('/') + 1));
		}else{
			System.out.println("Unknown line: "+line);
		}
	}
	
	public static boolean dispatch(CommandSender sender, String line){
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if(command == null){
			sender.sendMessage("Unknown command: "+line);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	static Player player(String name, List<String> permissions){
		return new Player(){
			public String getName(){
				return name;
			}
			
			public boolean hasPermission(String permission){
				// Only the permissions named on the join line count; on Bukkit, a permission that
				// is not set still defaults to true for operators.
				return permissions.contains(permission);
			}
			
			public void sendMessage(String message){
				System.out.println("[to "+name+"] "+message);
			}
		};
	}
}
