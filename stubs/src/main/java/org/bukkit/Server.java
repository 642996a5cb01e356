/*
 * Stand-in for the Bukkit server (GTACops test server): loads the plug-in named by plugin.yml,
 * dispatches commands, keeps worlds and online players, and prints what players and the log see.
 */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, where Bukkit's Server is an interface.
 */
public class Server {
    private final File folder;
    private final PrintStream out;
    private final Map<String, World> worlds = new HashMap<String, World>();
    private final Map<String, Player> players = new LinkedHashMap<String, Player>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final Map<String, String> permissionDefaults = new HashMap<String, String>();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final ServicesManager servicesManager = new ServicesManager();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final CommandSender console = new CommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public void sendMessage(String message) {
            print("[console] " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }

        public boolean isOp() {
            return true;
        }
    };

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Prints one line of output; colour codes are left out, as a plain console can't show them. */
    public synchronized void print(String line) {
        out.println(line.replaceAll("\u00a7[0-9a-fk-orA-FK-OR]", ""));
    }

    /** Loads the plug-in that plugin.yml on the classpath names, with its commands and permissions, and enables it. */
    @SuppressWarnings("unchecked")
    public void loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, (String) description.get("name"));
        Map<String, Map<String, Object>> commandInfo = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : commandInfo.entrySet()) {
            String usage = command.getValue() == null ? null : (String) command.getValue().get("usage");
            commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), usage));
        }
        // Both commands and permissions must be present here, each permission with a body; Bukkit
        // treats them as optional.
        Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) description.get("permissions");
        for (Map.Entry<String, Map<String, Object>> permission : permissions.entrySet()) {
            permissionDefaults.put(permission.getKey().toLowerCase(), String.valueOf(permission.getValue().get("default")));
        }
        plugins.add(plugin);
        print("Enabling " + plugin.getName());
        plugin.onEnable();
    }

    public void disablePlugins() {
        for (JavaPlugin plugin : plugins) {
            print("Disabling " + plugin.getName());
            plugin.onDisable();
        }
        plugins.clear();
    }

    /** plugin.yml's default for a permission (true, false, op, not op); op for one it doesn't name. */
    public boolean getPermissionDefault(String permission, boolean op) {
        String value = permissionDefaults.get(permission.toLowerCase());
        if (value == null || value.equals("op")) {
            return op;
        }
        // Only the exact words op and not op give an op-based default; other values go through
        // parseBoolean, so Bukkit spellings such as notop or isop give false here.
        return value.equals("not op") ? !op : Boolean.parseBoolean(value);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /** Runs a command line, typed without its slash; when the executor returns false, the sender gets the usage. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            if (!command.getExecutor().onCommand(sender, command, words[0], args) && command.getUsage() != null) {
                sender.sendMessage(command.getUsage().replace("<command>", words[0]));
            }
        } catch (RuntimeException e) {
            sender.sendMessage("An internal error occurred while attempting to perform this command");
            print("[error] /" + commandLine + ": " + e);
        }
        return true;
    }

    /** Brings a player online, or moves one, to the spawn of the world. */
    public synchronized Player join(String name, String world) {
        Player player = players.get(name.toLowerCase());
        if (player == null) {
            player = new Player(this, name);
            players.put(name.toLowerCase(), player);
        }
        player.teleport(getWorld(world).getSpawnLocation());
        return player;
    }

    public synchronized Player getPlayer(String name) {
        // Exact name only, ignoring case; Bukkit's getPlayer also matches a name prefix.
        return players.get(name.toLowerCase());
    }

    public synchronized Collection<Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<Player>(players.values()));
    }

    /** Worlds are made on first use. */
    public synchronized World getWorld(String name) {
        World world = worlds.get(name);
        // An unknown name gets a new world, where Bukkit returns null.
        if (world == null) {
            world = new World(name);
            worlds.put(name, world);
        }
        return world;
    }

    public void broadcastMessage(String message) {
        // Prints one line rather than messaging each permitted player, and returns no recipient
        // count as Bukkit does.
        print("[broadcast] " + message);
    }

    public File getFolder() {
        return folder;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }
}
