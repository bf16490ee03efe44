// Stands in for the Bukkit API's event listener. //
package org.bukkit.event;

public interface Listener{
}
