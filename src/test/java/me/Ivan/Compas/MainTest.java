/*
 * Tests the plugin end to end: each test scripts console lines, runs them through the stub
 * server's main loop, and compares all printed output with an expected transcript. Every script
 * starts with A at 0,0,0 in w, B at 5,0,0 in w with a bed at 3,0,3, and N in w_nether.
 */
package me.Ivan.Compas;

import static org.junit.Assert.assertEquals;

import java.io.*;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(("join A w 0 0 0\njoin B w 5 0 0 3 0 3\njoin N w_nether 0 0 0\n" + lines).getBytes()));
		System.setOut(new PrintStream(printed));
		Server.main(null);
		System.setOut(out);
		return printed.toString();
	}

	@Test
	public void hunterAdd() throws Exception {
		// The 36 compasses fill all of B's slots, so adding B as a hunter expects the compass to
		// be dropped at B's position.
		assertEquals("Didn't get hunter's name.\nThis player is offline, try again when he or she gets back.\nHe or she is already a hunter.\nDropped COMPASS at w 5.0 0.0 0.0\n",
				run("give B COMPASS 36\nhunter-add\nhunter-add C\nhunter-add A\nhunter-add A\nhunter-add B"));
	}

	@Test
	public void hunterRemove() throws Exception {
		assertEquals("Didn't get hunter's name.\nB is no longer a hunter.\nThere is no hunter with such name.\n", run("hunter-add B\nhunter-remove\nhunter-remove B\nhunter-remove B"));
	}

	@Test
	public void hunterClick() throws Exception {
		// C is 2 blocks from A, nearer than B at 5, so A's compass targets C; N is alone in its
		// world.
		assertEquals("[A] Compass target: w 2.0 0.0 0.0\n[A] Compass is now pointing to C\n[N] There are no players nearby.\n", run("join C w 2 0 0\nhunter-add A\nhunter-add N\nclick A left\nclick N left"));
	}

	@Test
	public void otherClick() throws Exception {
		assertEquals("[B] Compass target: w 3.0 0.0 3.0\n[N] Compass target: w_nether 0.0 64.0 0.0\n",
				run("give B COMPASS 1\ngive N COMPASS 1\nclick B left\nclick N right"));
	}

	@Test
	public void respawn() throws Exception {
		assertEquals("[A] Compass target: w 5.0 0.0 0.0\n[A] Compass is now pointing to B\n",
				run("hunter-add A\njoin A w 0 0 0\ngive B COMPASS 1\nrespawn A\nrespawn B\nclick A left\nclick B left"));
	}
}
