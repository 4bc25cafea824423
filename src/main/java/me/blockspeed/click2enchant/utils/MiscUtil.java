package me.blockspeed.click2enchant.utils;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.ChatColor;

public final class MiscUtil {

	/**
	 * Returns a whole number from min to max, both ends included.
	 * 
	 * @param min
	 * @param max
	 * @return the number
	 */
	public static int getRandomNumberFrom(int min, int max) {
		return ThreadLocalRandom.current().nextInt(min, max + 1);
	}

	/**
	 * Turns '&' colour codes into chat colours.
	 * 
	 * @param message
	 * @return the coloured message
	 */
	public static String colour(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}

}
