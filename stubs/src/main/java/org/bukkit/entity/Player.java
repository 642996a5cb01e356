/* Stand-in for Bukkit's Player (GTACops test server): a player typed in on the console. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends LivingEntity implements CommandSender {
    private final Server server;
    private final String name;
    private boolean op;
    private final Map<String, Boolean> permissions = new HashMap<String, Boolean>();
    private final Inventory inventory = new Inventory(36);
    private final Inventory enderChest = new Inventory(27);
    private Location compassTarget;

    public Player(Server server, String name) {
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void setPermission(String permission, boolean value) {
        permissions.put(permission.toLowerCase(), value);
    }

    /** What was set for the player, else plugin.yml's default. */
    public boolean hasPermission(String permission) {
        Boolean value = permissions.get(permission.toLowerCase());
        return value != null ? value : server.getPermissionDefault(permission, op);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    /** Slot 0 is the hand. */
    public ItemStack getItemInHand() {
        return inventory.getItem(0);
    }

    /** Nothing to resend: this server has no client. */
    public void updateInventory() {
    }

    public Location getCompassTarget() {
        return compassTarget != null ? compassTarget : getWorld().getSpawnLocation();
    }

    public void setCompassTarget(Location target) {
        compassTarget = target;
    }

    /** This server has the main scoreboard alone, which every player sees. */
    public void setScoreboard(Scoreboard scoreboard) {
    }
}
