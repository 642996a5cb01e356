/*
 * Tests what follows kills and deaths: wanted levels and their broadcast, the star prefix on the
 * player's team, cops sent after a wanted player, rewards and bounties, and death messages by
 * cause. Console lines such as kill, shoot and show make the test server fire the events and print
 * a player's state, which the tests match as text.
 */
package me.gabri.GTACops;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.junit.jupiter.api.Test;

import me.gabri.TestServer;

class KillsTest {

	/**
	 * One cop as show prints it: a named PigZombie with a wooden sword and leather armour, speed
	 * and strength for 6000 ticks, angry at Alice.
	 */
	private static final String COP = "mob PigZombie 'Cop' health 12.0, gear {hand=1 WOOD_SWORD, chestplate=1 LEATHER_CHESTPLATE, "
			+ "helmet=1 LEATHER_HELMET, leggings=1 LEATHER_LEGGINGS, boots=1 LEATHER_BOOTS}, "
			+ "effects [SPEED 0 for 6000 ticks, INCREASE_DAMAGE 0 for 6000 ticks], target Alice, angry\n";

	/** Alice, Bob and Carl online; Alice kills Bob three times and reaches wanted level 1. */
	private static TestServer wantedAlice(String... settings) throws Exception {
		// The settings replace lines of config.yml before the plug-in loads.
		TestServer server = new TestServer(settings);
		server.send("join Alice", "join Bob", "join Carl", "kill Alice Bob", "kill Alice Bob", "kill Alice Bob");
		return server;
	}

	@Test
	void thirdKillBroadcastsLevelOneTagsTheKillerAndSpawnsArmedCops() throws Exception {
		TestServer server = new TestServer();
		String out = server.send("join Alice", "join Bob", "kill Alice Bob", "kill Alice Bob", "show Alice");
		// Two murders stay below level one, so there is no broadcast and no cop yet.
		assertFalse(out.contains("[broadcast]"), out);
		assertFalse(out.contains("mob "), out);
		out = server.send("kill Alice Bob", "show Alice", "Alice /murders", "Alice /wantedlvl");
		assertTrue(out.contains("[broadcast] [GTACops] Alice is wanted by the cops: ✪\n"), out);
		// Level one gives the one-star team prefix and two cops chasing Alice.
		assertTrue(out.contains("team prefix '〖✪〗'\n" + COP + COP + "[Alice] Murders: 3\n[Alice] Wanted level: ✪\n"), out);
		out = server.send("kill Alice Bob", "kill Alice Bob", "kill Alice Bob", "show Alice");
		assertTrue(out.contains("[broadcast] [GTACops] Alice is wanted by the cops: ✪✪\n"), out);
		assertTrue(out.contains("team prefix '〖✪✪〗'"), out);
		// Kills four to six lift Alice to level two, and five cop lines are expected in that
		// output.
		assertEquals(5, out.split("mob PigZombie 'Cop'", -1).length - 1, out);
	}

	@Test
	void starsOffLeavesNoPrefix() throws Exception {
		String out = wantedAlice("Enable_Stars: false").send("show Alice");
		// With Enable_Stars false, the team prefix stays empty after three kills.
		assertTrue(out.contains("team prefix ''"), out);
	}

	@Test
	void copsCatchingAPlayerClearTheirLevelAndDie() throws Exception {
		TestServer server = wantedAlice();
		String out = server.send("kill PigZombie Alice", "show Alice", "Alice /murders", "Alice /wantedlvl");
		assertTrue(out.contains("[death] Alice was caught by the cops\n"), out);
		// Being caught resets murders and level to 0, and data.yml already holds 0 without a stop.
		assertTrue(out.contains("team prefix ''\n[Alice] Murders: 0\n[Alice] Wanted level: 0\n"), out);
		assertEquals(0, server.yaml("data.yml").getInt("WantLvL.Alice"));
	}

	@Test
	void killingACopGivesItsRewardAndKillingTheWantedPaysTheBounty() throws Exception {
		TestServer server = wantedAlice();
		String out = server.send("kill Alice PigZombie", "show Alice");
		assertTrue(out.contains("[Alice] You killed a cop and got 2xBREAD\n"), out);
		assertTrue(out.contains("inventory [0: 2 BREAD]"), out);
		// One of the two level-one cops is left after Alice kills the other.
		assertEquals(1, out.split("mob PigZombie", -1).length - 1, out);
		out = server.send("kill Carl Alice", "show Carl", "Alice /wantedlvl");
		// Carl gets 100.0 for Alice's single star, and the kill clears her level.
		assertTrue(out.contains("[Carl] You got 100.0 for killing a wanted player ✪\n"), out);
		assertTrue(out.contains("[death] Alice was beaten to death by Carl\n"), out);
		assertTrue(out.contains("balance 100.0"), out);
		assertTrue(out.contains("[Alice] Wanted level: 0"), out);
		out = server.send("kill Bob PigZombie", "show Bob");
		assertFalse(out.contains("[Bob] You killed a cop"), out);
		// Bob, who is not wanted, gets no reward for killing the last cop.
		assertTrue(out.contains("inventory []"), out);
	}

	@Test
	void rewardsOffPaysNothing() throws Exception {
		String out = wantedAlice("Enable_Rewards: false").send("kill Alice PigZombie", "kill Carl Alice", "show Alice", "show Carl");
		assertFalse(out.contains("You killed a cop"), out);
		assertFalse(out.contains("You got"), out);
		assertTrue(out.contains("inventory []"), out);
		assertFalse(out.contains("balance 100.0"), out);
	}

	/**
	 * Keeps only the death lines of the output, each with its newline.
	 */
	private static String deaths(String out) {
		StringBuilder deaths = new StringBuilder();
		for (String line : out.split("\n")) {
			if (line.startsWith("[death] ")) {
				deaths.append(line).append('\n');
			}
		}
		return deaths.toString();
	}

	@Test
	void deathMessagesByCause() throws Exception {
		TestServer server = new TestServer();
		// A sword in hand turns a plain beating into slain with the item's name; a snowball or a
		// custom cause falls back to died, and a shot with no shooter, written -, counts as a
		// dispenser.
		String out = deaths(server.send("join Alice", "join Bob", "kill Alice Bob", "give Alice IRON_SWORD", "kill Alice Bob",
				"shoot Alice Arrow Bob", "shoot Alice Snowball Bob", "kill Zombie Bob", "kill PigZombie Bob", "kill CaveSpider Bob",
				"kill Spider Bob", "kill MagmaCube Bob", "kill Creeper Bob", "shoot Skeleton Arrow Bob", "shoot - Arrow Bob",
				"shoot Blaze Fireball Bob", "kill - Bob LAVA", "kill - Bob CUSTOM"));
		assertEquals("[death] Bob was beaten to death by Alice\n"
				+ "[death] Bob was slain by Alice with IRON_SWORD\n"
				+ "[death] Bob was shot by Alice\n"
				+ "[death] Bob died\n"
				+ "[death] Bob was eaten by a zombie\n"
				+ "[death] Bob was caught by the cops\n"
				+ "[death] Bob was bitten by a cave spider\n"
				+ "[death] Bob was bitten by a spider\n"
				+ "[death] Bob was squashed by a magma cube\n"
				+ "[death] Bob was blown up by a creeper\n"
				+ "[death] Bob was shot by a skeleton\n"
				+ "[death] Bob was shot by a dispenser\n"
				+ "[death] Bob was fireballed by a blaze\n"
				+ "[death] Bob tried to swim in lava\n"
				+ "[death] Bob died\n", out);
		PlayerDeathEvent noDamage = new PlayerDeathEvent(Bukkit.getServer().getPlayer("Alice"), "Alice fell");
		Bukkit.getServer().getPluginManager().callEvent(noDamage);
		// Read straight from the event instead of the printed log, so the colour codes are still
		// there.
		assertEquals("§cAlice §7died", noDamage.getDeathMessage());
	}
}
