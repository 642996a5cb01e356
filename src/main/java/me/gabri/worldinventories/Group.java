/*
 * Named set of world names paired with a game mode, which is survival unless a mode is given.
 */
package me.gabri.worldinventories;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;

public class Group {

    private String name;
    private List<String> worlds;
    private GameMode gamemode;

    public Group(String tName) {
        this.name = tName;
        // Only this constructor creates its own list; the other two keep the caller's list, so
        // later addWorld calls change that same list.
        this.worlds = new ArrayList<String>();
        this.gamemode = GameMode.SURVIVAL;
    }

    public Group(String tName, List<String> tWorlds) {
        this.name = tName;
        this.worlds = tWorlds;
        this.gamemode = GameMode.SURVIVAL;
    }

    public Group(String tName, List<String> tWorlds, GameMode mode) {
        this.name = tName;
        this.worlds = tWorlds;
        this.gamemode = mode;
    }

    public void addWorld(String world) {
        // Skips duplicates so a name added here appears once; setWorlds and the constructors can
        // still bring in duplicates.
        if (!this.worlds.contains(world)) {
            this.worlds.add(world);
        }
    }

    public String getName() {
         return name; 
    }
    public void setName(String tName) {
         name = tName; 
    }

    public List<String> getWorlds() {
         return worlds; 
    }
    public void setWorlds(List<String> tWorlds) {
         worlds = tWorlds; 
    }

    public GameMode getGameMode() {
         return gamemode; 
    }
    public void setGameMode(GameMode mode) {
         gamemode = mode; 
    }

    public boolean contains(String tWorldName) {
        return worlds.contains(tWorldName);
    }

    /**
     * Static form of getName, usable as a function from a Group to its name.
     */
    public static String getName(Group g) {
        return g.getName();
    }

}
