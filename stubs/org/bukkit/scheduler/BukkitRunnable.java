// Stand-in for Bukkit's BukkitRunnable: a task the stand-in Server runs on its ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable
{
	private long wait;
	private long period;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period)
	{
		plugin.getServer().tasks.add(this);
		this.wait = delay;
		this.period = period;
	}

	public void cancel()
	{
		Bukkit.getServer().tasks.remove(this);
	}

	public void tick()
	{
		if (--this.wait <= 0)
		{
			this.wait = this.period;
			this.run();
		}
	}
}
