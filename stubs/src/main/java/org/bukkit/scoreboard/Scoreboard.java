/* Stand-in for Bukkit's Scoreboard (GTACops test server): its teams by name. */
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Team> teams = new LinkedHashMap<String, Team>();

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team registerNewTeam(String name) {
        Team team = new Team(this);
        teams.put(name, team);
        return team;
    }

    /** The team that holds the entry (a player's name), or null. */
    public Team getEntryTeam(String entry) {
        for (Team team : teams.values()) {
            if (team.hasEntry(entry)) {
                return team;
            }
        }
        return null;
    }
}
