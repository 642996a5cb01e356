/*
 * Pays or equips the killer when an entity dies, but only if the config flag Enable_Rewards is
 * true. When a player kills another player, the victim's WantLvL entry in Main.data, keyed by
 * name, picks which LvLNMoney amount from Main.config is deposited through the Vault economy. The
 * message shows one star symbol per level. When a player kills a PigZombie, the killer's own
 * WantLvL picks an item material (LvLNReward) and count (ValueLvLN) that go into the killer's
 * inventory. Levels outside 1 to 5 give nothing.
 */
package me.gabri.GTACops;

import me.gabri.Main;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class Rewards implements Listener {

	/**
	 * Held from the constructor; the handler reads the static Main.config, Main.data and
	 * Main.getEconomy() instead.
	 */
	Main pl;

	public Rewards(Main plugin) {
		this.pl = plugin;
	}

	@EventHandler
	public void Money(EntityDeathEvent e) {
		LivingEntity entity = e.getEntity();
		Player killer = e.getEntity().getKiller();
		if (!Main.config.getBoolean("Enable_Rewards"))
			return;
		// getKiller yields null when no player got the kill, and instanceof is false for null, so
		// environmental and mob kills fall through both branches.
		if ((killer instanceof Player) && (entity instanceof Player)) {
			Player player = killer;
			Player dead = (Player) entity;
			Economy econ = Main.getEconomy();
			// The five checks are separate ifs but test the same stored value, so at most one
			// runs; the int from config is widened to double for bal, so a setting of 250 is shown
			// as 250.0.
			if (Main.data.getInt("WantLvL." + dead.getName()) == 1) {
				double bal = Main.config.getInt("LvL1Money");
				econ.depositPlayer(player, Main.config.getInt("LvL1Money"));
				player.sendMessage(Msgs.RewardMessage + bal + Msgs.RewardMessage1 + '\u272a');

			}
			if (Main.data.getInt("WantLvL." + dead.getName()) == 2) {
				double bal = Main.config.getInt("LvL2Money");
				econ.depositPlayer(player, Main.config.getInt("LvL2Money"));
				player.sendMessage(Msgs.RewardMessage + bal + Msgs.RewardMessage1 + "\u272a\u272a");

			}
			if (Main.data.getInt("WantLvL." + dead.getName()) == 3) {
				double bal = Main.config.getInt("LvL3Money");
				econ.depositPlayer(player, Main.config.getInt("LvL3Money"));
				player.sendMessage(Msgs.RewardMessage + bal + Msgs.RewardMessage1 + "\u272a\u272a\u272a");

			}
			if (Main.data.getInt("WantLvL." + dead.getName()) == 4) {
				double bal = Main.config.getInt("LvL4Money");
				econ.depositPlayer(player, Main.config.getInt("LvL4Money"));
				player.sendMessage(Msgs.RewardMessage + bal + Msgs.RewardMessage1 + "\u272a\u272a\u272a\u272a");

			}
			if (Main.data.getInt("WantLvL." + dead.getName()) == 5) {
				double bal = Main.config.getInt("LvL5Money");
				econ.depositPlayer(player, Main.config.getInt("LvL5Money"));
				player.sendMessage(Msgs.RewardMessage + bal + Msgs.RewardMessage1 + "\u272a\u272a\u272a\u272a\u272a");
			}
		} else if ((killer instanceof Player) && (entity instanceof PigZombie)) {
			// Unlike the player branch, the level looked up here is the killer's own, not the
			// victim's.
			Player player = e.getEntity().getKiller();
			if (Main.data.getInt("WantLvL." + player.getName()) == 1) {
				player.getInventory().addItem(new ItemStack[] { new ItemStack(
						Material.getMaterial(Main.config.getString("LvL1Reward")), Main.config.getInt("ValueLvL1")) });
				// Level 1 joins count and material name with "x" (e.g. 3xDIAMOND), while levels 2
				// to 5 use a space (3 DIAMOND).
				player.sendMessage(Msgs.CopKillReward + Main.config.getInt("ValueLvL1") + "x"
						+ Main.config.getString("LvL1Reward"));
			} else if (Main.data.getInt("WantLvL." + player.getName()) == 2) {
				player.getInventory().addItem(new ItemStack[] { new ItemStack(
						Material.getMaterial(Main.config.getString("LvL2Reward")), Main.config.getInt("ValueLvL2")) });
				player.sendMessage(Msgs.CopKillReward + Main.config.getInt("ValueLvL2") + " "
						+ Main.config.getString("LvL2Reward"));
			} else if (Main.data.getInt("WantLvL." + player.getName()) == 3) {
				player.getInventory().addItem(new ItemStack[] { new ItemStack(
						Material.getMaterial(Main.config.getString("LvL3Reward")), Main.config.getInt("ValueLvL3")) });
				player.sendMessage(Msgs.CopKillReward + Main.config.getInt("ValueLvL3") + " "
						+ Main.config.getString("LvL3Reward"));
			} else if (Main.data.getInt("WantLvL." + player.getName()) == 4) {
				player.getInventory().addItem(new ItemStack[] { new ItemStack(
						Material.getMaterial(Main.config.getString("LvL4Reward")), Main.config.getInt("ValueLvL4")) });
				player.sendMessage(Msgs.CopKillReward + Main.config.getInt("ValueLvL4") + " "
						+ Main.config.getString("LvL4Reward"));
			} else if (Main.data.getInt("WantLvL." + player.getName()) == 5) {
				player.getInventory().addItem(new ItemStack[] { new ItemStack(
						Material.getMaterial(Main.config.getString("LvL5Reward")), Main.config.getInt("ValueLvL5")) });
				player.sendMessage(Msgs.CopKillReward + Main.config.getInt("ValueLvL5") + " "
						+ Main.config.getString("LvL5Reward"));
			}
			// Runs even when no level matched, resending the killer's inventory to the client
			// after any addItem above.
			player.updateInventory();
		}
	}

}
