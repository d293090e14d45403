// Stand-in for Bukkit's static entry point, bound to the stand-in Server.
package org.bukkit;

public final class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}

	public static void broadcast(String message, String permission)
	{
		server.players.stream().filter(player -> player.hasPermission(permission)).forEach(player -> player.sendMessage(message));
	}
}
