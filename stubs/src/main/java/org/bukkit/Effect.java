// Stand-in for the Bukkit API.
package org.bukkit;

public enum Effect { POTION_BREAK, STEP_SOUND }
