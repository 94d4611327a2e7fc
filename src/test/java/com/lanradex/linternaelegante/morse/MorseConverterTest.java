/*
 * Checks both directions of MorseConverter without Android: case folding and gaps when encoding,
 * and empty or unknown pieces when decoding.
 */
package com.lanradex.linternaelegante.morse;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MorseConverterTest {

	final MorseConverter converter = new MorseConverter();

	@Test
	public void toMorseCoversLettersEitherCaseAndDigitsWithGaps() {
		assertEquals("... ___ .../... ___ ...", converter.toMorse("SOS sos"));
		assertEquals("._ _.../.____ ____.", converter.toMorse(" Ab  19 "));
	}

	@Test
	public void fromMorseSkipsEmptyPiecesAndUnknownCodes() {
		assertEquals("SOS SOS", converter.fromMorse("... ___ .../... ___ ..."));
		assertEquals("S S", converter.fromMorse("... / ..."));
		// "._._._" matches no code, "." is E, the empty piece between the slashes is skipped, and
		// "_____" is 0.
		assertEquals("E 0", converter.fromMorse("._._._ .//_____"));
	}
}
