// Stands in for the Bukkit API's plug-in manager: it hands events to the @EventHandler methods. //
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager{
	final List<Map.Entry<Method, Listener>> handlers = new ArrayList<Map.Entry<Method, Listener>>();
	
	public void registerEvents(Listener listener, JavaPlugin plugin){
		for(Method method : listener.getClass().getMethods()){
			if(method.isAnnotationPresent(EventHandler.class)){
				handlers.add(Map.entry(method, listener));
			}
		}
	}
	
	/**
	 * Runs in registration order, letting failures through; Bukkit orders by priority and logs
	 * them.
	 */
	public void callEvent(Object event) throws ReflectiveOperationException{
		for(Map.Entry<Method, Listener> handler : handlers){
			if(handler.getKey().getParameterTypes()[0].isInstance(event)){
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}
}
