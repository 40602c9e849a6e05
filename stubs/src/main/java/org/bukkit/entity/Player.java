// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player implements Entity {
	String name;
	public ItemStack hand;
	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public ItemStack getItemInHand() { return hand; }
	/**
	 * A fixed spot, where Bukkit gives the player's current position.
	 */
	public Location getLocation() { return new Location(0, 64, 0); }
	public void addPotionEffect(PotionEffect effect) { System.out.println(name + " gets " + effect); }
	public void sendMessage(String message) { System.out.println(name + " reads " + message); }
}
