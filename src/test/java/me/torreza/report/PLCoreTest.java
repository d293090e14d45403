/*
 * Drives /report through a Server holding two players and one op, then checks each player's
 * messages: a report with a reason, a cooldown refusal, a report without a reason, missing
 * arguments and an offline target.
 */
package me.torreza.report;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class PLCoreTest
{
	@Test
	public void reportsAlertsOpsAndCoolsDown() throws Exception
	{
		Server server = new Server();
		Player alice = server.join("alice", false);
		Player bob = server.join("bob", false);
		Player mod = server.join("mod", true);
		server.dispatch(alice, "/report Bob spam chat");
		// After 199 ticks, the next report is still refused with 1 second left. One more tick lets
		// the third report through.
		for (int i = 0; i < 199; i++)
		{
			server.tick();
		}
		server.dispatch(alice, "/report bob");
		server.tick();
		server.dispatch(alice, "/report bob");
		server.dispatch(bob, "/report");
		server.dispatch(bob, "/report carol");
		assertEquals("[You have reported bob for: spam chat , You must wait 1 seconds before using /report., You have reported bob]", alice.messages.toString());
		assertEquals("[alice has reported bob for: spam chat , alice has reported bob]", mod.messages.toString());
		assertEquals("[Invalid Arguments: /report <player> <reason>, /report <player> [reason], carol isnt online!, /report <player> [reason]]", bob.messages.toString());
	}
}
