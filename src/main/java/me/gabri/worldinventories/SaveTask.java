/*
 * TimerTask that saves player data on each run, logging first when enabled and passing the same
 * console-output setting to savePlayers.
 */
package me.gabri.worldinventories;

import java.util.TimerTask;

import me.gabri.Main;

public class SaveTask extends TimerTask {

    private final Main plugin;

    public SaveTask(final Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public void run() {
        if(plugin.getConfig().getBoolean("outputtimertoconsole")) {
            // Both settings are read on every run, so config changes apply to the next log.
            Main.logStandard("Timer: Saving player information. " +
                    "New save due in " + plugin.getConfig().getInt("saveinterval") + " seconds.");
        }
        plugin.savePlayers(plugin.getConfig().getBoolean("outputtimertoconsole"));
    }

}
