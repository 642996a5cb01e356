package me.gabri;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import me.gabri.Arena.ArenaFunction;
import me.gabri.Arena.StatsPlayers;
import me.gabri.GTACops.Commands;
import me.gabri.GTACops.KillClass;
import me.gabri.GTACops.Rewards;
import me.gabri.Listadm.ListDM;
import me.gabri.utils.ConfigDeaths;
import me.gabri.worldinventories.Group;
import me.gabri.worldinventories.InventoryType;
import me.gabri.worldinventories.SaveTask;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class, created by the server. It keeps config.yml, messages.yml and data.yml
 * (murder counts and wanted levels) in static fields, registers the listeners and the commands,
 * and saves the players' inventories per world group on a timer.
 */
public class Main extends JavaPlugin {

	public static Main instance;
	public static FileConfiguration config;
	public static FileConfiguration message;
	public static FileConfiguration data;
	public static Economy econ;
	private static File dataFile;
	private final List<Group> groups = new ArrayList<Group>();
	private Timer timer;

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		for (String name : new String[] { "messages.yml", "data.yml" }) {
			if (!new File(getDataFolder(), name).exists()) {
				saveResource(name, false);
			}
		}
		config = getConfig();
		message = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "messages.yml"));
		dataFile = new File(getDataFolder(), "data.yml");
		data = YamlConfiguration.loadConfiguration(dataFile);
		ConfigDeaths.get().setup(this);
		ArenaFunction.saveDefault();
		StatsPlayers.setDefaultConfig();
		econ = getServer().getServicesManager().load(Economy.class);
		// Rewards must read a dead player's wanted level before KillClass clears it.
		getServer().getPluginManager().registerEvents(new Rewards(this), this);
		getServer().getPluginManager().registerEvents(new KillClass(this), this);
		getServer().getPluginManager().registerEvents(new ListDM(this), this);
		Commands commands = new Commands(this);
		for (String name : new String[] { "GTACops", "Murders", "WantedLvL", "DecreaseWant", "trackplayer",
				"untrackplayer", "gtareload", "statscheck", "WLReset" }) {
			getCommand(name).setExecutor(commands);
		}
		ConfigurationSection groupSection = config.getConfigurationSection("groups");
		for (String name : groupSection.getKeys(false)) {
			groups.add(new Group(name, groupSection.getStringList(name)));
		}
		long interval = config.getInt("saveinterval") * 1000L;
		timer = new Timer(true);
		timer.schedule(new SaveTask(this), interval, interval);
	}

	@Override
	public void onDisable() {
		timer.cancel();
		savePlayers(config.getBoolean("outputtimertoconsole"));
		save();
	}

	/** Turns & colour codes into the server's colour codes, as ListDM.color does. */
	public static String color(String text) {
		return ListDM.color(text);
	}

	/** The wanted level as text: one star a level, 0 for none. */
	public static String CheckWant(int level) {
		return level < 1 ? "0" : new String(new char[level]).replace("\0", "\u272a");
	}

	/** Re-reads config.yml. */
	public static void reload() {
		instance.reloadConfig();
		config = instance.getConfig();
	}

	/** Writes data.yml. */
	public static void save() {
		try {
			data.save(dataFile);
		} catch (IOException e) {
			logStandard("Could not save data.yml: " + e);
		}
	}

	public static Economy getEconomy() {
		return econ;
	}

	public static void logStandard(String text) {
		instance.getLogger().info(text);
	}

	/**
	 * Writes each online player's inventory and ender chest under their UUID into the file of the
	 * group that holds their world, inventories/<group>.yml.
	 */
	public synchronized void savePlayers(boolean log) {
		Collection<Player> players = Bukkit.getOnlinePlayers();
		Map<File, FileConfiguration> files = new HashMap<File, FileConfiguration>();
		for (Player player : players) {
			File file = new File(getDataFolder(), "inventories/" + getGroup(player.getWorld().getName()).getName() + ".yml");
			if (!files.containsKey(file)) {
				files.put(file, YamlConfiguration.loadConfiguration(file));
			}
			files.get(file).set(player.getUniqueId() + "." + InventoryType.INVENTORY, player.getInventory().getContents());
			files.get(file).set(player.getUniqueId() + "." + InventoryType.ENDERCHEST, player.getEnderChest().getContents());
		}
		for (Map.Entry<File, FileConfiguration> file : files.entrySet()) {
			try {
				file.getValue().save(file.getKey());
			} catch (IOException e) {
				logStandard("Could not save " + file.getKey() + ": " + e);
			}
		}
		if (log) {
			logStandard("Saved the inventories of " + players.size() + " players.");
		}
	}

	/** The group that lists the world; a world that none lists is a group of its own. */
	private Group getGroup(String world) {
		for (Group group : groups) {
			if (group.contains(world)) {
				return group;
			}
		}
		Group group = new Group(world);
		group.addWorld(world);
		groups.add(group);
		return group;
	}
}
