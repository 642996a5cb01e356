/*
 * Builds chat message strings once, when the class is initialized, by reading keys from
 * Main.message and turning & into § colour codes. Because they are static initializers,
 * Main.message must already be loaded before Msgs is first used. Later changes to Main.message are
 * not picked up by these fields. A key missing from the file makes getString return null, and the
 * replaceAll call then fails the class initialization. Title and SubTitle are not loaded here and
 * start as null.
 */
package me.gabri.GTACops;

import me.gabri.Main;

public class Msgs {
	static String MurderCommand = Main.message.getString("MurderCommand").replaceAll("&", "§");
	static String WantedLvLCommand = Main.message.getString("WantedLvLCommand").replaceAll("&", "§");
	static String DecreaseWant1 = Main.message.getString("DecreaseWant1").replaceAll("&", "§");
	static String DecreaseWant2 = Main.message.getString("DecreaseWant2").replaceAll("&", "§");
	static String DecreaseWant3 = Main.message.getString("DecreaseWant3").replaceAll("&", "§");
	static String DecreaseWant4 = Main.message.getString("DecreaseWant4").replaceAll("&", "§");
	static String NoAdminPerm = Main.message.getString("NoAdminPerm").replaceAll("&", "§");
	static String NotOnline = Main.message.getString("NotOnline").replaceAll("&", "§");
	static String WLResetWrong = Main.message.getString("WLResetWrong").replaceAll("&", "§");
	static String WLReset = Main.message.getString("WLReset").replaceAll("&", "§");
	/**
	 * KillClass joins BroadCastPrefix, the player name, BroadCastMessage and the stars into one
	 * broadcast line.
	 */
	static String BroadCastPrefix = Main.message.getString("BroadCastPrefix").replaceAll("&", "§");
	static String BroadCastMessage = Main.message.getString("BroadCastMessage").replaceAll("&", "§");
	static String RewardMessage = Main.message.getString("RewardMessage").replaceAll("&", "§");
	static String RewardMessage1 = Main.message.getString("RewardMessage1").replaceAll("&", "§");
	static String Reload = Main.message.getString("Reload").replaceAll("&", "§");
	static String TrackPlayer = Main.message.getString("TrackPlayer").replaceAll("&", "§");
	static String TrackPlayerError = Main.message.getString("TrackPlayerError").replaceAll("&", "§");
	static String UntrackPlayer = Main.message.getString("UntrackPlayer").replaceAll("&", "§");
	static String NoGTAUserPerm = Main.message.getString("NoGTAUserPerm").replaceAll("&", "§");
	static String NoGTATrackPerm = Main.message.getString("NoGTATrackPerm").replaceAll("&", "§");
	static String CopKillReward = Main.message.getString("CopKillReward").replaceAll("&", "§");
	static String Title;
	static String SubTitle;
}
