package me.Tortato.Dartani;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Grants two timed abilities by right click and tracks each player by name in the static lists
 * below, which the handlers and delayed tasks share.
 */
public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Names of players whose speedmine ability is cooling down; a name is added on activation and
	 * removed by a delayed task 1200 ticks later, about 60 seconds at 20 ticks per second.
	 */
	public static ArrayList<String> MineAbilityCooldown = new ArrayList<String>();
	public static ArrayList<String> SwordAbilityCooldown = new ArrayList<String>();
	/**
	 * Names of players whose sword hits currently deal extra damage; a name is added together with
	 * SwordAbilityCooldown but removed after only 200 ticks, so the boost ends long before the
	 * cooldown.
	 */
	public static ArrayList<String> Criticals = new ArrayList<String>();
	
	public void onEnable(){
		// The class is its own listener, so none of the three handlers fire until this
		// registration runs.
		this.getServer().getPluginManager().registerEvents(this, this);
	}

	@EventHandler(priority = EventPriority.LOW)
    public void onPlayerInteract(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		Material heldType = p.getItemInHand().getType();
		// Only right clicks with one of the five pickaxe types count; left clicks and other items
		// are ignored.
		if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && (heldType.equals(Material.DIAMOND_PICKAXE) || heldType.equals(Material.IRON_PICKAXE) || heldType.equals(Material.GOLD_PICKAXE) || heldType.equals(Material.STONE_PICKAXE) || heldType.equals(Material.WOOD_PICKAXE))){
			// While the name is still listed the click does nothing and sends no message.
			if(!MineAbilityCooldown.contains(p.getName())){
	            p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 200, 0)); //10 Seconds
	            p.sendMessage("§7You have activated the §ASPEEDMINE §7ability.");
	        	p.getLocation().getWorld().playEffect(p.getLocation().add(0, 1, 0), Effect.POTION_BREAK, 152);
	        	MineAbilityCooldown.add(p.getName());
	        	// The task runs on the main server thread, so removing the name does not race with
	        	// the handlers reading the list.
	        	Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("Dartani"), new Runnable() {
	                public void run() {	
	                	MineAbilityCooldown.remove(p.getName());
	                	p.sendMessage("§aSPEEDMINE §7ability ready!");
	                }
	        	}, 1200L);
			}
		}
    }
	
	@EventHandler(priority = EventPriority.LOW)
    public void onPlayerDmg(EntityDamageByEntityEvent e) {
		// Damage whose direct source is not a player is left unchanged.
		if(e.getDamager() instanceof Player){
			Player p = (Player) e.getDamager();
			Entity target = e.getEntity();
			Material heldType = p.getItemInHand().getType();
			if((heldType.equals(Material.DIAMOND_SWORD) || heldType.equals(Material.IRON_SWORD) || heldType.equals(Material.GOLD_SWORD) || heldType.equals(Material.STONE_SWORD) || heldType.equals(Material.WOOD_SWORD))){
				if(Criticals.contains(p.getName())){
					// For example, a 7 damage hit becomes 9.1.
					e.setDamage(e.getDamage()*1.3);
					target.getLocation().getWorld().playEffect(p.getLocation().add(0, 1, 0), Effect.STEP_SOUND, 152);
				}
			}
		}
    }
	
	@EventHandler(priority = EventPriority.LOW)
    public void onSwordInteract(PlayerInteractEvent e) {
		final Player p = e.getPlayer();
		Material heldType = p.getItemInHand().getType();
		if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && (heldType.equals(Material.DIAMOND_SWORD) || heldType.equals(Material.IRON_SWORD) || heldType.equals(Material.GOLD_SWORD) || heldType.equals(Material.STONE_SWORD) || heldType.equals(Material.WOOD_SWORD))){
			if(!SwordAbilityCooldown.contains(p.getName())){
	            // Once listed here, the player's sword hits are multiplied in onPlayerDmg until
	            // the first task below runs.
	            Criticals.add(p.getName());
	            p.sendMessage("§7You have activated the §cSHARPENED §7ability.");
				SwordAbilityCooldown.add(p.getName());
				Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("Dartani"), new Runnable() {
	                public void run() {	
	                	Criticals.remove(p.getName());
	                }
	        	}, 200L);
				// At 2400 ticks, about two minutes, this clears the cooldown and tells the player
				// the ability can be used again.
				Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getServer().getPluginManager().getPlugin("Dartani"), new Runnable() {
	                public void run() {	
	                	SwordAbilityCooldown.remove(p.getName());
	                	p.sendMessage("§cSHARPENED §7ability ready!");
	                }
	        	}, 2400L);
			}
		}
    }
	
}
