/* Stand-in for the Bukkit type org.bukkit.scheduler.BukkitScheduler: runs tasks as the server's time goes on, 20 ticks a second. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<BukkitTask> tasks = new ArrayList<>();
    private long now;

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, 0);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(task, now + Math.max(1, delay), period);
        tasks.add(scheduled);
        return scheduled;
    }

    /** Not in the Bukkit API: the server's clock. Advances tick by tick, running each task that is due. */
    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            now++;
            for (BukkitTask task : List.copyOf(tasks)) {
                if (task.isCancelled() || task.due > now) continue;
                task.task.run();
                if (task.period > 0) task.due += task.period;
                else task.cancel();
            }
            tasks.removeIf(BukkitTask::isCancelled);
        }
    }
}
