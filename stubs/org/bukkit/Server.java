// Stand-in for a Bukkit server: loads the plugin plugin.yml names, passes it commands, runs its tasks.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	public final List<BukkitRunnable> tasks = new ArrayList<BukkitRunnable>();
	final List<Player> players = new ArrayList<Player>();
	private final Map<String, Map<String, String>> commands;
	private final JavaPlugin plugin;

	public Server() throws Exception
	{
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		this.commands = (Map<String, Map<String, String>>) description.get("commands");
		this.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		this.plugin.onEnable();
	}

	public Player join(String name, boolean op)
	{
		Player player = new Player(name, op);
		this.players.add(player);
		return player;
	}

	/**
	 * This matches only a whole name, ignoring case. Bukkit's getPlayer also falls back to a name
	 * prefix, so a partial name like "bo" finds nobody here.
	 */
	public Player getPlayer(String name)
	{
		return this.players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public void dispatch(Player sender, String line)
	{
		String[] words = line.substring(1).split(" +");
		String name = words[0].toLowerCase();
		if (!this.commands.containsKey(name))
		{
			sender.sendMessage("Unknown command.");
		}
		else if (!this.plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length)))
		{
			sender.sendMessage(this.commands.get(name).get("usage"));
		}
	}

	public void tick()
	{
		new ArrayList<BukkitRunnable>(this.tasks).forEach(BukkitRunnable::tick);
	}

	public static void main(String[] args) throws Exception
	{
		Server server = new Server();
		for (String arg : args)
		{
			server.join(arg.replace(":op", ""), arg.endsWith(":op"));
		}
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		while (true)
		{
			while (console.ready())
			{
				String[] parts = console.readLine().trim().split(" +", 2);
				Player player = server.getPlayer(parts[0]);
				if (parts.length < 2 || player == null)
				{
					System.out.println("Type: <player> /<command> [args]");
				}
				else
				{
					server.dispatch(player, parts[1]);
				}
			}
			server.tick();
			Thread.sleep(50 - System.currentTimeMillis() % 50);
		}
	}
}
