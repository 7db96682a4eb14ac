/*
 * hasPermission is true only for nodes added exactly; sendMessage prints to standard output.
 */
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

// Stand-in for the game server's API.
public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private Location location;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}
}
