// Stand-in for Bukkit's Player: prints its messages without colour codes and keeps them.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	public final List<String> messages = new ArrayList<String>();
	private final String name;
	private final boolean op;

	public Player(String name, boolean op)
	{
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message)
	{
		message = message.replaceAll("\u00a7.", "");
		this.messages.add(message);
		System.out.println("[" + this.name + "] " + message);
	}

	public String getName()
	{
		return this.name;
	}

	/**
	 * This ignores the permission name and returns op status. Bukkit checks the named permission.
	 */
	public boolean hasPermission(String permission)
	{
		return this.op;
	}
}
