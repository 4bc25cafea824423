/* Stand-in for Bukkit's scheduler: tasks wait for the server's next tick, which runs them. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private List<Runnable> tasks = new ArrayList<>();

    public void scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        tasks.add(task);
    }

    /** The server's next tick: runs the tasks scheduled before it. */
    public void tick() {
        List<Runnable> due = tasks;
        tasks = new ArrayList<>();
        for (Runnable task : due) {
            task.run();
        }
    }
}
