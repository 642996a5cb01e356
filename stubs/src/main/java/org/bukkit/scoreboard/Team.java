/* Stand-in for Bukkit's Team (GTACops test server): a prefix and its players' names. */
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {
    private final Scoreboard scoreboard;
    private final Set<String> entries = new HashSet<String>();
    private String prefix = "";

    Team(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /** A player is on one team of a scoreboard at a time, so this takes them off their other team. */
    public void addPlayer(Player player) {
        Team old = scoreboard.getEntryTeam(player.getName());
        if (old != null) {
            old.entries.remove(player.getName());
        }
        entries.add(player.getName());
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }
}
