package org.bukkit;

// Stand-in for the game server's API; its console shows no colours.
public class ChatColor {
	public static final String RED = "", GREEN = "";
}
