/*
 * Keeps arena data in Arenas.yml in the plugin's data folder: a map count, a two-way name and id
 * index under "mapid." and "mapname.", and spawn points stored per name as world name,
 * coordinates, yaw and pitch. All state is static and loaded once when the class is first used, so
 * Main.instance must already be set by then. Every setter writes to the shared configuration and
 * then saves the whole file. In memory it also maps names to arena objects and player UUIDs to an
 * arena key.
 */
package me.gabri.Arena;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import me.gabri.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class ArenaFunction implements Listener {
	public static File file;
    public static FileConfiguration cfg;
    
    Main plugin;
    public static HashMap<String, ArenaFunction> arenas;
    private static HashMap<String, String> player;
    
    static {
        ArenaFunction.arenas = new HashMap<String, ArenaFunction>();
        ArenaFunction.player = new HashMap<String, String>();
        ArenaFunction.file = new File(Main.instance.getDataFolder(), "Arenas.yml");
        ArenaFunction.cfg = YamlConfiguration.loadConfiguration(ArenaFunction.file);
    }
    public ArenaFunction() {
         saveDefault();
    }
    /**
     * Registers 0 as a default only. With copyDefaults on, the save writes it where the file has
     * no count, and a count that is already stored is kept.
     */
    public static void saveDefault() {
        int mapcount = 0;
        cfg.options().copyDefaults(true);
        cfg.addDefault("mapcount", mapcount);
        saveConfig();
    }
    /**
     * A save failure is logged, and the file lags behind the in-memory values until a later save.
     */
    public static void saveConfig() {
        try {
            cfg.save(ArenaFunction.file);
        }
        catch (IOException ex) {
            Main.logStandard("Could not save Arenas.yml: " + ex);
        }
    }
    /**
     * getInt yields 0 when the key is absent.
     */
    public static Integer getMapCount() {
        return ArenaFunction.cfg.getInt("mapcount");
    }
    /**
     * Gives 0 for an unknown name, the same as a map stored with id 0; isMapExisting(String) tells
     * the two apart.
     */
    public static Integer getMapID(final String name) {
        return ArenaFunction.cfg.getInt("mapid." + name);
    }
    public static String getMapName(final Integer id) {
        return ArenaFunction.cfg.getString("mapname." + id);
    }
    public static void setMapCount(final Integer mapcount) {
        ArenaFunction.cfg.set("mapcount", mapcount);
        saveConfig();
    }
    /**
     * Writes both directions of the index, e.g. name "desert" with id 3 sets mapid.desert=3 and
     * mapname.3=desert. Reusing a name or id overwrites only the entry keyed by it.
     */
    public static void setMap(final String name, final Integer id) {
        ArenaFunction.cfg.set("mapid." + name, id);
        ArenaFunction.cfg.set("mapname." + id, name);
        // The new object's constructor calls saveDefault, which saves the file once more.
        final ArenaFunction arena = new ArenaFunction();
        arenas.put(name, arena);
        saveConfig();
    }
    public static boolean isMapExisting(final String name) {
        return ArenaFunction.cfg.isInt("mapid." + name);
    }
    public static boolean isMapExisting(final Integer id) {
        return ArenaFunction.cfg.isString("mapname." + id);
    }
    /**
     * Spawn keys sit at the top level under the given name, not under the index sections; e.g.
     * "lobby" gives lobby.w, lobby.x, lobby.yaw and so on.
     */
    public static void setSpawnLocation(final Player p, final String name) {
        ArenaFunction.cfg.set(name + ".w", p.getWorld().getName());
        ArenaFunction.cfg.set(name + ".x", p.getLocation().getX());
        ArenaFunction.cfg.set(name + ".y", p.getLocation().getY());
        ArenaFunction.cfg.set(name + ".z", p.getLocation().getZ());
        ArenaFunction.cfg.set(name + ".yaw", p.getLocation().getYaw());
        ArenaFunction.cfg.set(name + ".pitch", p.getLocation().getPitch());
        saveConfig();
    }
    /**
     * For a name with no stored spawn this throws rather than returning null, because parseFloat
     * rejects the missing yaw string.
     */
    public static Location getSpawnLocation(final String name) {
        final World w = Bukkit.getWorld(ArenaFunction.cfg.getString(name + ".w"));
        final double x = ArenaFunction.cfg.getDouble(name + ".x");
        final double y = ArenaFunction.cfg.getDouble(name + ".y");
        final double z = ArenaFunction.cfg.getDouble(name + ".z");
        final float yaw = Float.parseFloat(ArenaFunction.cfg.getString(name + ".yaw"));
        final float pitch = Float.parseFloat(ArenaFunction.cfg.getString(name + ".pitch"));
        return new Location(w, x, y, z, yaw, pitch);
    }
    /**
     * Any earlier mapping for this UUID is removed before the new one is stored, and the stored
     * value is the given arena name, the key getPlayerArena looks up in arenas.
     */
    public static void setPlayerArena(final Player p, final String name) {
        if (ArenaFunction.player.containsKey(p.getUniqueId().toString())) {
            getPlayerArena(p);
            removePlayer(p);
        }
        ArenaFunction.player.put(p.getUniqueId().toString(), name);
    }
    /**
     * Returns null when the player has no mapping or the mapped name has no entry in arenas.
     */
    public static ArenaFunction getPlayerArena(final Player p) {
        ArenaFunction arena = null;
        if (ArenaFunction.player.containsKey(p.getUniqueId().toString())) {
            arena = getArenaByName(ArenaFunction.player.get(p.getUniqueId().toString()));
        }
        return arena;
    }
    public static void removePlayer(final Player p) {
        if (ArenaFunction.player.containsKey(p.getUniqueId().toString())) {
            ArenaFunction.player.remove(p.getUniqueId().toString());
        }
    }
    public static ArenaFunction getArenaByName(final String name) {
        ArenaFunction arena = null;
        if (ArenaFunction.arenas.containsKey(name)) {
            arena = ArenaFunction.arenas.get(name);
        }
        return arena;
    }
    

    /**
     * Only stores the plugin reference; unlike the no-argument constructor it does not call
     * saveDefault.
     */
    ArenaFunction(final Main instance) {
        this.plugin = instance;
    }
    
    
	/**
	 * Reads "prefix" from the plugin's main config and turns & codes into chat colour codes.
	 */
	public static String getPrefix() {
         return ChatColor.translateAlternateColorCodes('&', Main.instance.getConfig().getString("prefix"));
    }
}
