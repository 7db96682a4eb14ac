/*
 * Runs the plug-in end to end: each test starts a fresh server in a temporary folder, types player
 * lines, and matches the captured standard output or the saved config.yml.
 */
package lorneren.z.multihomes;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	/**
	 * Grants both nodes, marks home 1 at 1.5 70 -2.5 in world_2nd, moves to 0 0 0, teleports home
	 * and prints where the player is.
	 */
	static final String[] SET = {"perm multihomes.sethome.1", "perm multihomes.hometeleport.1", "tp 1.5 70 -2.5 world_2nd", "/sethome 1", "tp 0 0 0 world", "/home 1", "where"};
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	@TempDir
	File dir;
	Server server;
	Player p;

	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		// Cooldowns are static and outlive a server, so without this the restart test's second
		// /home 1 could be refused.
		Main.cooldowns.clear();
		server = new Server();
		server.start(dir);
		p = server.join("Alex");
	}

	void expect(String text, String... lines) {
		for (String line : lines) {
			server.run(p, line);
		}
		assertTrue(out.toString().contains(text));
		out.reset();
	}

	String config() throws IOException {
		return Files.readString(dir.toPath().resolve("zMultiHomes/config.yml"));
	}

	@Test
	void enableWritesDefaults() throws IOException {
		assertTrue(config().contains("Max_homes: 5"));
		Main.plugin.sendMessage("hi");
		expect("[zMultiHomes v1.0] hi");
	}

	@Test
	void setHomeStoresIt() throws IOException {
		expect("marked", SET);
		assertTrue(config().contains("Alex:\n    '1': {X: 1.5, Y: 70.0, Z: -2.5, World: world_2nd}"));
	}

	@Test
	void homeTeleportsThenCoolsDown() {
		expect("world_2nd 1.5 70.0 -2.5", SET);
		expect("Try again in 4 seconds", "/home 1");
	}

	@Test
	void restartReadsHomesBack() throws Exception {
		expect("marked", SET);
		server.stop();
		start();
		// The new player starts without permissions, so the teleport node is granted again before
		// /home 1.
		expect("world_2nd 1.5 70.0 -2.5", SET[1], SET[5], SET[6]);
	}

	@Test
	void refusesBadRequests() {
		for (String cmd : new String[] {"/sethome", "/home"}) {
			for (String args : new String[] {"", " 1 2", " x", " 1234"}) {
				expect("Usage: " + cmd + " #", cmd + args);
			}
			expect("exceeds", cmd + " 6");
		}
		expect("node multihomes.sethome.1.", "/sethome 1");
		expect("node multihomes.hometeleport.1.", "/home 1");
		// With the teleport node but no home saved, /home 1 passes the checks and finds nothing.
		expect("doesn't exist", SET[1], "/home 1");
	}
}
