package org.bukkit;

// Stand-in for the game server's API.
public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
