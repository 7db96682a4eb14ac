/*
 * Plugin entry point that registers one shared Commands executor for sethome and home. It holds
 * the state those commands use: the static plugin reference, the config file where homes live
 * under Homes.<player>.<number>, and an in-memory map of per-player teleport deadlines. setHome
 * writes a location and saves the file immediately, while homeTeleport reads it back, moves the
 * player and records when the next teleport is allowed. The static methods work only after
 * onEnable has set plugin.
 */
package lorneren.z.multihomes;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	//Variables
	public String name;
	public String displayname;
    public String version;
    public String description;
    static Main plugin;
	/**
	 * Maps a player name to the epoch-millisecond time after which home may be used again.
	 */
	public static Map<String, Long> cooldowns = new HashMap<String, Long>();
	
	@Override
	public void onDisable() {
		// Writes any in-memory config changes to disk on shutdown.
		plugin.saveConfig();
	    getLogger().info("[###### zMultiHomes Disabled Successfully ######]");
	}

	@Override
	public void onEnable() {
		// Must run first, since the static helpers and Commands reach the config through this
		// field.
		plugin = this;
		
		name = this.getDescription().getName();
        displayname = this.getDescription().getFullName();
        version = this.getDescription().getVersion();
        description = this.getDescription().getDescription();
        
        Commands commands = new Commands();
        // Both commands must be declared in the plugin description, otherwise getCommand returns
        // null and this line throws.
        getCommand("sethome").setExecutor(commands);
        getCommand("home").setExecutor(commands);
        this.getConfig();
        // Copies the bundled config.yml only when no file exists yet, so saved homes are kept
        // across restarts.
        plugin.saveDefaultConfig();
		
	    getLogger().info("[###### zMultiHomes Enabled Successfully ######]");
		
	}
	//customized plugin messages
	public void sendMessage(String message) {
		System.out.println("[" + displayname + "] "  + message);
	}
	//Set home
	public static void setHome(Player p, Double x, Double y, Double z, World w, String arg) {
		String player = p.getName();
		// Writing the current values back keeps the Cooldown and Max_homes keys present in the
		// saved file.
		plugin.getConfig().set("Configuration.Cooldown", plugin.getConfig().get("Configuration.Cooldown")); 
		plugin.getConfig().set("Configuration.Max_homes", plugin.getConfig().get("Configuration.Max_homes"));
		plugin.getConfig().set("Homes."+ player + "." + arg + "." + "X", x);
		plugin.getConfig().set("Homes."+ player + "." + arg + "." + "X", x);
		plugin.getConfig().set("Homes."+ player + "." + arg + "." + "Y", y);
		plugin.getConfig().set("Homes."+ player + "." + arg + "." + "Z", z);
		// Only the world name is stored, and homeTeleport looks the world up again by that name.
		plugin.getConfig().set("Homes."+ player + "." + arg + "." + "World", w.getName());
		plugin.saveConfig();
	}
	
	public static void homeTeleport(Player p, String arg) {
		//Set config coordinates
		double x = plugin.getConfig().getDouble("Homes." + p.getName() + "." + arg + "." + "X");
		double y = plugin.getConfig().getDouble("Homes." + p.getName() + "." + arg + "." + "Y");
		double z = plugin.getConfig().getDouble("Homes." + p.getName() + "." + arg + "." + "Z");
		World w = plugin.getServer().getWorld(plugin.getConfig().getString("Homes." + p.getName() + "." + arg + "." + "World"));
		//Set new location and teleport player
		Location l = p.getLocation();
		l.setX(x);
		l.setY(y);
		l.setZ(z);
		l.setWorld(w);
		p.teleport(l);
		//Set cooldown
		int cooldown = plugin.getConfig().getInt("Configuration.Cooldown");
		// The Cooldown value is added as milliseconds, so a value of 5000 sets a deadline five
		// seconds after the teleport.
		long deadline = System.currentTimeMillis() + cooldown;
		// Keyed by the player's name and held in memory only, so cooldowns are gone after a
		// restart.
		cooldowns.put(p.getName(), deadline);
	}
}
