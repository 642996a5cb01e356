/*
 * Replaces a player's death message with a template from the ConfigDeaths file, choosing the
 * template key from the last damage the victim took. Entity damage is split by cause: melee by a
 * player (fist or weapon), melee by mob type, projectiles by projectile and shooter, and
 * explosions by creeper or TNT. Other causes map straight to keys such as Drowning or Lava. Player
 * kills return early after filling %killer (and %weapon for melee), while other paths fall through
 * to one lookup at the end that fills only %player. Unmatched cases keep the key Unknown.
 */
package me.gabri.Listadm;

import me.gabri.Main;
import me.gabri.utils.ConfigDeaths;

import org.bukkit.ChatColor;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Spider;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class ListDM implements Listener {
    Main plugin; // pointer to the main class, not used here
  
    String prefix = color("&8[&6INFO&8]&e "); // message prefix
  
    public ListDM(Main instance) {
        plugin = instance;
    }
  
    /**
     * Bukkit turns each & that precedes a valid code character into the section sign, so "&eHi"
     * becomes a yellow "Hi"; death templates instead go through the regex further down, which
     * handles only the hex colour digits.
     */
    public static String color(String msg) { 
        return ChatColor.translateAlternateColorCodes('&', msg);   // Color utility
    }
  
    /**
     * HIGH priority means Bukkit calls this after LOWEST, LOW and NORMAL listeners, so the message
     * set here replaces theirs, while HIGHEST and MONITOR listeners still run later.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onPlayerDeathEvent(PlayerDeathEvent e) {
        Player v = e.getEntity();           
        String vn = v.getName();    // victims name
        EntityDamageEvent ki = v.getLastDamageCause();  // last damage taken
        DamageCause ca = ki == null ? null : ki.getCause();   // find its cause; none recorded gives "Unknown"
        boolean evi = false;  // whether the damage came from an entity
        String config = "Unknown";  // default config key
        if (ki instanceof EntityDamageByEntityEvent) { // damage caused by an entity
            evi = true;
        }
        // evi is true only when ki is non-null, since instanceof is false for null, so the cast
        // below never sees a missing damage cause.
        if (evi) {
            EntityDamageByEntityEvent kie = (EntityDamageByEntityEvent) ki; 
            Entity dmgr = kie.getDamager();   // get damager
            if (dmgr instanceof Player) { // if damager is a player
                ItemStack it = ((Player) dmgr).getItemInHand(); // get hand item
                String wt;
                if (it != null) {//if item isn't null
                    wt = it.getType().toString(); // set wt to items type
                } else {
                    wt = "AIR"; // if item is null
                }
                // With any other cause from a player damager, config stays Unknown, yet the
                // %killer and %weapon substitutions below still run on that template.
                if (ca == DamageCause.ENTITY_ATTACK) {
                    if (wt == "AIR") {  // set the config accordingly
                        config = "PvPFist";
                    } else {
                        config = "PvPWeapon";
                    }
                }
                // The killer name comes from the victim's recorded killer rather than from dmgr,
                // and the weapon is the damager's held item at that moment, e.g. DIAMOND_SWORD, or
                // AIR for a bare hand.
                Player kill = v.getKiller();
                String kn = kill.getName();
                String MM = ConfigDeaths.get().getConfig().getString(config);
                  String MK = MM.replaceAll("%killer", kn);
                  String MW = MK.replaceAll("%weapon", wt);
                String MP = MW.replaceAll("%player", vn);
                  // Turns & plus one hex digit into the section-sign colour code, keeping the
                  // digit through group 2, so "&cSlain" becomes "§cSlain"; letters such as &l are
                  // left as typed.
                  String MF = MP.replaceAll("(&([a-f0-9A-F]))", "§$2");
                  e.setDeathMessage(MF);
                return;
              }
            if (ca == DamageCause.ENTITY_ATTACK) {
                // Each subtype is tested before its supertype (PigZombie is a Zombie, CaveSpider a
                // Spider), or the supertype's test would catch it first.
                if (dmgr instanceof PigZombie) {
                    config = "PigZombie";
                } else if (dmgr instanceof Zombie) {
                    config = "Zombie";
                } else if (dmgr instanceof CaveSpider) {
                    config = "CaveSpider";
                } else if (dmgr instanceof Spider) {
                    config = "Spider";
                } else if (dmgr instanceof Enderman) {
                    config = "Enderman";
                } else if (dmgr instanceof Silverfish) {
                    config = "Silverfish";
                } else if (dmgr instanceof MagmaCube) {
                    config = "MagmaCube";
                } else if (dmgr instanceof Slime) {
                    config = "Slime";
                } else if (dmgr instanceof Wolf) {
                    config = "Wolf";
                } else if (dmgr instanceof IronGolem) {
                    config = "IronGolem";
                } else if (dmgr instanceof Giant) {
                    config = "Giant";
                }
            } else if (ca == DamageCause.PROJECTILE) {
                // Under PROJECTILE the damager is the projectile itself, not whoever fired it; the
                // shooter is read from it next.
                Projectile pro = (Projectile) dmgr;
                // A player-fired arrow selects PvPBow; any other player-fired projectile keeps
                // Unknown, and this message gets no %weapon substitution.
                if (pro.getShooter() instanceof Player) {
                    if (pro instanceof Arrow) {
                        config = "PvPBow";
                    }
                    Player kill2 = v.getKiller();
                    String kn2 = kill2.getName();
                    String MM2 = ConfigDeaths.get().getConfig().getString(config);
                    String MK2 = MM2.replaceAll("%killer", kn2);
                    String MP2 = MK2.replaceAll("%player", vn);
                    String MF2 = MP2.replaceAll("(&([a-f0-9A-F]))", "§$2");
                    e.setDeathMessage(MF2);
                    return;
                }
                // Any arrow not fired by a Skeleton, players having been handled above, maps to
                // DispenserArrow; a snowball from anything but a Snowman keeps Unknown, and a
                // fireball with no matching shooter falls back to DispenserFireball.
                if (pro instanceof Arrow) {
                    if (pro.getShooter() instanceof Skeleton) {
                        config = "Skeleton";
                    } else {
                        config = "DispenserArrow";
                    }
                } else if (pro instanceof Snowball) {
                    if (pro.getShooter() instanceof Snowman) {
                        config = "Snowman";
                    }
                } else if (pro instanceof Fireball) {
                    if (pro.getShooter() instanceof Ghast) {
                        config = "Ghast";
                    } else if (pro.getShooter() instanceof Blaze) {
                        config = "Blaze";
                    } else if (pro.getShooter() instanceof Wither) {
                        config = "Wither";
                    } else {
                        config = "DispenserFireball";
                    }
                }
            } else if (ca == DamageCause.ENTITY_EXPLOSION) {
                // An explosion from any other entity keeps Unknown.
                if (dmgr instanceof Creeper) {
                    config = "Creeper";
                } else if (dmgr instanceof TNTPrimed) {
                    config = "TNT";
                }
            }
        } else if (ca == DamageCause.DROWNING) {
            config = "Drowning";
        } else if (ca == DamageCause.STARVATION) {
            config = "Starvation";
        } else if (ca == DamageCause.CONTACT) {
            config = "Cactus";
        } else if (ca == DamageCause.CUSTOM) {
            config = "Unknown";
        } else if (ca == DamageCause.FIRE) {
            config = "FireBlock";
        } else if (ca == DamageCause.FIRE_TICK) {
            config = "FireEffect";
        } else if (ca == DamageCause.LAVA) {
            config = "Lava";
        } else if (ca == DamageCause.LIGHTNING) {
            config = "Lightning";
        } else if (ca == DamageCause.POISON) {
            config = "Poison";
        } else if (ca == DamageCause.SUFFOCATION) {
            config = "Suffocation";
        } else if (ca == DamageCause.VOID) {
            config = "Void";
        } else if (ca == DamageCause.FALL) {
            config = "Fall";
        } else if (ca == DamageCause.SUICIDE) {
            config = "Suicide";
        } else if (ca == DamageCause.MAGIC) {
            config = "PotionofHarming";
        } else if (ca == DamageCause.WITHER) {
            config = "WitherEffect";
        }
       
        // Every non-player path ends here, so only %player is replaced; a mob template containing
        // %killer keeps it as written.
        String MM3 = ConfigDeaths.get().getConfig().getString(config);
        String MP3 = MM3.replaceAll("%player", vn);
        String MF3 = MP3.replaceAll("(&([a-f0-9A-F]))", "§$2");
        e.setDeathMessage(MF3);
    }
  
}
