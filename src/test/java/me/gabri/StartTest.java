/*
 * Starts the plug-in, shows the help to a player and checks that each of its six data files exists
 * after a stop.
 */
package me.gabri;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void loadsFromPluginYmlWritesItsFilesAndShowsTheHelp() throws Exception {
		TestServer server = new TestServer();
		String out = server.send("join Alice", "Alice /gtacops", "stop");
		// Nothing may be printed before the plug-in is enabled.
		assertTrue(out.startsWith("Enabling GTACops"), out);
		assertTrue(out.contains("[Alice] /Murders : Checks your murders registered by Cops."), out);
		assertTrue(out.contains("[Alice] /untrackplayer :Stops tracking your player."), out);
		for (String name : new String[] { "config.yml", "messages.yml", "data.yml", "deaths.yml", "Arenas.yml", "stats.yml" }) {
			assertTrue(server.file(name).isFile(), name);
		}
	}
}
