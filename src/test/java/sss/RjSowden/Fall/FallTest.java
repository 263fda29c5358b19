/*
 * Drives the plug-in end to end through the console Server: run feeds it a script and captures all
 * it prints, and each test searches that text for the expected messages, teleports, damage and
 * health.
 */
package sss.RjSowden.Fall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.Arrays;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

// Each test types its lines into the stand-in server's console, after "join Admin op" and "join Bob".
class FallTest {
	static String run(String... lines) throws Exception {
		// Output is swapped for an autoflushing UTF-8 buffer so both println calls and the Logger
		// handler land in it; finally restores it even if run throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			new Server().run(new BufferedReader(new StringReader("join Admin op\njoin Bob\n" + String.join("\n", lines))));
		} finally {
			System.setOut(out);
		}
		return buf.toString("UTF-8");
	}
	static void assertPrints(String out, String... expected) {
		// A plain substring test, so an expected string joined with \n also fixes the order of
		// consecutive lines.
		for (String e : expected) assertTrue(out.contains(e), e + " missing from:\n" + out);
	}
	/**
	 * The line acts as a regex; limit -1 keeps trailing empty pieces, so "aLbL" split on "L" gives
	 * three pieces and two matches, not one.
	 */
	static int count(String out, String line) { return out.split(line, -1).length - 1; }

	@Test
	void loadsListsAndDisables() throws Exception {
		String out = run("Admin /punish", "Admin /p fall");
		assertTrue(out.indexOf("Commands READY") < out.indexOf("Currently installed"));
		assertEquals(2, count(out, "Currently installed Punishments:"));
		// onDisable runs after the last input line, so its message must end the output.
		assertTrue(out.endsWith("[INFO] [Punishmental]: COMMANDS DISABLED\n"));
	}
	@Test
	void damageArgument() throws Exception {
		assertPrints(run("Admin /punish fall Bob 5", "Admin /punish fall Bob"), "Bob game mode SURVIVAL\n[Admin] §ePlayer will be on at least 15 hp after punishment",
				"[Admin] §eDamage not specified. Punishments will kill player\nBob game mode SURVIVAL");
	}
	@Test
	void errorPaths() throws Exception {
		String out = run("Admin /punish fall Zed", "Admin /punish fall Bob x", "Bob /punish fall Admin 5", "join exampleadmin", "exampleadmin /punish end Bob", "Admin /punish zap Bob");
		assertPrints(out, "The player Zed was not found", "The amount of damage (x) was not a number OR",
				"[Bob] ERROR! You are not an op. Access to this function, denied", "[exampleadmin] ERROR! You are not an op", "[Admin] §e   Unknown Punishment Type");
		assertFalse(out.contains("teleported") | out.contains("Admin game mode") | out.contains("died"));
	}
	@Test
	void web() throws Exception {
		String out = run("Admin /punish web Bob");
		// Around spawn 0, 64, 0, x and z run -2..1 and y 62..65, so 4 × 4 × 4 = 64 distinct blocks
		// are set to 30.
		assertEquals(64, Arrays.stream(out.split("\n")).filter(l -> l.matches("block at (-[12]|[01]), 6[2-5], (-[12]|[01]) set to 30")).distinct().count());
	}
	@Test
	void explode() throws Exception {
		assertPrints(run("Admin /punish explode Bob"), "explosion at 0.0, 64.0, 0.0 power 4.0\n[Admin] §2Punishment Dispensed Successfuly");
	}
	@Test
	void fallStopsAtTarget() throws Exception {
		// Damage 30 on health 20 with target 15 is cut to 5; state 0 then lets the next 4 through
		// whole, leaving 11.
		assertPrints(run("Admin /punish fall Bob 5", "damage Bob FALL 30", "damage Bob FALL 4"), "Bob teleported to 0.0, 220.0, 0.0",
				"Bob takes 5 damage\nBob health 15\nBob takes 4 damage\nBob health 11");
	}
	@Test
	void infallUntilEnd() throws Exception {
		String out = run("Admin /punish infall Bob", "damage Bob FALL 30", "Admin /punish end Bob", "damage Bob FALL 30");
		assertEquals(2, count(out, "Bob teleported to 0.0, 220.0, 0.0"));
		assertPrints(out, "Bob health 0: died\nBob takes 30 damage");
		// Only the fall after end is applied, as the first is cancelled; 20 - 30 clamps to 0.
		assertEquals(1, count(out, "takes"));
	}
	@Test
	void burnStopsAtTarget() throws Exception {
		String out = run("Admin /punish burn Bob 5", "damage Bob FIRE_TICK 1", "damage Bob FIRE_TICK 1", "damage Bob FIRE_TICK 1", "damage Bob FIRE_TICK 1", "damage Bob FIRE_TICK 1");
		// Ticks take health from 20 to 16; the fifth, as 16 - 1 <= 15, is set to 16 - 15 = 1, and
		// fire is cleared before the server applies it.
		assertPrints(out, "Bob fire ticks 99999", "Bob health 16\nBob fire ticks 0\nBob takes 1 damage\nBob health 15");
	}
	@Test
	void strikeStopsAtTarget() throws Exception {
		// Bob is expected at 15 health when the lightning damage arrives, so 9 is cut to 15 - 15 =
		// 0.
		assertPrints(run("Admin /punish strike Bob 5", "damage Bob LIGHTNING 9"), "lightning at 0.0, 64.0, 0.0", "Bob health 15\nBob fire ticks 0\nBob takes 0 damage");
	}
	@Test
	void creeperAndHoundsStopAtTarget() throws Exception {
		// The hounds' target is expected 5 below Bob's current 15, so the wolf's 30 is cut to 5,
		// leaving 10.
		assertPrints(run("Admin /punish creeper Bob 5", "damage Bob ENTITY_EXPLOSION 30", "Admin /punish hounds Bob 5", "damage Bob ENTITY_ATTACK 30"),
				"CREEPER spawned at 0.0, 64.0, 0.0\nCREEPER powered true", "Bob takes 5 damage\nBob health 15",
				"WOLF spawned at 0.0, 64.0, 0.0\nWOLF angry true\nWOLF targets Bob\n[Admin] §2Hound Released", "Bob takes 5 damage\nBob health 10");
	}
	@Test
	void voidStopsAtTargetAtSpawn() throws Exception {
		// Damage 10 would leave 10, under target 15, so it is cut to 5, and state 7 sends Bob to
		// spawn before the damage lands.
		assertPrints(run("Admin /punish void Bob 5", "damage Bob VOID 10"), "Bob teleported to 0.0, -10.0, 0.0", "Bob teleported to 0.0, 64.0, 0.0\nBob takes 5 damage\nBob health 15");
	}
	@Test
	void invoidRespawnsInVoidUntilEnd() throws Exception {
		assertPrints(run("Admin /punish invoid Bob", "damage Bob VOID 20", "respawn Bob", "Admin /punish end Bob", "respawn Bob"),
				"Bob health 0: died\nBob teleported to 0.0, -10.0, 0.0\nBob health 20", "Bob health 0: died\nBob teleported to 0.0, 64.0, 0.0\nBob health 20");
	}
}
