/*
 * Checks translateKey on MicroEmulator's codes: -1..-5 become directions and fire, -6..-8 ok, back
 * and clear, digits 32..41, '#' -99.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameEngineTest {

	@Test
	public void translatesTheKeysMicroEmulatorSends() throws Exception {
		MainScreen screen = Running.start();
		int[][] codes = {{-1, -23}, {-2, -20}, {-3, -21}, {-4, -22}, {-5, -24}, {-6, -1}, {-7, -2},
				{-8, -3}, {48, 32}, {53, 37}, {57, 41}, {35, -99}};
		for (int[] code : codes)
			assertEquals("key " + code[0], code[1], screen.translateKey(code[0]));
	}
}
