/*
 * Both directions use one table: a character and its code share an index in SYMBOLS and CODES, so
 * toMorse finds the index with indexOf and fromMorse scans CODES for an equal string. Each method
 * adds a separator only when something is already written, so skipped input never leaves a
 * leading, trailing or doubled gap.
 */
package com.lanradex.linternaelegante.morse;

/**
 * Converts between plain text (letters A to Z in either case, digits, spaces) and the Morse form
 * that MorseTask plays: '.' a dot, '_' a dash, ' ' between the letters of a word, '/' between words.
 */
public class MorseConverter {

	private static final String SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	/**
	 * Entry i is the code of character i of SYMBOLS, so 'S' at index 18 gives "..."; both lists
	 * must keep the same length and order.
	 */
	private static final String[] CODES = {
		"._", "_...", "_._.", "_..", ".", ".._.", "__.", "....", "..", ".___", "_._", "._..", "__",
		"_.", "___", ".__.", "__._", "._.", "...", "_", ".._", "..._", ".__", "_.._", "_.__", "__..",
		"_____", ".____", "..___", "...__", "...._", ".....", "_....", "__...", "___..", "____."
	};

	/**
	 * Characters without a code are left out, and so are empty words.
	 */
	public String toMorse(String plain) {
		StringBuilder morse = new StringBuilder();
		// Leading or doubled spaces split into empty words, which the length check below drops.
		for (String word : plain.toUpperCase().split(" ")) {
			StringBuilder letters = new StringBuilder();
			for (char c : word.toCharArray()) {
				int i = SYMBOLS.indexOf(c);
				if (i < 0) continue;
				if (letters.length() > 0) letters.append(' ');
				letters.append(CODES[i]);
			}
			if (letters.length() == 0) continue;
			if (morse.length() > 0) morse.append('/');
			morse.append(letters);
		}
		return morse.toString();
	}

	/**
	 * Words are split on '/' and letters on spaces, skipping empty pieces. An unknown code adds
	 * nothing.
	 */
	public String fromMorse(String morse) {
		StringBuilder plain = new StringBuilder();
		for (String word : morse.split("/")) {
			StringBuilder letters = new StringBuilder();
			for (String code : word.split(" ")) {
				for (int i = 0; i < CODES.length; i++) {
					if (CODES[i].equals(code)) letters.append(SYMBOLS.charAt(i));
				}
			}
			if (letters.length() == 0) continue;
			if (plain.length() > 0) plain.append(' ');
			plain.append(letters);
		}
		return plain.toString();
	}
}
