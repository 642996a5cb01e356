/*
 * Handles the GTACops chat commands, reading and writing each player's murder count under
 * "Kills.<name>" and wanted level under "WantLvL.<name>" in Main.data, with thresholds from
 * Main.config and money through Main.econ. All commands are matched in order in one method, and
 * the permission checks between them gate everything below them. The help text needs no
 * permission, the player commands need GTACops.user, tracking also needs GTACops.user.track, and
 * reload, statscheck and WLReset need GTACops.admin or op. Data is keyed by player name, not UUID.
 * Setting a wanted level also sets the murder count to that level's configured threshold.
 */
package me.gabri.GTACops;

import me.gabri.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

	Main plugin;

	public Commands(Main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The help listing is shown only to players; console senders go on to the permission
		// checks below.
		if((cmd.getName().equalsIgnoreCase("GTACops")) && (sender instanceof Player))
        {
            sender.sendMessage("§b<<§e§m----------------" + "§f(§bGTACops§f)" + "§e§m----------------§b>>");
        	sender.sendMessage(ChatColor.AQUA + "/Murders :" + ChatColor.YELLOW + " Checks your murders registered by Cops.");
        	sender.sendMessage(ChatColor.AQUA + "/WantedLvL :" + ChatColor.YELLOW + " Checks your current Wanted level.");
        	sender.sendMessage(ChatColor.AQUA + "/DecreaseWant :" + ChatColor.YELLOW + " Decreases your wantedlevel by 1.");
        	sender.sendMessage(ChatColor.AQUA + "/statscheck <playername>:" + ChatColor.YELLOW + " Check murders and wantedLvL of a player.");
        	sender.sendMessage(ChatColor.AQUA + "/WLReset <playername> <value> :" + ChatColor.YELLOW + " Set the  wantedlevel of a player.");
        	sender.sendMessage(ChatColor.AQUA + "/gtareload  :" + ChatColor.YELLOW + " Reloads the GTACops config file.");
        	sender.sendMessage(ChatColor.AQUA + "/trackplayer <playername> :" + ChatColor.YELLOW + "Tracks a player with wantedlvL.");
        	sender.sendMessage(ChatColor.AQUA + "/untrackplayer :" + ChatColor.YELLOW + "Stops tracking your player.");
            sender.sendMessage("§b<<§e§m----------------" + "§f()" + "§e§m-----------------------§b>>");
            return true;
        }
		
	// Sits after the help branch, so it applies to every later command, the admin ones included.
	if(!sender.hasPermission("GTACops.user"))
    {
    	sender.sendMessage(Msgs.NoGTAUserPerm);
    	return true;
    } 
		if(cmd.getName().equalsIgnoreCase("Murders") && (sender instanceof Player)) {
			final Player player = (Player) sender;
			// getInt gives 0 for a player with no stored count.
			int Kills = Main.data.getInt("Kills." + player.getName());
			player.sendMessage(Msgs.MurderCommand + Kills);
		    return true;
		           }
		    
		    if(cmd.getName().equalsIgnoreCase("WantedLvL") && (sender instanceof Player)) {
		    	final Player player = (Player) sender;
		    	int WantLvL = Main.data.getInt("WantLvL." + player.getName());
		    	// Main.CheckWant turns the numeric level into the text that is sent.
		    	String Want = Main.CheckWant(WantLvL);
		    	player.sendMessage(Msgs.WantedLvLCommand + Want);
		    	return true;
		    }
		    
		    // Checks the level and the balance first, then charges Money_Deduction_Per_WantLvL
		    // through Vault once.
		    if (cmd.getName().equalsIgnoreCase("DecreaseWant") && (sender instanceof Player)) {
		        final Player player = (Player)sender;
		        // A player at level 0 gets DecreaseWant1, and the level and money stay unchanged.
		        if (Main.data.getInt("WantLvL." + player.getName()) == 0) {
		            player.sendMessage(Msgs.DecreaseWant1);
		            return true;
		        }
		        if (Main.econ.getBalance(player) < Main.config.getInt("Money_Deduction_Per_WantLvL")
		                || !Main.econ.withdrawPlayer(player, Main.config.getInt("Money_Deduction_Per_WantLvL")).transactionSuccess()) {
		            player.sendMessage(Msgs.DecreaseWant3);
		            player.sendMessage(Msgs.DecreaseWant4 + Main.config.getInt("Money_Deduction_Per_WantLvL"));
		            return true;
		        }
		        // After the drop, n sets the new murder count: 0 clears it, 1 to 4 use the
		        // matching Kills_Wanted_LvL threshold, and anything higher uses the level 5 one.
		        // E.g. going from 3 to 2 sets Kills to Kills_Wanted_LvL2.
		        Main.data.set("WantLvL." + player.getName(), Main.data.getInt("WantLvL." + player.getName()) - 1);
		        final int n = Main.data.getInt("WantLvL." + player.getName());
		        if (n == 0) {
		            Main.data.set("Kills." + player.getName(), 0);
		        }
		        else if (n == 1) {
		            Main.data.set("Kills." + player.getName(), Main.config.getInt("Kills_Wanted_LvL1"));
		        }
		        else if (n == 2) {
		            Main.data.set("Kills." + player.getName(), Main.config.getInt("Kills_Wanted_LvL2"));
		        }
		        else if (n == 3) {
		            Main.data.set("Kills." + player.getName(), Main.config.getInt("Kills_Wanted_LvL3"));
		        }
		        else if (n == 4) {
		            Main.data.set("Kills." + player.getName(), Main.config.getInt("Kills_Wanted_LvL4"));
		        }
		        else {
		            Main.data.set("Kills." + player.getName(), Main.config.getInt("Kills_Wanted_LvL5"));
		        }
		        // Appends the literal 1, the number of levels removed.
		        player.sendMessage(Msgs.DecreaseWant2 + 1);
		        return true;
		    }
		    	
				// Points the sender's compass at the target's position at this moment; the target
				// is not followed after it moves.
				if(cmd.getName().equalsIgnoreCase("trackplayer"))
                {
				if(!sender.hasPermission("GTACops.user.track"))
                {
                	sender.sendMessage(Msgs.NoGTATrackPerm);
                	return true;
                }
				final Player player = (Player)sender;
                if ((args.length == 0 ))
                {
                	player.sendMessage(ChatColor.YELLOW + "Specify a name");
                	return true;
                }
                final Player target = Bukkit.getServer().getPlayer(args[0]);
                if (target == null)
                {
                        player.sendMessage(ChatColor.YELLOW + "Player is not Online!");
                        return true;
                }
                // Only players at wanted level 1 or higher can be tracked; anyone else gets
                // TrackPlayerError.
                if (Main.data.getInt("WantLvL." + target.getName()) >= 1)
                {
                	Location l = target.getLocation();
                       player.setCompassTarget(l);
                       player.sendMessage(Msgs.TrackPlayer + target.getName());
                	return true;
                }
                player.sendMessage(Msgs.TrackPlayerError);
                return true;
                }
				
				// Resets the compass to the spawn point of the player's current world.
				if(cmd.getName().equalsIgnoreCase("untrackplayer"))
                {
				if(!sender.hasPermission("GTACops.user.track"))
                {
                	sender.sendMessage(Msgs.NoGTATrackPerm);
                	return true;
                }
                final Player player = (Player)sender;
                final World world = player.getWorld();
                final Location spawn = world.getSpawnLocation();
                player.setCompassTarget(spawn);
                player.sendMessage(Msgs.UntrackPlayer);
                return true;
                }
                
                // Returns false here, unlike the other refusals, so Bukkit also shows the
                // command's usage text.
                if((!sender.hasPermission("GTACops.admin")) && (!sender.isOp()))
                {
                	sender.sendMessage(Msgs.NoAdminPerm);
                	return false;
                }
                
                // Sends the reload message before Main.reload runs.
                if(cmd.getName().equalsIgnoreCase("gtareload"))
                {
                		sender.sendMessage(Msgs.Reload);
                		Main.reload();
                }
                
                // With no argument it reports the sender's own murders and level; with a name it
                // reports on that player.
                if(cmd.getName().equalsIgnoreCase("statscheck"))
                {
                	if(args.length == 0) {
                		Player player = (Player)sender;
                		player.sendMessage(ChatColor.YELLOW + player.getName());
                		// Murders
                		int Kills = Main.data.getInt("Kills." + player.getName());
    	        		player.sendMessage(Msgs.MurderCommand + Kills);
    			    
    				    //WantLvL
    			    	int WantLvL = Main.data.getInt("WantLvL." + player.getName());
    			    	String Want = Main.CheckWant(WantLvL);
    			    	player.sendMessage(Msgs.WantedLvLCommand + Want);
    		    
                	return true;
                	}
	
                	// Only online players can be looked up, since getPlayer returns null for
                	// anyone else.
                	final Player player = Bukkit.getServer().getPlayer(args[0]);
                    if (player == null)
                    {
                    	sender.sendMessage(Msgs.NotOnline);
                           return true;
                    }
                    sender.sendMessage(ChatColor.YELLOW + player.getName());
            		//Murders
        			int Kills = Main.data.getInt("Kills." + player.getName());
            		sender.sendMessage(Msgs.MurderCommand + Kills);
            		
        			//WantLvL
        			int WantLvL = Main.data.getInt("WantLvL." + player.getName());
        			String Want = Main.CheckWant(WantLvL);
        			sender.sendMessage(Msgs.WantedLvLCommand + Want);
        			}
                
                // Needs a target name and a level; with fewer than two arguments it sends
                // WLResetWrong.
                if(cmd.getName().equalsIgnoreCase("WLReset"))
                {
                if (args.length < 2) {
                	sender.sendMessage(Msgs.WLResetWrong);
                	return true;
                }
                final Player p = Bukkit.getServer().getPlayer(args[0]);
                if (p == null)
                {
                	sender.sendMessage(Msgs.NotOnline);
                       return true;
                }
                // Text that is not a number gets WLResetWrong. Only 0 to 5 match below, so any
                // other number changes nothing but still reaches Main.save.
                int level;
                try {
                	level = Integer.parseInt(args[1]);
                } catch (NumberFormatException ex) {
                	sender.sendMessage(Msgs.WLResetWrong);
                	return true;
                }
                // Level 0 clears both values and reports the number 0 instead of CheckWant's text.
                if (level == 0){
                    Main.data.set("Kills." + p.getName(), 0);
                    Main.data.set("WantLvL." + p.getName(), 0);
                    sender.sendMessage(Msgs.WLReset + 0);
                    	}
                if (level == 1){
                    // Each level sets Kills to that level's configured threshold, e.g. level 3
                    // sets Kills to Kills_Wanted_LvL3 and WantLvL to 3.
                    Main.data.set("Kills." + p.getName(), Main.config.getInt("Kills_Wanted_LvL1"));
                    Main.data.set("WantLvL." + p.getName(), 1);
                    String thislevel = Main.CheckWant(level);
                    sender.sendMessage(Msgs.WLReset + thislevel);
                	}
                if (level == 2){
                    Main.data.set("Kills." + p.getName(), Main.config.getInt("Kills_Wanted_LvL2"));
                    Main.data.set("WantLvL." + p.getName(), 2);
                    String thislevel = Main.CheckWant(level);
                    sender.sendMessage(Msgs.WLReset + thislevel);
                	}
                if (level == 3){
                    Main.data.set("Kills." + p.getName(), Main.config.getInt("Kills_Wanted_LvL3"));
                    Main.data.set("WantLvL." + p.getName(), 3);
                    String thislevel = Main.CheckWant(level);
                    sender.sendMessage(Msgs.WLReset + thislevel);
                	}
                if (level == 4){
                    Main.data.set("Kills." + p.getName(), Main.config.getInt("Kills_Wanted_LvL4"));
                    Main.data.set("WantLvL." + p.getName(), 4);
                    String thislevel = Main.CheckWant(level);
                    sender.sendMessage(Msgs.WLReset + thislevel);
                	}
                if (level == 5){
                    Main.data.set("Kills." + p.getName(), Main.config.getInt("Kills_Wanted_LvL5"));
                    Main.data.set("WantLvL." + p.getName(), 5);
                    String thislevel = Main.CheckWant(level);
                    sender.sendMessage(Msgs.WLReset + thislevel);
                	}
                // Within this method only WLReset calls Main.save.
                Main.save();
                }
		// Any command not matched above also ends here with true.
		return true;
	}
}
