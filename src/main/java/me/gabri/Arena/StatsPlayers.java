/*
 * Tracks kills and deaths per player in stats.yml under "stats.<uuid>", keeps a "players" list of
 * every UUID that was added, and ranks the top five by kills. Like the arena store it is fully
 * static and is loaded when the class is first touched. getTop only walks the "players" list and
 * only addPlayer appends to it, so a player must be added before they can appear in the ranking.
 * Every write saves the whole file at once.
 */
package me.gabri.Arena;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import me.gabri.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class StatsPlayers {
	public static File file;
    public static FileConfiguration cfg;
    static {
        StatsPlayers.file = new File(Main.instance.getDataFolder(), "stats.yml");
        StatsPlayers.cfg = YamlConfiguration.loadConfiguration(StatsPlayers.file);
    }

    /**
     * No defaults are registered here, so this only saves the file as it was loaded.
     */
    public static void setDefaultConfig() {
        cfg.options().copyDefaults(true);
        saveConfig();
    }

    public static void saveConfig() {
        try {
            cfg.save(StatsPlayers.file);
        }
        catch (IOException ex) {
            Main.logStandard("Could not save stats.yml: " + ex);
        }
    }

    /**
     * Insertion-sorts kill counts into five fixed slots: each UUID takes the first slot whose
     * count it strictly beats, after the slots below move down one. E.g. slots 9,5,0,0,0 and a
     * player with 7 kills give 9,7,5,0,0. Ties keep the player listed earlier ahead, and a player
     * with 0 kills never enters, because empty slots hold 0.
     */
    public static List<String> getTop() {
        final List<String> top5 = new LinkedList<String>();
        final List<String> uuids = cfg.getStringList("players");
        final String[] top5players = new String[5];
        final int[] top5kills = new int[5];
        boolean done = false;
        for (final String uuid : uuids) {
            final int kills = getKills(UUID.fromString(uuid));
            done = false;
            for (int i = 0; i < 5; ++i) {
                // done keeps a player who has already been placed from taking a later slot.
                if (done || kills <= top5kills[i]) {
                    continue;
                }
                // Shifts from the bottom up so each entry moves before its slot is overwritten;
                // the fifth entry drops off.
                for (int x = 4; x > i; --x) {
                    top5kills[x] = top5kills[x - 1];
                    top5players[x] = top5players[x - 1];
                }
                top5kills[i] = kills;
                top5players[i] = uuid;
                done = true;
            }
        }
        for (int j = 0; j < 5; ++j) {
            final String currentPlayer = top5players[j];
            final int currentKills = top5kills[j];
            final int place = j + 1;
            // Filled slots use the "Top" message with %count%, %player% and %kills% replaced, and
            // empty slots become just the place number as a string.
            if (currentPlayer != null) {
                top5.add(Main.color(Main.instance.getConfig().getString("Top")).replace("%count%", String.valueOf(place)).replace("%player%", cfg.getString("stats." + currentPlayer + ".name")).replace("%kills%", String.valueOf(currentKills)));
            }
            else {
                top5.add(String.valueOf(place));
            }
        }
        return top5;
    }
    /**
     * A player counts as known only when a stats section exists for the UUID.
     */
    public static boolean hasPlayedBefore(final UUID uuid) {
        return cfg.isConfigurationSection("stats." + uuid.toString());
    }

    public static void addPlayer(final Player p) {
        if (hasPlayedBefore(p.getUniqueId())) {
            return;
        }
        cfg.set("stats." + p.getUniqueId() + ".name", p.getName());
        cfg.set("stats." + p.getUniqueId() + ".kills", 0);
        cfg.set("stats." + p.getUniqueId() + ".deaths", 0);
        // Keeps a UUID from entering the list twice, which would rank the same player twice.
        if (!cfg.getStringList("players").contains(p.getUniqueId().toString())) {
            final List<String> list = cfg.getStringList("players");
            list.add(p.getUniqueId().toString());
            cfg.set("players", list);
        }
        saveConfig();
    }
    public static int getKills(final UUID uuid) {
        return cfg.getInt("stats." + uuid.toString() + ".kills");
    }
    public static int getDeaths(final UUID uuid) {
        return cfg.getInt("stats." + uuid.toString() + ".deaths");
    }
    /**
     * Also refreshes the stored name, so the ranking shows the player's current name.
     */
    public static void updateKills(final Player p, final int kills) {
        cfg.set("stats." + p.getUniqueId() + ".kills", kills);
        cfg.set("stats." + p.getUniqueId() + ".name", p.getName());
        saveConfig();
    }
    public static void updateDeaths(final Player p, final int deaths) {
        cfg.set("stats." + p.getUniqueId() + ".deaths", deaths);
        cfg.set("stats." + p.getUniqueId() + ".name", p.getName());
        saveConfig();
    }
    /**
     * Counts up from the stored value, which is 0 for an unknown UUID, so a first kill stores 1
     * even without addPlayer.
     */
    public static void addKill(final Player p) {
        cfg.set("stats." + p.getUniqueId() + ".kills", getKills(p.getUniqueId()) + 1);
        cfg.set("stats." + p.getUniqueId() + ".name", p.getName());
        saveConfig();
    }
    public static void addDeath(final Player p) {
        cfg.set("stats." + p.getUniqueId() + ".deaths", getDeaths(p.getUniqueId()) + 1);
        cfg.set("stats." + p.getUniqueId() + ".name", p.getName());
        saveConfig();
    }
}
