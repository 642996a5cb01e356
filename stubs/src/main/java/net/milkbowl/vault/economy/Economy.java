/* Stand-in for Vault's Economy (GTACops test server): the money calls that the plug-in makes. */
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
    double getBalance(Player player);

    EconomyResponse depositPlayer(Player player, double amount);

    EconomyResponse withdrawPlayer(Player player, double amount);
}
