// Stand-in for the Bukkit API and a server, which plays its plugin manager, scheduler and world.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static Bukkit server;
	Map<String, JavaPlugin> plugins = new HashMap<>();
	Map<Method, Listener> handlers = new LinkedHashMap<>();
	Map<Runnable, Long> tasks = new LinkedHashMap<>();
	long tick;

	public static Bukkit getServer() { return server; }
	/**
	 * Returns the server itself, which holds the task methods, while Bukkit returns a separate
	 * BukkitScheduler.
	 */
	public static Bukkit getScheduler() { return server; }
	public Bukkit getPluginManager() { return this; }
	public JavaPlugin getPlugin(String name) { return plugins.get(name); }

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		if (plugin == null) throw new IllegalArgumentException("Plugin cannot be null");
		tasks.put(task, tick + delay);
	}

	public void playEffect(Location location, Effect effect, int data) {
		// Prints a line, where a Bukkit world shows the effect to nearby players.
		System.out.println(effect + " " + data + " at " + location);
	}

	void call(Object event) throws Exception {
		// Runs every matching handler in registration order and ignores EventPriority, while
		// Bukkit calls handlers by priority.
		for (Method m : handlers.keySet())
			if (m.getParameterTypes()[0].isInstance(event)) m.invoke(handlers.get(m), event);
	}

	public static void main(String[] args) throws Exception {
		server = new Bukkit();
		Properties yml = new Properties();
		yml.load(ClassLoader.getSystemResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		server.plugins.put(yml.getProperty("name"), plugin);
		plugin.onEnable();
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			String name = in.next(), action = in.next();
			if (name.equals("wait")) {
				for (long end = server.tick + Long.parseLong(action); server.tick < end;) {
					server.tick++;
					for (Runnable task : new ArrayList<>(server.tasks.keySet()))
						if (server.tasks.get(task) <= server.tick) { server.tasks.remove(task); task.run(); }
				}
				continue;
			}
			Player player = players.computeIfAbsent(name, Player::new);
			player.hand = new ItemStack(Material.valueOf(in.next()));
			if (action.equals("hit")) {
				EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player, player::getLocation, in.nextDouble());
				server.call(hit);
				System.out.println(name + " deals " + hit.getDamage());
			} else server.call(new PlayerInteractEvent(player, Action.valueOf(action)));
		}
	}
}
