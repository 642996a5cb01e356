/* Stand-in economy plug-in (GTACops test server): a balance per player, kept in memory. */
package standin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.entity.Player;

public class MemoryEconomy implements Economy {
    private final Map<UUID, Double> balances = new HashMap<UUID, Double>();

    public synchronized double getBalance(Player player) {
        Double balance = balances.get(player.getUniqueId());
        return balance == null ? 0 : balance;
    }

    public synchronized EconomyResponse depositPlayer(Player player, double amount) {
        balances.put(player.getUniqueId(), getBalance(player) + amount);
        return new EconomyResponse(true);
    }

    /** Fails, taking nothing, when the amount is larger than the balance. */
    public synchronized EconomyResponse withdrawPlayer(Player player, double amount) {
        if (amount > getBalance(player)) {
            return new EconomyResponse(false);
        }
        balances.put(player.getUniqueId(), getBalance(player) - amount);
        return new EconomyResponse(true);
    }
}
