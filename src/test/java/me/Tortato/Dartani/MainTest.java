/*
 * Drives the plugin through the stub server: each test feeds a script of player actions and waits
 * to play, then compares everything printed with the expected transcript.
 */
package me.Tortato.Dartani;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {
	/**
	 * Swaps in the script as standard input and captures standard output as UTF-8 while
	 * Bukkit.main replays it; the finally block restores System.out even if the run throws.
	 */
	static String play(String actions) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setIn(new ByteArrayInputStream(actions.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try { Bukkit.main(new String[0]); } finally { System.setOut(stdout); }
		return out.toString("UTF-8");
	}

	@Test
	public void speedmine() throws Exception {
		String on = "A gets FAST_DIGGING 200 0\nA reads §7You have activated the §ASPEEDMINE §7ability.\nPOTION_BREAK 152 at 0.0,65.0,0.0\n", ready = "A reads §aSPEEDMINE §7ability ready!\n";
		// The ready message comes only after the full 1200 ticks: the wait of 1199 produces
		// nothing, and one more tick does.
		assertEquals(on + "A deals 1.0\n" + ready + on + ready,
				play("A LEFT_CLICK_AIR IRON_PICKAXE A RIGHT_CLICK_AIR IRON_PICKAXE wait 1199 A RIGHT_CLICK_BLOCK GOLD_PICKAXE A hit GOLD_PICKAXE 1 wait 1 A RIGHT_CLICK_BLOCK GOLD_PICKAXE wait 1200"));
	}

	@Test
	public void sharpenedCriticals() throws Exception {
		// Only B's first sword hit after activation rises from 6 to about 7.8; the ready message
		// appears after 200 + 2199 + 1 = 2400 ticks.
		assertEquals("B reads §7You have activated the §cSHARPENED §7ability.\nSTEP_SOUND 152 at 0.0,65.0,0.0\nB deals 7.800000000000001\n"
				+ "B deals 6.0\nC deals 6.0\nB deals 6.0\nB reads §cSHARPENED §7ability ready!\n",
				play("B RIGHT_CLICK_AIR WOOD_SWORD B hit IRON_SWORD 6 B hit IRON_PICKAXE 6 C hit IRON_SWORD 6 wait 200 B hit IRON_SWORD 6 B RIGHT_CLICK_AIR IRON_SWORD wait 2199 B RIGHT_CLICK_AIR IRON_SWORD wait 1"));
	}
}
