/*
 * Exercises the static LogoRuntime helpers that compiled Logo code calls. They cover arithmetic
 * and comparison over mixed Integer, Long, Double and String values, word and list operations,
 * zero-based arrays, case-insensitive variables, printing and error messages. Variables and the
 * output stream are shared static state, so reset clears the variables and passes null to setOut
 * after each test; this keeps one test's state out of the next.
 */
package gr.cydetro.machinelab.logoruntime;

import static gr.cydetro.machinelab.logoruntime.LogoRuntime.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class LogoRuntimeTest {

	@After
	public void reset() {
		clearVariables();
		setOut(null);
	}

	@Test
	public void arithmeticKeepsIntegersAndWidens() {
		assertEquals(5, add(2, 3));
		// An int with a long gives a Long, and a float operand gives a Double, so 2 + 3.5f is the
		// double 5.5.
		assertEquals(5L, add(2, 3L));
		assertEquals(5.5, add(2, 3.5f));
		// add joins a word to a number as text, while sub parses "2" as a number and returns a
		// Long.
		assertEquals("23", add(2, "3"));
		assertEquals(-1L, sub("2", 3));
		// 65536 × 65536 is 2^32, which wraps to 0: two int operands keep an int result without
		// widening.
		assertEquals(0, mul(65536, 65536));
		// div does not truncate: 7 and 2 give 3.5.
		assertEquals(3.5, div(7, 2));
		// rem follows Java's % sign rule, so -7 rem 3 is -1, with the dividend's sign.
		assertEquals(-1, rem(-7, 3));
		assertEquals(1.5, rem(7.5, 3));
		// A comma is accepted as the decimal separator, so "2,5" is read as 2.5.
		assertEquals(-2.5, neg("2,5"));
		assertEquals(120.0, PRODUCT(2, 3, 4, 5.0));
		// 2.5 rounds up to 3, returned as a Long.
		assertEquals(3L, ROUND(2.5));
	}

	@Test
	public void comparesNumbersByValueAndWordsAsText() {
		// Words that read as numbers compare by value, so "9" is less than "10" although it sorts
		// after it as text.
		assertTrue(lt("9", "10"));
		assertTrue(eq(1, 1.0));
		assertTrue(le(3L, 3));
		assertTrue(gt(2.5, 2));
		// Other words compare case-sensitively by character code: 'B' (66) comes before 'a' (97).
		assertTrue(lt("B", "a"));
		assertFalse(eq("abc", "ABC"));
		assertTrue(ne("x", 1));
		assertTrue(ge("b", "a"));
		// 0.5 counts as true but 0.4 does not; the word TRUE counts but "yes" does not.
		assertTrue(isTrue(0.5) && isTrue("TRUE") && !isTrue(0.4) && !isTrue("yes"));
	}

	@Test
	public void wordsAndLists() {
		ArrayList<Object> l = new LogoList(1, "b", 3);
		assertEquals("ello", BUTFIRST("hello"));
		assertEquals("h", FIRST("hello"));
		assertEquals("o", LAST("hello"));
		assertEquals("l", ITEM(3, "hello"));
		// On a word, ITEMPUT replaces the one-based character 2, 'b', with the whole replacement
		// "XY".
		assertEquals("aXYc", ITEMPUT(2, "abc", "XY"));
		// COUNT treats the number 123 as a word of 3 characters.
		assertEquals(3, COUNT(123));
		assertEquals(Arrays.asList("b", 3), BUTFIRST(l));
		assertEquals(Arrays.asList(1, "b"), BUTLAST(l));
		assertEquals(Arrays.asList(0, 1, "b", 3), FPUT(0, l));
		assertEquals(Arrays.asList(1, "b", 3, 4), LPUT(4, l));
		assertEquals(Arrays.asList(1, "z", 3), ITEMPUT(2, l, "z"));
		assertEquals("b", ITEM(2, l));
		// None of the list operations above changed l; each returned a new list.
		assertEquals(Arrays.asList(1, "b", 3), l);
		// A LogoList passes both predicates, while a plain Object[] is not a list.
		assertTrue(ISLIST(l) && ISARRAY(l) && !ISLIST(new Object[0]));
	}

	@Test
	public void arraysAreZeroBasedCopies() {
		Object[] a = ARRAY(3);
		// A new array is filled with empty words, not null.
		assertArrayEquals(new Object[] { "", "", "" }, a);
		Object b = ARRAYPUT(a, 0, "x");
		assertEquals("x", ARRAYGET(b, 0));
		// ARRAYPUT returned a changed copy, so the original still holds the empty word at index 0.
		assertEquals("", a[0]);
		assertEquals(2, ARRAYGET(new int[] { 1, 2 }, 1));
		// A primitive int[] comes back as a boxed Object[] copy.
		assertArrayEquals(new Object[] { 1, 9 }, (Object[]) ARRAYPUT(new int[] { 1, 2 }, 1, 9));
		assertEquals(3, ARRAYCOUNT(b));
		// ITEM stays one-based even on arrays: item 2 is index 1.
		assertEquals(2, ITEM(2, new int[] { 1, 2 }));
		assertEquals(1, FIRST(new int[] { 1, 2 }));
	}

	@Test
	public void variablesIgnoreCaseAndFallBackToGlobals() {
		globals.put("Size", 10);
		// Names ignore case, and a name not held in variables is looked up in globals.
		assertEquals(10, variables.get("SIZE"));
		// A Variables built over variables shadows names locally: size 5 here leaves the global 10
		// visible through variables.
		Variables local = new Variables(variables);
		local.put("size", 5);
		assertEquals(5, local.get("Size"));
		assertEquals(10, variables.get("size"));

		final boolean[] disposed = new boolean[1];
		globals.put("list", new LogoList(new Object[] { new DISPOSABLE() {
			public void DISPOSE() {
				disposed[0] = true;
			}
		} }));
		// clearVariables calls DISPOSE on DISPOSABLE values held inside lists in globals, then
		// empties the variables.
		clearVariables();
		assertTrue(disposed[0]);
		assertEquals(null, variables.get("size"));
	}

	@Test
	public void sumAddsWordsAsNumbers() {
		assertEquals(3L, SUM(1, "2"));
		// SUM parses words as numbers and returns a Long, unlike add, which joined 2 and "3" into
		// "23".
		assertEquals(11L, SUM("5", "6"));
	}

	@Test
	public void clearVariablesWithUndefinedValues() {
		// Null values, alone or inside a list, must not stop clearVariables.
		globals.put("none", null);
		globals.put("list", new LogoList(1, null));
		clearVariables();
		assertEquals(null, variables.get("list"));
	}

	@Test
	public void printAndErrorMessages() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		setOut(new PrintStream(bytes, true));
		PRINT("a", 1, new LogoList(1, 2));
		TYPE("b", 2);
		// PRINT puts spaces between its arguments, shows a list in bracketed form and ends the
		// line. TYPE joins its arguments with no spaces and no newline.
		assertEquals("a 1 [1, 2]" + System.lineSeparator() + "b2", bytes.toString());

		Exception e = new ArithmeticException("/ by zero");
		e.setStackTrace(new StackTraceElement[] {
				new StackTraceElement("java.lang.Foo", "f", "Foo.java", 3),
				new StackTraceElement("ML1234", "SQUARE", "ML1234.java", 42) });
		// The line number comes from the ML1234 frame, not the java.lang frame before it. Without
		// a message or such a frame, only the simple class name is returned.
		assertEquals("ArithmeticException at line 42\n/ by zero", getMessage(e));
		assertEquals("Exception", getMessage(new Exception()));
	}
}
