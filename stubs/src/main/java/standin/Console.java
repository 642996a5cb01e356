/*
 * The stand-in server's console (GTACops test server): makes the server in a folder, loads the
 * plug-in as a server would and lets a person play it, one typed line at a time.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Team;

/**
 * Lets a person play the plug-in from typed lines on a server made in a folder. The constructor
 * registers a MemoryEconomy as the Economy service before it loads the plug-in, so the economy is
 * already there when the plug-in's onEnable runs. main passes each line from standard input to
 * handle and treats the end of input as stop. handle splits a line on spaces and chooses the
 * action by its first word; an exception from any verb is printed and the loop goes on. kill fires
 * a damage event, sets the killer and zero health, then fires PlayerDeathEvent, after which it
 * heals the player and moves them to spawn, or fires EntityDeathEvent for a mob.
 */
public class Console {
    private final Server server;

    /** Makes the server in the folder, registers the economy as an economy plug-in would, and loads the plug-in. */
    public Console(File folder, PrintStream out) throws Exception {
        server = new Server(folder, out);
        server.getServicesManager().register(Economy.class, new MemoryEconomy());
        server.loadPlugin();
    }

    /** Reads lines from standard input until stop or the end of input; the server folder is the argument, else target/server. */
    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, "UTF-8");
        Console console = new Console(new File(args.length > 0 ? args[0] : "target/server"), out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        do {
            line = in.readLine();
        } while (console.handle(line == null ? "stop" : line));
    }

    /** Runs one console line; false once the server has stopped. */
    public boolean handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "stop":
                    server.disablePlugins();
                    return false;
                case "join":
                    server.join(words[1], words.length > 2 ? words[2] : "world");
                    break;
                case "op":
                    player(words[1]).setOp(true);
                    break;
                case "perm":
                    player(words[1]).setPermission(words[2], Boolean.parseBoolean(words[3]));
                    break;
                case "money":
                    economy().depositPlayer(player(words[1]), Double.parseDouble(words[2]));
                    break;
                case "give":
                    int amount = words.length > 3 ? Integer.parseInt(words[3]) : 1;
                    player(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2]), amount));
                    break;
                case "kill":
                    kill(words[1], words[2], words.length > 3 ? DamageCause.valueOf(words[3]) : null, null);
                    break;
                case "shoot":
                    kill(words[1], words[3], DamageCause.PROJECTILE, words[2]);
                    break;
                case "show":
                    show(player(words[1]));
                    break;
                case "wait":
                    Thread.sleep((long) (Double.parseDouble(words[1]) * 1000));
                    break;
                default:
                    if (words[0].startsWith("/")) {
                        server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
                    } else if (words.length > 1 && words[1].startsWith("/")) {
                        server.dispatchCommand(player(words[0]), line.trim().substring(words[0].length()).trim().substring(1));
                    } else {
                        server.print("Unknown line. Verbs: join, op, perm, money, give, kill, shoot, show, wait, stop, <player> /<command>, /<command>");
                    }
            }
        } catch (Exception e) {
            server.print("Cannot run '" + line + "': " + e);
        }
        return true;
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private Economy economy() {
        return server.getServicesManager().load(Economy.class);
    }

    private static Class<? extends Entity> entityClass(String name) throws ClassNotFoundException {
        return Class.forName("org.bukkit.entity." + name).asSubclass(Entity.class);
    }

    /**
     * A lethal hit from the attacker (a player, a mob class name made beside the victim, or - for
     * none), optionally through a projectile, then the victim's death.
     */
    private void kill(String attackerName, String victimName, DamageCause cause, String projectile) throws Exception {
        Entity attacker = attackerName.equals("-") ? null : server.getPlayer(attackerName);
        LivingEntity victim = server.getPlayer(victimName);
        if (victim == null) {
            victim = nearest(entityClass(victimName), attacker != null ? attacker.getLocation() : server.getWorld("world").getSpawnLocation());
        }
        Location beside = new Location(victim.getWorld(), victim.getLocation().getX() + 1, victim.getLocation().getY(), victim.getLocation().getZ());
        if (attacker == null && !attackerName.equals("-")) {
            attacker = victim.getWorld().spawn(beside, entityClass(attackerName));
        }
        if (cause == null) {
            cause = attacker instanceof Creeper || attacker instanceof TNTPrimed ? DamageCause.ENTITY_EXPLOSION : DamageCause.ENTITY_ATTACK;
        }
        Entity damager = attacker;
        if (projectile != null) {
            Projectile shot = victim.getWorld().spawn(beside, entityClass(projectile).asSubclass(Projectile.class));
            shot.setShooter((LivingEntity) attacker);
            shot.remove();
            damager = shot;
        }
        EntityDamageEvent damage = damager == null ? new EntityDamageEvent(victim, cause, victim.getHealth())
                : new EntityDamageByEntityEvent(damager, victim, cause, victim.getHealth());
        victim.setLastDamageCause(damage);
        server.getPluginManager().callEvent(damage);
        victim.setKiller(attacker instanceof Player ? (Player) attacker : null);
        victim.setHealth(0);
        if (victim instanceof Player) {
            PlayerDeathEvent death = new PlayerDeathEvent((Player) victim, victim.getName() + " died");
            server.getPluginManager().callEvent(death);
            server.print("[death] " + death.getDeathMessage());
            victim.setHealth(victim.getMaxHealth());
            victim.teleport(victim.getWorld().getSpawnLocation());
        } else {
            server.getPluginManager().callEvent(new EntityDeathEvent(victim));
        }
    }

    private static LivingEntity nearest(Class<? extends Entity> type, Location near) {
        LivingEntity nearest = null;
        for (Entity entity : near.getWorld().getEntities()) {
            if (entity.getClass() == type && (nearest == null
                    || entity.getLocation().distance(near) < nearest.getLocation().distance(near))) {
                nearest = (LivingEntity) entity;
            }
        }
        if (nearest == null) {
            throw new IllegalArgumentException("no " + type.getSimpleName() + " in " + near.getWorld().getName());
        }
        return nearest;
    }

    private void show(Player player) {
        Team team = server.getScoreboardManager().getMainScoreboard().getEntryTeam(player.getName());
        server.print(player.getName() + " is at " + player.getLocation() + ", compass at " + player.getCompassTarget());
        server.print("inventory " + player.getInventory() + ", ender chest " + player.getEnderChest());
        server.print("balance " + economy().getBalance(player) + ", team prefix '" + (team == null ? "" : team.getPrefix()) + "'");
        for (Entity entity : player.getNearbyEntities(20, 20, 20)) {
            if (entity instanceof LivingEntity && !(entity instanceof Player)) {
                LivingEntity mob = (LivingEntity) entity;
                server.print("mob " + mob.getClass().getSimpleName() + " '" + mob.getName() + "' health " + mob.getHealth()
                        + ", gear " + mob.getEquipment() + ", effects " + mob.getActivePotionEffects()
                        + (mob.getTarget() != null ? ", target " + mob.getTarget().getName() : "")
                        + (mob instanceof PigZombie && ((PigZombie) mob).isAngry() ? ", angry" : ""));
            }
        }
    }
}
