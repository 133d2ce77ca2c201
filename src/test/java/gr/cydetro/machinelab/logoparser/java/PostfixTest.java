/*
 * Tests the infix converter. Postfix turns an expression into nested runtime calls such as add,
 * sub, neg, eq and ne, keeping operator precedence and left associativity. Input is the tokenizer
 * beneath it, which gives one token kind per nextToken call.
 */
package gr.cydetro.machinelab.logoparser.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.ParseException;

import org.junit.Test;

public class PostfixTest {

	static String java(String infix) throws ParseException {
		return new Postfix(infix).getJavaCode();
	}

	@Test
	public void convertsInfixToRuntimeCalls() throws ParseException {
		assertEquals("add(neg(a),mul(f(b,c),2))", java("-a+f(b,c)*2"));
		// Left associativity: the first subtraction nests inside the second, not sub(a,sub(b,c)).
		assertEquals("sub(sub(a,b),c)", java("a-b-c"));
		assertEquals("mul(add(a,b),c)", java("(a+b)*c"));
		assertEquals("rem(div(a,b),c)", java("a/b % c"));
		// Arithmetic binds tighter than comparison, and comparisons chain left to right: b+1 is
		// computed first, then a<…, then =c, then <>d.
		assertEquals("ne(eq(lt(a,add(b,1)),c),d)", java("a<b+1=c<>d"));
		assertEquals("neg(x.getY())", java("-x.getY()"));
		assertEquals("f()", java("f()"));
		// Arguments separated by a space, as Logo writes them, come out separated by commas.
		assertEquals("g(f(\"a b\"),1.5)", java("g(f(\"a b\") 1.5)"));
	}

	@Test
	public void minusAfterAnOpeningParenthesisOrAMinusIsUnary() throws ParseException {
		assertEquals("f(neg(a))", java("f(-a)"));
		assertEquals("mul(neg(a),b)", java("(-a)*b"));
		assertEquals("neg(neg(a))", java("--a"));
	}

	@Test
	public void unmatchedParenthesesAreReported() {
		// Each input has a parenthesis without its partner, including an unclosed call.
		for (String bad : new String[] { "(a", "a)", "f(a" }) {
			try {
				java(bad);
				fail(bad);
			} catch (ParseException e) {
				assertEquals("Unmatched parenthesis", e.getMessage());
			}
		}
	}

	@Test
	public void inputTellsUnaryFromBinaryMinus() throws ParseException {
		Input in = new Input("-a - -2 <> f (x)");
		// A minus at the start or after another operator is UNARYMINUS, and after an element it is
		// MINUS. NONE marks the end, yet getStringValue still holds the last real token, the
		// closing parenthesis.
		int[] expected = { Input.UNARYMINUS, Input.ELEMENT, Input.MINUS, Input.UNARYMINUS,
				Input.ELEMENT, Input.NE, Input.LPAREN, Input.ELEMENT, Input.RPAREN, Input.NONE };
		for (int i = 0; i < expected.length; i++)
			assertEquals("token " + i, expected[i], in.nextToken());
		assertEquals(")", in.getStringValue());
	}
}
