// Stand-in for the Bukkit/CraftBukkit 1.13.2 server API, not the real one.
package org.bukkit;

public class World {

	private long time = 6000;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
