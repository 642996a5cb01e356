/*
 * Tests the plug-in's commands as players and the console type them, reading the printed replies
 * and, after a stop, data.yml. Each test starts its own server with Alice as a plain player and
 * Bob as an operator, so permission checks show from both sides.
 */
package me.gabri.GTACops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import me.gabri.TestServer;

class CommandsTest {

	/**
	 * A fresh folder and server on each call, so no murders, levels or money carry over between
	 * tests.
	 */
	private static TestServer server() throws Exception {
		TestServer server = new TestServer();
		server.send("join Alice", "join Bob", "op Bob");
		return server;
	}

	@Test
	void murdersAndWantedLevelShowWhatWLResetSetAndSaved() throws Exception {
		TestServer server = server();
		// The murder count follows the level WLReset sets: 6 at level 2 here, 3 at level 1 and 10
		// at level 3 in the tests below.
		String out = server.send("Bob /WLReset Alice 2", "Alice /Murders", "Alice /WantedLvL", "Bob /wantedlvl");
		assertTrue(out.contains("[Bob] The wanted level is now ✪✪"), out);
		assertTrue(out.contains("[Alice] Murders: 6"), out);
		assertTrue(out.contains("[Alice] Wanted level: ✪✪"), out);
		// Bob was never given a level, so he sees 0 rather than an empty star string.
		assertTrue(out.contains("[Bob] Wanted level: 0"), out);
		// Stopping disables the plug-in, which writes data.yml, keyed by player name.
		server.send("stop");
		YamlConfiguration data = server.yaml("data.yml");
		assertEquals(6, data.getInt("Kills.Alice"));
		assertEquals(2, data.getInt("WantLvL.Alice"));
	}

	@Test
	void wlResetRefusals() throws Exception {
		TestServer server = server();
		// A line with no sender name is typed by the console; Alice's refusal is followed by the
		// command's usage, while the console's short command gets the plug-in's own Use: line.
		String out = server.send("Alice /WLReset Bob 1", "/WLReset Alice", "Bob /WLReset Zed 1", "perm Alice GTACops.user false",
				"Alice /Murders");
		assertTrue(out.contains("[Alice] You do not have permission to do that.\n[Alice] /WLReset <playername> <value>"), out);
		assertTrue(out.contains("[console] Use: /WLReset <playername> <value>"), out);
		assertTrue(out.contains("[Bob] That player is not online."), out);
		assertTrue(out.contains("[Alice] You may not use GTACops."), out);
		assertFalse(out.contains("The wanted level is now"), out);
	}

	@Test
	void decreaseWantPaysOnceAndDropsOneLevel() throws Exception {
		TestServer server = server();
		// Worked numbers: 700 minus the price of 500 leaves 200, level 2 drops to 1 and the
		// murders drop from 6 to 3.
		String out = server.send("money Alice 700", "Bob /WLReset Alice 2", "Alice /DecreaseWant", "Alice /murders", "Alice /wantedlvl",
				"show Alice");
		assertTrue(out.contains("[Alice] Your wanted level went down by 1"), out);
		assertTrue(out.contains("[Alice] Murders: 3"), out);
		assertTrue(out.contains("[Alice] Wanted level: ✪\n"), out);
		assertTrue(out.contains("balance 200.0"), out);
	}

	@Test
	void decreaseWantKeepsTheMoneyAtLevelZeroOrBelowThePrice() throws Exception {
		TestServer server = server();
		String out = server.send("money Alice 1000", "Alice /DecreaseWant", "show Alice");
		assertTrue(out.contains("[Alice] You are not wanted."), out);
		assertTrue(out.contains("balance 1000.0"), out);
		// Bob has 499, one short of the 500 price, so neither his level nor his money changes.
		out = server.send("money Bob 499", "Bob /WLReset Bob 1", "Bob /DecreaseWant", "Bob /wantedlvl", "show Bob");
		assertTrue(out.contains("[Bob] You do not have enough money.\n[Bob] One wanted level costs 500"), out);
		assertTrue(out.contains("[Bob] Wanted level: ✪\n"), out);
		assertTrue(out.contains("balance 499.0"), out);
	}

	@Test
	void trackAndUntrackAWantedPlayer() throws Exception {
		TestServer server = server();
		// Bob is put into the nether so that the compass is seen to follow a player into another
		// world; Carl stays unwanted.
		server.send("join Carl", "join Bob world_nether", "Bob /WLReset Bob 1");
		String out = server.send("Alice /trackplayer Bob", "show Alice", "Alice /untrackplayer", "show Alice");
		assertTrue(out.contains("[Alice] Your compass points at Bob\nAlice is at world 0.0, 64.0, 0.0, compass at world_nether 0.0, 64.0, 0.0"), out);
		assertTrue(out.contains("[Alice] Your compass points at the spawn again.\nAlice is at world 0.0, 64.0, 0.0, compass at world 0.0"), out);
		out = server.send("Alice /trackplayer", "Alice /trackplayer Zed", "Alice /trackplayer Carl", "perm Alice GTACops.user.track false",
				"Alice /trackplayer Bob");
		// Exact match, so each refused track prints one line and nothing more.
		assertEquals("[Alice] Specify a name\n[Alice] Player is not Online!\n[Alice] That player is not wanted.\n"
				+ "[Alice] You may not track players.\n", out);
	}

	@Test
	void reloadFromTheConsoleTakesTheChangedConfig() throws Exception {
		TestServer server = server();
		// Rewrites config.yml while the server runs; /gtareload must pick up the new level-one
		// threshold of 7.
		server.setConfig("Kills_Wanted_LvL1: 7");
		String out = server.send("Alice /gtareload", "/gtareload", "/WLReset Alice 1", "Alice /murders");
		assertTrue(out.contains("[Alice] You do not have permission to do that."), out);
		assertTrue(out.contains("[console] The GTACops config is reloaded.\n[console] The wanted level is now ✪\n"), out);
		// 7 rather than 3 shows that WLReset used the reloaded threshold.
		assertTrue(out.contains("[Alice] Murders: 7"), out);
	}

	@Test
	void statsCheckForAdminsOnly() throws Exception {
		TestServer server = server();
		String out = server.send("Bob /WLReset Alice 3", "Bob /statscheck", "Bob /statscheck Alice", "Bob /statscheck Zed",
				"Alice /statscheck");
		// Without a name, statscheck shows the sender's own stats.
		assertTrue(out.contains("[Bob] Bob\n[Bob] Murders: 0\n[Bob] Wanted level: 0\n"), out);
		assertTrue(out.contains("[Bob] Alice\n[Bob] Murders: 10\n[Bob] Wanted level: ✪✪✪\n"), out);
		assertTrue(out.contains("[Bob] That player is not online."), out);
		assertTrue(out.contains("[Alice] You do not have permission to do that."), out);
		// The admin permission alone lets a non-operator use statscheck.
		out = server.send("perm Alice GTACops.admin true", "Alice /statscheck Alice");
		assertTrue(out.contains("[Alice] Wanted level: ✪✪✪"), out);
	}
}
