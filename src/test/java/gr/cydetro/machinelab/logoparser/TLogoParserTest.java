/*
 * Checks the tree TLogoParser builds from Logo source: procedures, loops, conditions, variables,
 * lists, #include handling and error messages that carry a file, line and column. lines builds a
 * TStringList from separate lines, kinds renders a block as its commands' simple class names, and
 * write saves UTF-8 text into a per-test temporary folder that serves as the include base path.
 */
package gr.cydetro.machinelab.logoparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TLogoParserTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static TStringList lines(String... s) {
		TStringList l = new TStringList();
		for (String line : s)
			l.add(line);
		return l;
	}

	/**
	 * For example a repeat body of two calls gives "TFunctionCall TFunctionCall", joined by single
	 * spaces with the trailing space trimmed.
	 */
	static String kinds(TCodeBlock block) {
		String s = "";
		for (TCommand c : block.getCommands())
			s += c.getClass().getSimpleName() + " ";
		return s.trim();
	}

	void write(String name, String text) throws IOException {
		FileOutputStream out = new FileOutputStream(new File(tmp.getRoot(), name));
		// Written as UTF-8, with the stream closed before the parser reads the file.
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	@Test
	public void parsesProceduresLoopsConditionsAndVariables() {
		TProgram p = TLogoParser.parseProgram(lines(
				"to square :size",
				"repeat 4 [fd(:size) rt(90)]",
				"end",
				"to fact :n",
				"if :n<2 [output 1]",
				"output :n*fact(:n-1)",
				"end",
				"make \"x 10",
				"localmake \"y [1 [2 3] \"w]",
				"ifelse :x>5 [print(\"big)] [print(\"small)]",
				"while [:x>0] [make \"x :x-1]",
				"do.while [make \"x :x+1] [:x<3]",
				"square(fact(3))"));

		assertEquals(2, p.getFunctions().size());
		TFunction square = p.getFunctions().get(0);
		// Procedure and parameter names come back upper-cased, and parameters lose their leading
		// colon.
		assertEquals("SQUARE", square.getName());
		assertEquals("[SIZE]", square.getParameters().toString());
		assertEquals("TRepeat", kinds(square.getBody()));
		TRepeat repeat = (TRepeat) square.getBody().getCommands().get(0);
		assertEquals("TFunctionCall TFunctionCall", kinds(repeat.getCode()));
		assertEquals("TIf TOutput", kinds(p.getFunctions().get(1).getBody()));

		// Six top-level commands: ifelse gives a TIf with an else block, and square(fact(3)) is a
		// call whose argument is a call expression.
		assertEquals("TMake TLocalMake TIf TWhile TDoWhile TFunctionCall", kinds(p.getCode()));
		TLocalMake local = (TLocalMake) p.getCode().getCommands().get(1);
		TListExpression list = (TListExpression) local.getVariableValue();
		// [1 [2 3] "w] has three items, and the middle one is itself a list.
		assertEquals(3, list.getExpressions().size());
		assertTrue(list.getExpressions().get(1) instanceof TListExpression);
		TIf ifelse = (TIf) p.getCode().getCommands().get(2);
		assertEquals(1, ifelse.getElseCode().getCommands().size());
		TFunctionCall call = (TFunctionCall) p.getCode().getCommands().get(5);
		assertEquals("SQUARE", call.getName());
		assertTrue(call.getArguments().get(0) instanceof TFunctionCallExpression);
	}

	@Test
	public void ifHasNoElseBlock() {
		TProgram p = TLogoParser.parseProgram(lines("if :a=1 [print(1)]"));
		assertEquals(null, ((TIf) p.getCode().getCommands().get(0)).getElseCode());
	}

	@Test
	public void includeMergesLogoFilesAndKeepsOthers() throws IOException {
		write("shapes.logo", "to tri :k\nrepeat :k [fd(10)]\nend\nprint(\"inc)\n");
		TLogoParser parser = new TLogoParser();
		// The source goes straight into the parser's tokenizer. The .logo include is merged into
		// the program, and the .class include is kept as an include entry.
		parser.tokenizer.setInText(lines("#include \"|shapes.logo|", "#INCLUDE \"|Helper.class|", "tri(3)"));
		parser.setIncludeBasePath(tmp.getRoot().getPath() + File.separator);
		TProgram p = parser.parseProgram();

		assertEquals("TRI", p.getFunctions().get(0).getName());
		// Two calls: print("inc) from the included file and tri(3).
		assertEquals("TFunctionCall TFunctionCall", kinds(p.getCode()));
		assertEquals(1, p.getIncludes().size());
		assertEquals("Helper.class", p.getIncludes().get(0).getIncludeFile().getValue());
	}

	@Test
	public void includeOutsideTheBasePathIsRefused() throws IOException {
		write("x.logo", "print(1)\n");
		TLogoParser parser = new TLogoParser();
		parser.setIncludeBasePath(tmp.newFolder("lib").getPath() + File.separator);
		try {
			// "../x.logo" points from lib into the folder above it, outside the base path.
			parser.parseProgram("../x.logo");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("outside"));
		}
	}

	@Test
	public void syntaxErrorsGiveFileLineAndColumn() throws IOException {
		// Without a file name, each message starts with a space and "(line:column)".
		assertError(" (3:4): Expected ] but found end of line",
				lines("to sq :s", "repeat 4 [fd(:s)", "end"));
		assertError(" (2:13): Expected ) but found end of line",
				lines("print(1)", "make \"a (1+2"));
		assertError(" (1:10): Function name REPEAT is reserved", lines("to repeat :a", "end"));

		write("e.logo", "to f :a\nrepeat 2 [fd(:a]\nend\n");
		TLogoParser parser = new TLogoParser();
		parser.setIncludeBasePath(tmp.getRoot().getPath() + File.separator);
		try {
			parser.parseProgram("e.logo");
			fail();
		} catch (EParserException e) {
			// When a file is parsed, its name comes before the line and column.
			assertEquals("e.logo (2:16): Expected an expression", e.getMessage());
		}
	}

	static void assertError(String expected, TStringList source) {
		try {
			TLogoParser.parseProgram(source);
			fail("no error for " + source);
		} catch (EParserException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(expected));
		}
	}

	/** The parser starts in the Greek locale: Greek keywords, accents ignored. */
	@Test
	public void greekKeywords() {
		TProgram p = TLogoParser.parseProgram(lines(
				"για τετράγωνο :α",
				"επανάλαβε 4 [μπροστά(:α)]",
				"τέλος",
				"ΤΕΤΡΑΓΩΝΟ(5)"));
		assertEquals("ΤΕΤΡΑΓΩΝΟ", p.getFunctions().get(0).getName());
		assertEquals("TRepeat", kinds(p.getFunctions().get(0).getBody()));
		assertEquals("TFunctionCall", kinds(p.getCode()));
		// Greek keywords are reserved as well; αν starts at column 4, so the reported column 6 is
		// two past its start.
		assertError(" (1:6): Function name ΑΝ is reserved", lines("to αν", "end"));
	}

	@Test
	public void aFileIncludingItselfIsRefused() throws IOException {
		// The file includes itself, which the parser must refuse instead of recursing.
		write("loop.logo", "#include \"|loop.logo|\nprint(1)\n");
		TLogoParser parser = new TLogoParser();
		parser.setIncludeBasePath(tmp.getRoot().getPath() + File.separator);
		try {
			parser.parseProgram("loop.logo");
			fail();
		} catch (IllegalArgumentException e) {
			assertTrue(e.getMessage().contains("itself"));
		}
	}
}
