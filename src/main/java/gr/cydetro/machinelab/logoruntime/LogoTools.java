/*
 * Parses text as a number by turning the first comma into a dot and reading the result with one
 * shared DecimalFormat whose decimal separator is '.', so "3,5" gives 3.5.
 */
package gr.cydetro.machinelab.logoruntime;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;

public class LogoTools {
	private static DecimalFormat dblNF;
	private static ParsePosition parsePosition;

	static {
		dblNF = new DecimalFormat();
		DecimalFormatSymbols dfs = dblNF.getDecimalFormatSymbols();
		dfs.setDecimalSeparator('.');
		dblNF.setDecimalFormatSymbols(dfs);
		parsePosition = new ParsePosition(0);
	}

	static Number parseNumber(String s) {
		// Reset the shared position so each parse starts at index 0.
		parsePosition.setIndex(0);
		return dblNF.parse(fixFloatingPoint(s), parsePosition);
	}

	private static String fixFloatingPoint(String s) {
		return s.replaceFirst(",", ".");
	}

}
