/*
 * Runs the stub server end to end: each test feeds console lines to Server.main through System.in
 * and compares what lands in System.out with the plug-in's expected messages. The server reads "op
 * Name" as making an operator, "Name: text" as that player's chat or command, "eat Name" as eating
 * the first stack, and any other line as a console command. Each run puts a new server in Bukkit's
 * static field, so checks made after a run see only that run's players.
 */
package com.zalrivia.heavysandvich;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class HeavySandvichTest {
	private static final String MESSAGE = "§5[§6HeavySandvich§5]§r > ";
	private static final String ERROR = "§5[§6HeavySandvich§5]§c > ";
	private static final String USAGE = "to Steve: /heavysandvich [debug [amount]]";
	/**
	 * run never clears this buffer, so anything printed later in the same test is appended to the
	 * earlier output unless reset first.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	private List<String> run(String input) throws Exception {
		System.setIn(new ByteArrayInputStream(input.getBytes(UTF_8)));
		System.setOut(new PrintStream(out, true, UTF_8));
		Server.main(new String[0]);
		return out.toString(UTF_8).lines().toList();
	}
	@Test
	void showsDetailsThenUsage() throws Exception {
		// Console messages carry no "to" prefix, and the bare usage line shows that onCommand
		// returned false for a command with no arguments.
		assertEquals(List.of(MESSAGE + "Plugin 'HeavySandvich', created by zalrivia", MESSAGE + "Version 1.0", MESSAGE + "Website: null",
				"/heavysandvich [debug [amount]]"), run("heavysandvich\n"));
	}
	@Test
	void debugGivesAnOperatorSandviches() throws Exception {
		run("op Steve\nSteve: /heavysandvich debug\nSteve: /heavysandvich debug 64\n");
		// Two stacks, 1 then 64: debug with no amount gives one item, and each command adds its
		// own stack rather than topping up the first.
		assertEquals(List.of(1, 64), Bukkit.getServer().getPlayer("Steve").getInventory().stream().map(ItemStack::getAmount).toList());
	}
	@Test
	void debugRefusals() throws Exception {
		// Each bad amount prints its error and then the usage, Alex was never made an operator,
		// and the last input line has no name, so it runs from the console.
		assertEquals(List.of("to Steve: " + ERROR + "The number entered is too small! Must be at least 1", USAGE,
				"to Steve: " + ERROR + "The number entered is too large! Must be at most 64", USAGE,
				"to Steve: " + ERROR + "You must specify a valid integer!", USAGE,
				"to Alex: " + ERROR + "You do not have permission to run this command!", ERROR + "This command can only be run by players."),
				run("op Steve\nSteve: /heavysandvich debug 0\nSteve: /heavysandvich debug 65\nSteve: /heavysandvich debug many\n"
						+ "Alex: /heavysandvich debug\nheavysandvich debug\n"));
		assertTrue(Bukkit.getServer().getPlayer("Steve").getInventory().isEmpty() && Bukkit.getServer().getPlayer("Alex").getInventory().isEmpty());
	}
	@Test
	void onlyTheSandvichIsAnnouncedWhenEaten() throws Exception {
		// Only Steve exists in this run, so each broadcast shows twice, first to Steve and then on
		// the console; eating takes one of his two sandviches, leaving a stack of 1.
		assertEquals(List.of("to Steve: " + MESSAGE + "Steve is having a sandvich", MESSAGE + "Steve is having a sandvich",
				"to Steve: <Steve> That was delicious! Not big surprise!", "<Steve> That was delicious! Not big surprise!"),
				run("op Steve\nSteve: /heavysandvich debug 2\neat Steve\n"));
		out.reset();
		Bukkit.getServer().getPluginManager().callEvent(new PlayerItemConsumeEvent(Bukkit.getServer().getPlayer("Steve"), new ItemStack(Material.BREAD)));
		assertEquals("", out.toString(UTF_8));
		new com.taldalix.heavysandvich.HeavySandvich().onEnable();
		// Alex is created on demand and eats the one sandvich left in Steve's first stack.
		Bukkit.getServer().getPluginManager().callEvent(new PlayerItemConsumeEvent(Bukkit.getServer().getPlayer("Alex"), Bukkit.getServer().getPlayer("Steve").getInventory().get(0)));
		assertTrue(out.toString(UTF_8).lines().toList().contains("Alex is having a sandvich"));
	}
}
