/* Stand-in for Bukkit's CommandExecutor (GTACops test server). */
package org.bukkit.command;

public interface CommandExecutor {
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
