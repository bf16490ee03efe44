/*
 * Runs the plug-in end to end against the stub server: each test loads the built classes from
 * target/classes into a fresh temporary plugins folder, types console lines such as "join Steve
 * rp.promote" or "Steve /promote", and compares what was printed. Standard output is swapped for a
 * buffer before each test and put back after it. enable and run clear the buffer first, so each
 * returns only the text of its own call. edit rewrites config.yml and loads the plug-in again, and
 * because a load forgets every joined player, tests join again after editing.
 */
package de.syredex.RulePromote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.plugin.java.ServerConsole;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Loads the plug-in as the server stand-in does and types console lines //
public class RulePromoteTest{
	/**
	 * A new folder per test stands for the plugins folder, so each test starts with no config.yml
	 * and the first enable has to create it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The real standard output, kept so restore can put it back for later tests and the test
	 * runner.
	 */
	PrintStream stdout = System.out;
	File config;
	
	@Before
	public void capture() throws Exception{
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Matches the data folder <plugins>/<name> that load builds, assuming plugin.yml names the
		// plug-in RulePromote.
		config = new File(tmp.getRoot(), "RulePromote/config.yml");
	}
	
	@After
	public void restore(){
		System.setOut(stdout);
	}
	
	String enable() throws Exception{
		out.reset();
		// target/classes must already hold the built plug-in with plugin.yml at its root, since
		// load reads plugin.yml from there.
		ServerConsole.load(new File("target/classes"), tmp.getRoot());
		return out.toString("UTF-8");
	}
	
	String run(String... lines) throws Exception{
		out.reset();
		for(String line : lines){
			ServerConsole.line(line);
		}
		return out.toString("UTF-8");
	}
	
	void edit(String from, String to) throws Exception{
		// A plain text replace: if from is not in the file, the file is left as it was and the
		// test then runs with the old setting.
		Files.writeString(config.toPath(), Files.readString(config.toPath()).replace(from, to));
		enable();
	}
	
	@Test
	public void enablingWritesDefaultConfigOnce() throws Exception{
		assertTrue(enable().contains("[RulePromote] Creating Config.yml"));
		String text = Files.readString(config.toPath());
		assertTrue(text.startsWith("# '§Colorcode' can be used for colors | RULE FORMAT: [Word1] [Word2]\n"));
		for(String line : new String[]{"EnableSecondWord: true", "firstWord: Word1", "secondWord: Word2", "firstWordNotCorrect: First Word is not correct.",
				"secondWordNotCorrect: Second Word is not correct.", "Message: Words are not correct.", "SendWhatToDoInfoToPlayerOnLogIn: true", "PlayerOnLoginMessage: Use §c/promote",
				"firstMessageToSendAfter/promote: Use /rp [Word1] [Word2]", "secondMessageToSendAfter/promote: What are the words", "PermissionsEx: false",
				"GroupManager: true", "PromoteToGroup: User"}){
			assertTrue(line, text.contains(line));
		}
		// A config without any of the default keys; the next enable must neither announce creation
		// nor overwrite it.
		Files.writeString(config.toPath(), "kept: yes\n");
		assertFalse(enable().contains("Creating"));
		assertEquals("kept: yes\n", Files.readString(config.toPath()));
	}
	
	@Test
	public void joinGreetsUnlessSwitchedOff() throws Exception{
		enable();
		assertEquals("[to Steve] §aUse §c/promote §aand follow the introductions to promote urself.\n", run("join Steve"));
		edit("SendWhatToDoInfoToPlayerOnLogIn: true", "SendWhatToDoInfoToPlayerOnLogIn: false");
		assertEquals("", run("join Steve"));
	}
	
	@Test
	public void promoteListsPlayerOnce() throws Exception{
		enable();
		run("join Steve rp.promote", "join Alex");
		assertEquals("[to Steve] §aUse /rp [Word1] [Word2]\n[to Steve] §aWhat are the words which does not fit into the rules?\n", run("Steve /promote"));
		assertEquals("[to Steve] §cYou are already promoted\n", run("Steve /promote"));
		assertEquals("[to Steve] §cSyntax Error:\n[to Steve] /promote\n", run("Steve /promote now"));
		assertEquals("[to Alex] §cYou don't have permissions to do that!\n", run("Alex /promote"));
		assertEquals("[to CONSOLE] /promote\n", run("/promote"));
	}
	
	@Test
	public void rightWordsPromoteListedPlayer() throws Exception{
		enable();
		run("join Steve rp.promote", "Steve /promote");
		// No command named manuadd is registered on this server, so the line the plug-in
		// dispatches comes back to the console as unknown, and that echo shows which command was
		// sent.
		assertEquals("[to Steve] §5Right Answer, you are now moved to §6User\n[to CONSOLE] Unknown command: manuadd Steve User\n", run("Steve /rp Word1 Word2"));
		assertEquals("[to Steve] §cNot listed, use /promote to register in ArrayList\n", run("Steve /rp Word1 Word2"));
		run("Steve /promote");
		assertTrue(run("Steve /rp word2 word1").contains("manuadd Steve User"));
	}
	
	@Test
	public void wrongWordsKeepPlayerListed() throws Exception{
		enable();
		run("join Steve rp.promote", "Steve /promote", "join Alex");
		assertEquals("[to Alex] §cYou don't have permissions to do that!\n", run("Alex /rp Word1 Word2"));
		assertEquals("[to Steve] §cWords are not correct.\n", run("Steve /rp"));
		assertEquals("[to Steve] §cFirst Word is not correct.\n", run("Steve /rp Bad Word2"));
		// Word2 in first place is not reported as a wrong first word; only the second word is
		// reported.
		assertEquals("[to Steve] §cSecond Word is not correct.\n", run("Steve /rp Word2 Bad"));
		assertEquals("[to Steve] §cSecond Word is not correct.\n", run("Steve /rp Word1 Bad"));
		assertTrue(run("Steve /rp Word1 Word2").contains("Right Answer"));
	}
	
	@Test
	public void configChoosesPermissionsPluginAndSecondWord() throws Exception{
		enable();
		edit("PermissionsEx: false", "PermissionsEx: true");
		run("join Steve rp.promote", "Steve /promote");
		assertTrue(run("Steve /rp Word1 Word2").contains("[to CONSOLE] Unknown command: pex user Steve group set User\n"));
		edit("EnableSecondWord: true", "EnableSecondWord: false");
		run("join Steve rp.promote", "Steve /promote");
		assertTrue(run("Steve /rp Word1").contains("Right Answer"));
	}
}
