// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;

public class JavaPlugin {
	public void onEnable() {}
	public Bukkit getServer() { return Bukkit.getServer(); }
}
