// Stand-in for the Bukkit/CraftBukkit 1.13.2 server API, not the real one.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs its tasks on the server's tick thread, each tick calling tick() once.
 */
public class BukkitScheduler {

	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int lastId;
	private long currentTick;

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, new Task(task, currentTick + delay, period));
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void tick() {
		for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
			Task task = entry.getValue();
			// a task run before may have cancelled this one
			if (task.nextRun == currentTick && tasks.containsKey(entry.getKey())) {
				task.nextRun += task.period;
				task.runnable.run();
			}
		}
		currentTick++;
	}

	private static class Task {

		final Runnable runnable;
		long nextRun;
		final long period;

		Task(Runnable runnable, long nextRun, long period) {
			this.runnable = runnable;
			this.nextRun = nextRun;
			this.period = period;
		}
	}
}
