/*
 * Checks that TLogoProducer.logo2logo reformats Logo source into a fixed style: words are
 * upper-cased, quoted names keep their case inside |…|, comments after ; are dropped, and
 * bracketed blocks are indented two spaces per level. format feeds SOURCE through a TStringList
 * and takes element 0 of the result as the formatted text, and its two flags choose procedures,
 * the main program or both.
 */
package gr.cydetro.machinelab.logoparser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TLogoProducerTest {

	static final String SOURCE = "to fact :n\n"
			+ "if :n<2 [output 1]\n"
			+ "output :n*fact(:n-1)\n"
			+ "end\n"
			+ "make \"x 10   ; a comment\n"
			+ "localmake \"l [1 2.5 \"w]\n"
			+ "ifelse :x>5 [print(\"big)] [print(\"small :x)]\n"
			+ "repeat 2 [while [:x>0] [make \"x :x-1]]\n"
			+ "do.while [make \"x :x+1] [:x<3]\n"
			+ "print(fact(5))\n";

	static String format(boolean functions, boolean main) {
		TStringList s = new TStringList();
		s.setText(SOURCE);
		// The flags after the empty string select whether procedure definitions and the main
		// program are produced; element 0 of the returned list holds the formatted lines.
		TStringList out = (TStringList) TLogoProducer.logo2logo(s, "", functions, main).get(0);
		return out.getText();
	}

	@Test
	public void formatsAProgram() {
		assertEquals("TO FACT :N\n"
				+ "  IF :N<2 \n"
				+ "  [\n"
				+ "    OUTPUT 1\n"
				+ "  ]\n"
				+ "  OUTPUT :N*FACT(:N-1)\n"
				+ "END\n"
				+ "\n"
				+ "MAKE \"|x| 10\n"
				+ "LOCALMAKE \"|l| [1 2.5 \"|w|]\n"
				+ "IFELSE :X>5 \n"
				+ "[\n"
				+ "  PRINT(\"|big|)\n"
				+ "][\n"
				+ "  PRINT(\"|small| :X)\n"
				+ "]\n"
				+ "REPEAT 2 [\n"
				+ "  WHILE [:X>0][\n"
				+ "    MAKE \"|x| :X-1\n"
				+ "  ]\n"
				+ "]\n"
				+ "DO.WHILE [\n"
				+ "  MAKE \"|x| :X+1\n"
				+ "][:X<3]\n"
				+ "PRINT(FACT(5))", format(true, true));
	}

	@Test
	public void formatsProceduresOrMainProgramAlone() {
		assertEquals("TO FACT :N", format(true, false).split("\n")[0]);
		// With procedures only, there are seven lines: TO FACT, the IF line, its two brackets
		// around OUTPUT 1, the second OUTPUT and END. The trailing blank line is dropped by split.
		assertEquals(7, format(true, false).split("\n").length);
		assertEquals("MAKE \"|x| 10", format(false, true).split("\n")[0]);
	}

	@Test
	public void formattedCodeFormatsToItself() {
		TStringList once = new TStringList();
		once.setText(format(true, true));
		// The one-argument overload is run on text that is already formatted, and equal output
		// shows that formatting twice changes nothing.
		TStringList twice = (TStringList) TLogoProducer.logo2logo(once).get(0);
		assertEquals(once.getText(), twice.getText());
	}
}
