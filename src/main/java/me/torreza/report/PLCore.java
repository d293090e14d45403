/*
 * Handles /report for players: it checks that the named target is online, confirms the report to
 * the sender and broadcasts it, with any reason, to holders of the report.alert permission. Each
 * accepted report puts the reporter on a 10-second cooldown held in cooldownTime and counted down
 * by a repeating task kept in cooldownTask. Both maps are created in onEnable.
 */
package me.torreza.report;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class PLCore extends JavaPlugin implements Listener
{
	
	/**
	 * Seconds left before each player may report again; a player with no entry may report at once.
	 */
	private HashMap<Player, Integer> cooldownTime;
	/**
	 * Countdown task for each player on cooldown, removed together with that player's cooldownTime
	 * entry.
	 */
	private HashMap<Player, BukkitRunnable> cooldownTask;

	public void onEnable()
	{
		cooldownTime = new HashMap<Player, Integer>();
		cooldownTask = new HashMap<Player, BukkitRunnable>();
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Console and other non-player senders are refused with false.
		if (!(sender instanceof Player))
		{
			return false;
		}
		final Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("report"))
		{
			if (args.length == 0)
			{
				player.sendMessage(ChatColor.RED + "Invalid Arguments: /report <player> <reason>");
			}
			else if (this.getServer().getPlayer(args[0]) != null)
			{
				if (args.length == 1)
				{

					// The cooldown is checked only after the target is found online, so an offline
					// name still gets the offline message during a cooldown.
					if (this.cooldownTime.containsKey(player))
					{
						player.sendMessage(ChatColor.RED + "You must wait " + this.cooldownTime.get(player) + " seconds before using /report.");
						return true;
					}
					final Player targetPlayer = this.getServer().getPlayer(args[0]);
					player.sendMessage(ChatColor.GREEN + "You have reported " + ChatColor.RED + targetPlayer.getName());
					Bukkit.broadcast(ChatColor.GOLD + player.getName() + ChatColor.GREEN + " has reported " + ChatColor.RED + targetPlayer.getName(), "report.alert");

					this.cooldownTime.put(player, 10);
					this.cooldownTask.put(player, new BukkitRunnable()
					{

						@Override
						public void run()
						{
							// Counts down once per run, 10 to 9 and onward, so the tenth run
							// reaches 0, clears both entries and cancels this task.
							PLCore.this.cooldownTime.put(player, PLCore.this.cooldownTime.get(player) - 1);
							if (PLCore.this.cooldownTime.get(player) == 0)
							{
								PLCore.this.cooldownTime.remove(player);
								PLCore.this.cooldownTask.remove(player);
								this.cancel();
							}
						}
					});

					// Starts after 20 ticks and repeats every 20 ticks, about once a second on a
					// server running at 20 ticks per second.
					this.cooldownTask.get(player).runTaskTimer(this, 20, 20);

					return true;
				}
				else if (args.length > 1)
				{
					if (this.cooldownTime.containsKey(player))
					{
						player.sendMessage(ChatColor.RED + "You must wait " + this.cooldownTime.get(player) + " seconds before using /report.");
						return true;
					}
					String reason = "";
					// Joins every word after the target name, each followed by a space, so args
					// Steve, x, ray give the reason "x ray ".
					for (int i = 1; i < args.length; i++)
					{
						reason += args[i] + " ";
					}

					final Player targetPlayer = this.getServer().getPlayer(args[0]);
					Bukkit.broadcast(ChatColor.GOLD + player.getName() + ChatColor.GREEN + " has reported " + ChatColor.RED + targetPlayer.getName() + ChatColor.GREEN + " for: " + ChatColor.WHITE + reason, "report.alert");
					player.sendMessage(ChatColor.GREEN + "You have reported " + ChatColor.RED + targetPlayer.getName() + ChatColor.GREEN + " for: " + ChatColor.WHITE + reason);
					
					this.cooldownTime.put(player, 10);
					this.cooldownTask.put(player, new BukkitRunnable()
					{

						@Override
						public void run()
						{
							PLCore.this.cooldownTime.put(player, PLCore.this.cooldownTime.get(player) - 1);
							if (PLCore.this.cooldownTime.get(player) == 0)
							{
								PLCore.this.cooldownTime.remove(player);
								PLCore.this.cooldownTask.remove(player);
								this.cancel();
							}
						}
					});
					
					this.cooldownTask.get(player).runTaskTimer(this, 20, 20);
					
					return true;
				}

			}
			else
			{
				player.sendMessage(ChatColor.RED + args[0] + " isnt online!");
			}

		}

		// Reached after the usage or offline message, or for another command name; returning false
		// also makes Bukkit send the command's usage text.
		return false;

	}
}
