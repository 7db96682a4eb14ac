/*
 * Reads plugin.yml, builds and enables its main class, then routes each line: slash lines to
 * plug-in commands, and tp, perm and where to the player.
 */
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for the game server: loads the plug-in, runs a player's lines; every world name exists.
public class Server {
	private JavaPlugin plugin;

	public World getWorld(String name) {
		return new World(name);
	}

	public void start(File pluginsFolder) throws Exception {
		Map<String, Object> yml = FileConfiguration.load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, yml, new File(pluginsFolder, (String) yml.get("name")));
		plugin.onEnable();
	}

	public Player join(String name) {
		return new Player(name, new Location(getWorld("world"), 0, 64, 0));
	}

	public void run(Player p, String line) {
		String[] words = line.trim().split("\\s+");
		Command cmd = words[0].startsWith("/") ? plugin.getCommand(words[0].substring(1)) : null;
		if (cmd != null) {
			cmd.execute(p, cmd.getName(), Arrays.copyOfRange(words, 1, words.length));
		} else if (words[0].equals("tp")) {
			World w = words.length > 4 ? getWorld(words[4]) : p.getLocation().getWorld();
			p.teleport(new Location(w, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
		} else if (words[0].equals("perm")) {
			p.addPermission(words[1]);
		} else if (words[0].equals("where")) {
			Location l = p.getLocation();
			p.sendMessage(l.getWorld().getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ());
		} else {
			p.sendMessage("Unknown: " + line);
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start(new File("plugins"));
		Player p = server.join(args.length > 0 ? args[0] : "Steve");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(p, in.nextLine());
		}
		server.stop();
	}
}
