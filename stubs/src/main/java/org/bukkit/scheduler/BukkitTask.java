/* Stand-in for the Bukkit type org.bukkit.scheduler.BukkitTask: a task that the scheduler runs until it is cancelled. */
package org.bukkit.scheduler;

public class BukkitTask {

    final Runnable task;
    final long period;
    long due;
    private boolean cancelled;

    BukkitTask(Runnable task, long due, long period) {
        this.task = task;
        this.due = due;
        this.period = period;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
