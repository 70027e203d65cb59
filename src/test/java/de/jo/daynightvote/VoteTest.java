/*
 * Drives the vote plug-in through CraftServer: run() types console lines, after() lets ticks pass,
 * and each test checks the lines shown to players and the console, then the world time. Before
 * each test, load() resets the static vote state, builds a fresh server and joins three players.
 * Votes start with /dayvote or /nightvote and are cast through the click commands their buttons
 * carry.
 */
package de.jo.daynightvote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.jo.daynightvote.commands.DayVote;
import de.jo.daynightvote.commands.NightVote;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.craftbukkit.v1_13_R2.CraftServer;
import org.junit.Before;
import org.junit.Test;

/**
 * Loads the plug-in through the stand-in server, as the start does, and types its console lines.
 */
public class VoteTest {

	private static final String PREFIX = "§a|§2DayVote§a| §7";
	/**
	 * Console lines of one vote's minute, in order; 1200 ticks show all four and 600 ticks the
	 * first two.
	 */
	private static final List<String> COUNTDOWN = Arrays.asList("[console] 45", "[console] 30", "[console] 15", "[console] 1");

	/**
	 * Receives every shown line, "[NAME] text" for players and "[console] text" for the console.
	 */
	private final List<String> output = new ArrayList<>();
	private CraftServer server;

	@Before
	public void load() throws ReflectiveOperationException {
		// the counts are static, as they last for a real server's life
		DayVote.ja = DayVote.nein = NightVote.ja = NightVote.nein = 0;
		DayVote.zeit = NightVote.zeit = 60;
		// The constructor makes itself Bukkit's server, replacing the previous test's.
		server = new CraftServer(output::add);
		// Builds the commands from plugin.yml, so it must come before any run().
		server.load();
		// Only alice, as op, passes the permission check that starting a vote needs; bob and carol
		// can still cast votes.
		run("join alice", "join bob", "join carol", "op alice");
	}

	private void run(String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
	}

	/**
	 * Lets the ticks pass and returns what was shown meanwhile.
	 */
	private List<String> after(int ticks) {
		// Clearing first keeps only these ticks' lines; the list itself is returned, so lines from
		// later run() calls land in it too.
		output.clear();
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
		return output;
	}

	private String last() {
		return output.get(output.size() - 1);
	}

	@Test
	public void dayVoteThatYesWinsSetsDayAndEnds() {
		run("alice /dayvote");
		for (String name : new String[] {"alice", "bob", "carol"}) {
			assertTrue(output.contains("[" + name + "] §a|§2DayVote§a| §eYES (hover: §bClick Me, click: /dayvoteforday)"));
			assertTrue(output.contains("[" + name + "] §a|§2DayVote§a| §1NO (hover: §bClick Me, click: /dayvotefornight)"));
		}
		run("alice /dayvoteforday", "bob /dayvoteforday", "carol /dayvotefornight");
		// The countdown fills 1200 ticks and the result comes on the next one.
		List<String> shown = after(1201);
		assertEquals(COUNTDOWN, shown.subList(0, 4));
		assertTrue(shown.contains("[bob] " + PREFIX + "Time Was Set To Day §aYES: §72 §cNO: §71"));
		run("time");
		// The world starts at 6000, so 0 shows that the vote set it.
		assertEquals("time: 0", last());
		// the next vote counts afresh and lasts its whole minute
		run("alice /dayvote", "alice /dayvoteforday", "alice /dayvoteforday");
		assertEquals(COUNTDOWN, after(1200));
		assertTrue(after(1).contains("[alice] " + PREFIX + "Time Was Set To Day §aYES: §71 §cNO: §70"));
	}

	@Test
	public void dayVoteThatNoWinsLeavesTheTimeAndCountsOneVoteEach() {
		run("alice /dayvote", "alice /dayvoteforday", "bob /dayvotefornight", "carol /dayvotefornight", "alice /dayvotefornight");
		assertEquals("[alice] " + PREFIX + "You Had Already Votet", last());
		assertTrue(after(1201).contains("[bob] " + PREFIX + "The People dont want Day §aYES: §71 §cNO: §72"));
		run("time");
		assertEquals("time: 6000", last());
	}

	@Test
	public void nightVoteThatYesWinsSetsNight() {
		run("alice /nightvote", "alice /nightvotefornight", "bob /nightvotefornight", "bob /nightvoteforday", "carol /nightvoteforday", "carol /nightvotefornight");
		// A night vote's buttons swap colours and click commands against the day vote's.
		assertTrue(output.contains("[carol] §a|§2DayVote§a| §1YES (hover: §bClick Me, click: /nightvotefornight)"));
		assertTrue(output.contains("[carol] §a|§2DayVote§a| §eNO (hover: §bClick Me, click: /nightvoteforday)"));
		assertEquals("[carol] " + PREFIX + "You Had Already Votet", last());
		assertTrue(after(1201).contains("[carol] " + PREFIX + "Time Was Set To Night §aYES: §72 §cNO: §71"));
		run("time");
		assertEquals("time: 18000", last());
	}

	@Test
	public void tieKeepsTheVoteOpenUntilALaterVoteDecidesIt() {
		run("alice /dayvote", "alice /dayvoteforday", "bob /dayvotefornight");
		// A 1-1 tie shows only the countdown and no result.
		assertEquals(COUNTDOWN, after(1201));
		run("carol /dayvoteforday");
		// The deciding vote ends it within 20 ticks, with no new countdown.
		assertTrue(after(20).contains("[carol] " + PREFIX + "Time Was Set To Day §aYES: §72 §cNO: §71"));
	}

	@Test
	public void aNewVoteDropsEarlierVotesAndAnOpenTieAndLastsItsWholeMinute() {
		// Runs once for day and once for night: the command stem, the opposite choice, and the
		// word in the result line.
		for (String[] vote : new String[][] {{"day", "night", "Day"}, {"night", "day", "Night"}}) {
			// bob's click between rounds is not counted, so nobody votes: a tie, kept open
			run("bob /" + vote[0] + "votefor" + vote[0], "alice /" + vote[0] + "vote");
			assertEquals(COUNTDOWN, after(1201));
			run("alice /" + vote[0] + "vote");
			assertEquals(COUNTDOWN.subList(0, 2), after(600));
			// started again halfway, the vote has one task and a whole minute
			run("alice /" + vote[0] + "vote", "alice /" + vote[0] + "votefor" + vote[1]);
			assertEquals(COUNTDOWN, after(1200));
			assertTrue(after(1).contains("[alice] " + PREFIX + "The People dont want " + vote[2] + " §aYES: §70 §cNO: §71"));
		}
	}

	@Test
	public void playerWithoutPermissionStartsNoVote() {
		run("bob /dayvote", "bob /nightvote");
		String refused = "[bob] §c|§4DayVote§c| §7You Have No Permissions to do That";
		assertEquals(Arrays.asList(refused, refused), output);
		assertTrue(after(1201).isEmpty());
	}

	@Test
	public void consoleStartsNoVoteAndCastsNone() {
		run("/dayvote", "/dayvoteforday", "/nightvotefornight");
		// Only /dayvote answers; the console's click commands show nothing and add no yes vote.
		assertEquals(Arrays.asList("[console] §c|§4DayVote§c| §7You Are No Player"), output);
		assertEquals(0, DayVote.ja);
		assertEquals(0, NightVote.ja);
	}
}
