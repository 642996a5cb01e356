/*
 * Drives the arena and stats stores directly on one shared test server and reads back the
 * Arenas.yml and stats.yml that they write. Each test first brings players online through the
 * console, then calls the static store methods and checks both the returned values and the saved
 * YAML.
 */
package me.gabri.Arena;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import me.gabri.TestServer;

/** The stores load their files once, from the first plug-in instance, so the tests share one server. */
class StoresTest {

	private static TestServer server;

	@BeforeAll
	static void start() throws Exception {
		server = new TestServer();
	}

	@Test
	void arenasAreStoredReadBackAndWrittenToArenasYml() throws Exception {
		server.send("join Alice");
		Player alice = Bukkit.getServer().getPlayer("Alice");
		alice.teleport(new Location(Bukkit.getWorld("desert_world"), 12.5, 70, -3, 90.5f, -10f));
		// The map count is set on its own and is not derived from setMap, so it stays 2 though
		// only desert is defined.
		ArenaFunction.setMapCount(2);
		ArenaFunction.setMap("desert", 3);
		ArenaFunction.setSpawnLocation(alice, "desert");
		assertEquals(2, (int) ArenaFunction.getMapCount());
		assertEquals(3, (int) ArenaFunction.getMapID("desert"));
		assertEquals("desert", ArenaFunction.getMapName(3));
		assertTrue(ArenaFunction.isMapExisting("desert") && ArenaFunction.isMapExisting(3));
		// An unknown name, jungle, and an unused id, 4, both report no map.
		assertFalse(ArenaFunction.isMapExisting("jungle") || ArenaFunction.isMapExisting(4));
		Location spawn = ArenaFunction.getSpawnLocation("desert");
		// The spawn keeps Alice's exact position and facing; the expected text is the location's
		// world and coordinates, then its yaw and pitch.
		assertEquals("desert_world 12.5, 70.0, -3.0 90.5 -10.0", spawn + " " + spawn.getYaw() + " " + spawn.getPitch());
		// The prefix comes back with its section-sign colour codes because it is read directly and
		// not printed by the server.
		assertEquals("§8[§cGTACops§8] ", ArenaFunction.getPrefix());

		ArenaFunction.setPlayerArena(alice, "desert");
		// The very same arena object is expected, not an equal copy.
		assertSame(ArenaFunction.getArenaByName("desert"), ArenaFunction.getPlayerArena(alice));
		ArenaFunction.removePlayer(alice);
		assertNull(ArenaFunction.getPlayerArena(alice));

		// Read from disk right after the calls, so the setters must already have written
		// Arenas.yml.
		YamlConfiguration file = server.yaml("Arenas.yml");
		assertEquals(2, file.getInt("mapcount"));
		assertEquals(3, file.getInt("mapid.desert"));
		assertEquals("desert", file.getString("mapname.3"));
		assertEquals("desert_world", file.getString("desert.w"));
		assertEquals(90.5, file.getDouble("desert.yaw"));
	}

	@Test
	void statsRankTheTopFiveByKills() throws Exception {
		server.send("join Ann", "join Ben", "join Cid", "join Dee", "join Eve", "join Fay");
		for (String name : new String[] { "Ann", "Ben", "Cid", "Dee", "Eve", "Fay" }) {
			StatsPlayers.addPlayer(Bukkit.getServer().getPlayer(name));
		}
		Player ben = Bukkit.getServer().getPlayer("Ben");
		StatsPlayers.addKill(ben);
		StatsPlayers.addKill(ben);
		// updateKills sets a count while addKill adds one, so Ben reaches 2 by two addKill calls
		// and Cid is set straight to 5.
		StatsPlayers.updateKills(Bukkit.getServer().getPlayer("Cid"), 5);
		StatsPlayers.updateKills(Bukkit.getServer().getPlayer("Dee"), 2);
		StatsPlayers.addKill(Bukkit.getServer().getPlayer("Eve"));
		StatsPlayers.addDeath(ben);
		StatsPlayers.updateDeaths(Bukkit.getServer().getPlayer("Ann"), 4);
		// Adding Ben a second time keeps his kills and deaths, as the next two checks show.
		StatsPlayers.addPlayer(ben);
		assertEquals(2, StatsPlayers.getKills(ben.getUniqueId()));
		assertEquals(1, StatsPlayers.getDeaths(ben.getUniqueId()));
		assertTrue(StatsPlayers.hasPlayedBefore(ben.getUniqueId()));

		List<String> top = StatsPlayers.getTop();
		// Ann and Fay, with no kills, are not ranked, and Ben comes before Dee at 2 kills each.
		assertEquals(Arrays.asList("§61. §eCid §7- §c5 kills", "§62. §eBen §7- §c2 kills", "§63. §eDee §7- §c2 kills",
				"§64. §eEve §7- §c1 kills", "5"), top);

		YamlConfiguration file = server.yaml("stats.yml");
		// Six names for six players, although Ben was added twice.
		assertEquals(6, file.getStringList("players").size());
		assertEquals(4, file.getInt("stats." + Bukkit.getServer().getPlayer("Ann").getUniqueId() + ".deaths"));
		assertEquals("Ben", file.getString("stats." + ben.getUniqueId() + ".name"));
	}
}
