/*
 * Turns player-versus-player kills into a wanted level that spawns armed pig zombie cops. When a
 * player kills a player, the death handler adds one to the killer's count in Main.data. When the
 * count equals one of five configured thresholds, it sets the wanted level, broadcasts a star
 * message and calls spawncops for that level. Star nametag prefixes are applied through onNameTag
 * on the main scoreboard. The damage handler resets a player hit lethally by any pig zombie and
 * kills the pig zombies near them, with Main.save persisting Main.data.
 */
package me.gabri.GTACops;

import java.util.List;

import me.gabri.Main;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class KillClass implements Listener {
	Main plugin;
	public static Economy econ = null;
	public KillClass(Main plugin) {
		this.plugin = plugin;
	}
	/**
	 * The prefix string doubles as the team name, so each distinct star prefix gets one team on
	 * the main scoreboard, created on first use and reused afterwards. Every online player is then
	 * switched to the main scoreboard so everyone sees the prefix.
	 */
	public void onNameTag(Player p, String prefix) {
		Scoreboard score = Bukkit.getScoreboardManager().getMainScoreboard();
		Team t = score.getTeam(prefix);
		if(t == null) {
			t = score.registerNewTeam(prefix);
		}
		t.setPrefix(prefix);
		t.addPlayer(p);
		for(Player all : Bukkit.getOnlinePlayers()) {
			all.setScoreboard(score);
		}
	}
	/**
	 * Spawns x pig zombies at the player's current location, and lvl picks the config keys. Level
	 * 1 uses the unsuffixed keys such as "Cops_Weapon", levels 2 to 4 use suffixes 2 to 4, and any
	 * other value, including 0 or 6, falls through to the level 5 keys. For example x=3 and lvl=2
	 * gives three cops wearing Cops_Chestplate2 with HealthLvL2 health.
	 */
	public void spawncops(int x, Player p, int lvl) {
		Location l = p.getLocation();
		for(int i = 0; i < x; i++) {
			// The cast holds because spawnEntity with EntityType.PIG_ZOMBIE creates a PigZombie.
			PigZombie pz = (PigZombie)l.getWorld().spawnEntity(l, EntityType.PIG_ZOMBIE);
			// Replacing & with § turns colour codes written in the config into Minecraft
			// formatting codes.
			pz.setCustomName(Main.config.getString("Name").replaceAll("&", "§"));
			pz.setCustomNameVisible(true);
			if(lvl == 1) {
				// Material.getMaterial looks the material up by its enum name, so the config
				// values must be material names.
				pz.getEquipment().setItemInHand(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Weapon")), 1));
				pz.getEquipment().setChestplate(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Chestplate"))));
				pz.getEquipment().setHelmet(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Helmet"))));
				pz.getEquipment().setLeggings(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Leggings"))));
				pz.getEquipment().setBoots(new ItemStack (Material.getMaterial(Main.config.getString("Cops_Boots"))));
			    // Bukkit's setHealth throws IllegalArgumentException for a value above the
			    // entity's maximum health or below zero.
			    pz.setHealth(Main.config.getDouble("HealthLvL1"));
			    // The PotionEffect duration is in ticks, and its amplifier counts from 0, so an
			    // amplifier of 0 is effect level I.
			    pz.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Main.config.getInt("TimeLvL1"), Main.config.getInt("IntensityLvL1")));
			    pz.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Main.config.getInt("Time1"), Main.config.getInt("Strength1")));
			}else if(lvl == 2) {
				pz.getEquipment().setItemInHand(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Weapon2")), 1));
				pz.getEquipment().setChestplate(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Chestplate2"))));
				pz.getEquipment().setHelmet(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Helmet2"))));
				pz.getEquipment().setLeggings(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Leggings2"))));
				pz.getEquipment().setBoots(new ItemStack (Material.getMaterial(Main.config.getString("Cops_Boots2"))));
			    pz.setHealth(Main.config.getDouble("HealthLvL2"));
			    pz.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Main.config.getInt("TimeLvL2"), Main.config.getInt("IntensityLvL2")));
			    pz.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Main.config.getInt("Time2"), Main.config.getInt("Strength2")));
			}else if(lvl == 3) {
				pz.getEquipment().setItemInHand(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Weapon3")), 1));
				pz.getEquipment().setChestplate(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Chestplate3"))));
				pz.getEquipment().setHelmet(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Helmet3"))));
				pz.getEquipment().setLeggings(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Leggings3"))));
				pz.getEquipment().setBoots(new ItemStack (Material.getMaterial(Main.config.getString("Cops_Boots3"))));
			    pz.setHealth(Main.config.getDouble("HealthLvL3"));
			    pz.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Main.config.getInt("TimeLvL3"), Main.config.getInt("IntensityLvL3")));
			    pz.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Main.config.getInt("Time3"), Main.config.getInt("Strength3")));
			}else if(lvl == 4) {
				pz.getEquipment().setItemInHand(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Weapon4")), 1));
				pz.getEquipment().setChestplate(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Chestplate4"))));
				pz.getEquipment().setHelmet(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Helmet4"))));
				pz.getEquipment().setLeggings(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Leggings4"))));
				pz.getEquipment().setBoots(new ItemStack (Material.getMaterial(Main.config.getString("Cops_Boots4"))));
			    pz.setHealth(Main.config.getDouble("HealthLvL4"));
			    pz.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Main.config.getInt("TimeLvL4"), Main.config.getInt("IntensityLvL4")));
			    pz.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Main.config.getInt("Time4"), Main.config.getInt("Strength4")));
			}else {
				pz.getEquipment().setItemInHand(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Weapon5")), 1));
				pz.getEquipment().setChestplate(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Chestplate5"))));
				pz.getEquipment().setHelmet(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Helmet5"))));
				pz.getEquipment().setLeggings(new ItemStack(Material.getMaterial(Main.config.getString("Cops_Leggings5"))));
				pz.getEquipment().setBoots(new ItemStack (Material.getMaterial(Main.config.getString("Cops_Boots5"))));
			    pz.setHealth(Main.config.getDouble("HealthLvL5"));
			    pz.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Main.config.getInt("TimeLvL5"), Main.config.getInt("IntensityLvL5")));
			    pz.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Main.config.getInt("Time5"), Main.config.getInt("Strength5")));
			}
		    // cops go after the wanted player
		    pz.setTarget(p);
		    // The angry flag makes the pig zombie hostile so it attacks its target, and
		    // setRemoveWhenFarAway lets the server despawn it when no player is near.
		    pz.setAngry(true);
		    pz.setRemoveWhenFarAway(true);
		}
	}
	@EventHandler
	public void WantedLvL(EntityDeathEvent e) {
		LivingEntity entity = e.getEntity();
		Player killer = e.getEntity().getKiller();
		// getKiller returns null when no player caused the death, and instanceof is false for
		// null.
		if(killer instanceof Player) {
			if(entity instanceof Player) {
				Player p = killer;
				Player dead = (Player) entity;
				String killPath = "Kills." + p.getName();
				int killcount = 0;
				if(Main.data.contains(killPath)) {
					killcount = Main.data.getInt(killPath);
				}
				// The count is written back before the threshold checks because they reread it
				// from Main.data.
				Main.data.set(killPath, killcount+1);
				if(Main.data.getInt("Kills." + p.getName()) == (Main.config.getInt("Kills_Wanted_LvL1"))) {
					String path = "WantLvL." + p.getName();
					Main.data.set(path, 1);
					if(Main.data.getInt("WantLvL." + p.getName()) == 1) {
						Bukkit.broadcastMessage(Msgs.BroadCastPrefix + "" + ChatColor.YELLOW + p.getName() + Msgs.BroadCastMessage + "✪");
						this.spawncops(Main.config.getInt("Cops_LvL_1"), p, Main.data.getInt("WantLvL." + p.getName()));
					}
				}
				if(Main.data.getInt("Kills." + p.getName()) == (Main.config.getInt("Kills_Wanted_LvL2"))) {
					String path = "WantLvL." + p.getName();
					Main.data.set(path, 2);
					if(Main.data.getInt("WantLvL." + p.getName()) == 2) {
						Bukkit.broadcastMessage(Msgs.BroadCastPrefix + "" + ChatColor.YELLOW + p.getName() + Msgs.BroadCastMessage + "✪✪");
						this.spawncops(Main.config.getInt("Cops_LvL_2"), p, Main.data.getInt("WantLvL." + p.getName()));
					}
				}
				if(Main.data.getInt("Kills." + p.getName()) == (Main.config.getInt("Kills_Wanted_LvL3"))) {
					String path = "WantLvL." + p.getName();
					Main.data.set(path, 3);
					if(Main.data.getInt("WantLvL." + p.getName()) == 3) {
						Bukkit.broadcastMessage(Msgs.BroadCastPrefix + "" + ChatColor.YELLOW + p.getName() + Msgs.BroadCastMessage + "✪✪✪");
						this.spawncops(Main.config.getInt("Cops_LvL_3"), p, Main.data.getInt("WantLvL." + p.getName()));
					}
				}
				if(Main.data.getInt("Kills." + p.getName()) == (Main.config.getInt("Kills_Wanted_LvL4"))) {
					String path = "WantLvL." + p.getName();
					Main.data.set(path, 4);
					if(Main.data.getInt("WantLvL." + p.getName()) == 4) {
						Bukkit.broadcastMessage(Msgs.BroadCastPrefix + "" + ChatColor.YELLOW + p.getName() + Msgs.BroadCastMessage + "✪✪✪✪");
						this.spawncops(Main.config.getInt("Cops_LvL_4"), p, Main.data.getInt("WantLvL." + p.getName()));
					}
				}
				if(Main.data.getInt("Kills." + p.getName()) == (Main.config.getInt("Kills_Wanted_LvL5"))) {
					String path = "WantLvL." + p.getName();
					Main.data.set(path, 5);
					if(Main.data.getInt("WantLvL." + p.getName()) == 5) {
						Bukkit.broadcastMessage(Msgs.BroadCastPrefix + "" + ChatColor.YELLOW + p.getName() + Msgs.BroadCastMessage + "✪✪✪✪✪");
						this.spawncops(Main.config.getInt("Cops_LvL_5"), p, Main.data.getInt("WantLvL." + p.getName()));
					}
				}
				// The star ranges are half-open, from one threshold up to but not including the
				// next. With ascending thresholds 3, 6, 9, 12 and 15, seven kills fall only in the
				// two-star range. A count below Kills_Wanted_LvL1 leaves the prefix unchanged.
				if(Main.config.getBoolean("Enable_Stars")) {
					if(Main.data.getInt("Kills." + p.getName()) >= Main.config.getInt("Kills_Wanted_LvL1") && Main.data.getInt("Kills." + p.getName()) < Main.config.getInt("Kills_Wanted_LvL2")) {
						this.onNameTag(p, "§f〖§4✪§f〗§f");
					}
					if(Main.data.getInt("Kills." + p.getName()) >= Main.config.getInt("Kills_Wanted_LvL2") && Main.data.getInt("Kills." + p.getName()) < Main.config.getInt("Kills_Wanted_LvL3")) {
						this.onNameTag(p, "§f〖§4✪✪§f〗§f");
					}
					if(Main.data.getInt("Kills." + p.getName()) >= Main.config.getInt("Kills_Wanted_LvL3") && Main.data.getInt("Kills." + p.getName()) < Main.config.getInt("Kills_Wanted_LvL4")) {
						this.onNameTag(p, "§f〖§4✪✪✪§f〗§f");
					}
					if(Main.data.getInt("Kills." + p.getName()) >= Main.config.getInt("Kills_Wanted_LvL4") && Main.data.getInt("Kills." + p.getName()) < Main.config.getInt("Kills_Wanted_LvL5")) {
						this.onNameTag(p, "§f〖§4✪✪✪✪§f〗§f");
					}
					if(Main.data.getInt("Kills." + p.getName()) >= Main.config.getInt("Kills_Wanted_LvL5")) {
						this.onNameTag(p, "§f〖§4✪✪✪✪✪§f〗§f");
					}
				}else {
					// With stars disabled, both the killer and the victim get an empty prefix.
					onNameTag(p, "");
					onNameTag(dead, "");
				}
				// Writes made after this call, for the repeat spawn and the victim reset below,
				// stay in memory until the next Main.save.
				Main.save();
				// Strictly greater than, so the kill that equals the level 5 threshold spawns only
				// once, in the block above. Each later kill sets level 5 again and spawns a
				// further Cops_LvL_5 group.
				if(Main.data.getInt("Kills." + p.getName()) > Main.config.getInt("Kills_Wanted_LvL5")) {
					String path = "WantLvL." + p.getName();
					Main.data.set(path, 5);
					this.spawncops(Main.config.getInt("Cops_LvL_5"), p, Main.data.getInt("WantLvL." + p.getName()));
				}
				// a wanted player who dies loses kills and wanted level
				if(Main.data.getInt("WantLvL." + entity.getName()) > 0) {
					String deadKillPath = "Kills." + entity.getName();
					this.onNameTag(dead, "");
					Main.data.set(deadKillPath, 0);
					String path2 = "WantLvL." + entity.getName();
					Main.data.set(path2, 0);
				}
			}
		}
	}
	/**
	 * Instance field holding the size of the most recent nearby-entity list, shared across
	 * onDamage calls.
	 */
	int enemieslength;
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e) {
		if(e.getEntity() instanceof Player) {
			if(e.getDamager() instanceof PigZombie) {
				Player p = (Player) e.getEntity();
				if(p.getHealth() <= e.getDamage() && e.getFinalDamage() >= p.getHealth()) {
					String killPath = "Kills." + p.getName();
					this.onNameTag(p, "");
					Main.data.set(killPath, 0);
					String path2 = "WantLvL." + p.getName();
					Main.data.set(path2, 0);
					// remove the cops around the player who was caught
					List<Entity> enemies = p.getNearbyEntities(20, 20, 20);
					enemieslength = enemies.size();
					for(int x = 0; x < enemieslength; x++) {
						Entity enemies1 = enemies.get(x);
						if(enemies1 instanceof PigZombie) {
							LivingEntity cop = (LivingEntity) enemies1;
							// Setting health to 0 kills the entity.
							cop.setHealth(0);
						}
					}
					Main.save();
				}
			}
		}
	}
}
