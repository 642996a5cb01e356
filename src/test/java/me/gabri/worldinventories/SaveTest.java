/*
 * Checks that the timed save writes each online player's inventory and ender chest into the YAML
 * file of the group that holds their world.
 */
package me.gabri.worldinventories;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import me.gabri.TestServer;

class SaveTest {

	private static String uuid(String name) {
		return Bukkit.getServer().getPlayer(name).getUniqueId().toString();
	}

	@Test
	void timerSavesEachPlayersItemsIntoTheFileOfTheirWorldsGroup() throws Exception {
		// A saveinterval of 1 gives a one-second first delay and period, so the 1.5 second wait
		// below covers the first save.
		TestServer server = new TestServer("saveinterval: 1");
		String out = server.send("join Alice", "give Alice DIAMOND 3", "join Dan world_nether", "give Dan BREAD", "give Dan COMPASS",
				"join Carl other_world", "give Carl EMERALD 2", "wait 1.5");
		assertTrue(out.contains("[GTACops] Timer: Saving player information. New save due in 1 seconds.\n"
				+ "[GTACops] Saved the inventories of 3 players.\n"), out);
		YamlConfiguration survival = server.yaml("inventories/survival.yml");
		// Empty slots are stored as null, so each list goes on past the items.
		assertEquals("[{type=DIAMOND, amount=3}, null]", survival.getStringList(uuid("Alice") + ".INVENTORY").subList(0, 2).toString());
		assertEquals("[{type=BREAD, amount=1}, {type=COMPASS, amount=1}, null]",
				survival.getStringList(uuid("Dan") + ".INVENTORY").subList(0, 3).toString());
		// The ender chest is saved with all 27 slots even when empty.
		assertEquals(27, survival.getStringList(uuid("Dan") + ".ENDERCHEST").size());
		// world and world_nether share survival.yml, while other_world, in no configured group,
		// gets a file of its own.
		assertFalse(survival.contains(uuid("Carl")));
		YamlConfiguration other = server.yaml("inventories/other_world.yml");
		assertEquals("{type=EMERALD, amount=2}", other.getStringList(uuid("Carl") + ".INVENTORY").get(0));
		assertFalse(other.contains(uuid("Alice")));
		server.send("stop");
	}
}
