/*
 * Splits an infix expression string into tokens, one per nextToken call, and returns an int code
 * while leaving the token's text in str. A single cursor, currentChar, walks data from left to
 * right. skipBlanks, isSpace and isElement sort the characters, and getNextElement reads a number
 * or a name, including double-quoted parts. The isUnary flag carries state from one call to the
 * next, so that a '-' can be read as unary or binary. A name directly followed by '(' comes back
 * as LPAREN with the name in str, which is how Postfix recognises a function call.
 */
package gr.cydetro.machinelab.logoparser.java;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.ParsePosition;

public class Input {

	private String data;
	private int currentChar;
	private int totalChars;
	public String str;
	/**
	 * Whether the next '-' is unary minus. It is true at the start and after an operator, and
	 * false after an operand or ')'. '+' is always PLUS, never UNARYPLUS.
	 */
	private boolean isUnary = true;
	/**
	 * Shared by all instances. The static block makes '.' the decimal separator and turns grouping
	 * off, so "1,5" parses only as 1 and the comma stays a blank.
	 */
	private static DecimalFormat nf = new DecimalFormat();
	
	/**
	 * Reused for every number attempt; getNextElement resets its index to currentChar before each
	 * parse.
	 */
	ParsePosition pos = new ParsePosition(0);
	static
	{
		DecimalFormatSymbols s = nf.getDecimalFormatSymbols();
		s.setDecimalSeparator('.');
		nf.setDecimalFormatSymbols(s);
		nf.setGroupingUsed(false);
	}

	/**
	 * Operator codes 0 to 13 all lie below LPAREN. Postfix tests tok < LPAREN to spot an operator
	 * and indexes its precedence array by these values, so their order must not change.
	 */
	static final int UNARYPLUS = 0;
	static final int UNARYMINUS = 1;
	static final int PRODUCT = 2;
	static final int QUOTIENT = 3;
	static final int REMAINDER = 4;
	static final int PLUS = 5;
	static final int MINUS = 6;
	static final int LT = 7;
	static final int LE = 8;
	static final int GT = 9;
	static final int GE = 10;
	static final int EQ = 11;
	static final int NE = 12;
	static final int DOT = 13;
	static final int LPAREN = 14;
	static final int RPAREN = 15;
	static final int ELEMENT = 16;
	static final int NONE = 17;

	public Input(String s)
	{
		data = s;
		currentChar = 0;
		totalChars = data.length();
	}

	/**
	 * Each branch moves currentChar past the characters it consumed and sets isUnary for the next
	 * call. Once the input is used up, every call returns NONE.
	 */
	public int nextToken() throws ParseException
	{
		skipBlanks();
		if (currentChar >= totalChars)
		{
			isUnary = false;
			return NONE;
		}
		char c = data.charAt(currentChar);

		// Two-character operators are found by looking one character ahead: "<=" gives LE and "<>"
		// gives NE. Any other following character is left in place for the next call, and the '<'
		// alone gives LT.
		if (c == '<')
		{
			currentChar++;
			if (currentChar < totalChars)
			{
				char c2 = data.charAt(currentChar);
				if (c2 == '=')
				{
					currentChar++;
					str = "<=";
					isUnary = true;
					return LE;
				}
				else if (c2 == '>')
				{
					currentChar++;
					str = "<>";
					isUnary = true;
					return NE;
				}
			}
			str = "<";
			isUnary = true;
			return LT;
		}
		else if (c == '>')
		{
			currentChar++;
			if (currentChar < totalChars)
			{
				char c2 = data.charAt(currentChar);
				if (c2 == '=')
				{
					currentChar++;
					str = ">=";
					isUnary = true;
					return GE;
				}
			}
			str = ">";
			isUnary = true;
			return GT;
		}
		else if (c == '=')
		{
			currentChar++;
			str = "=";
			isUnary = true;
			return EQ;
		}
		else if (c == '+')
		{
			currentChar++;
			str = "+";
			isUnary = true;
			return PLUS;
		}	
		else if (c == '-')
		{
			currentChar++;
			// For "a - -b", the element a leaves isUnary false, so the first '-' is MINUS. That
			// token sets isUnary again, so the second '-' is UNARYMINUS.
			if(isUnary){
				str = "-";
				isUnary = true;
				return UNARYMINUS;
			}else{
				str = "-";
				isUnary = true;
			return MINUS;
			}
		}
		else if (c == '*')
		{
			currentChar++;
			str = "*";
			isUnary = true;
			return PRODUCT;
		}
		else if (c == '/')
		{
			currentChar++;
			str = "/";
			isUnary = true;
			return QUOTIENT;
		}
		else if (c == '%')
		{
			currentChar++;
			str = "%";
			isUnary = true;
			return REMAINDER;
		}
		else if (c == '(')
		{
			currentChar++;
			str = null;
			str = "(";
			isUnary = true;
			return LPAREN;
		}
		else if (c == ')')
		{
			// A closing parenthesis ends an operand, so a '-' that follows it is binary.
			currentChar++;
			str = ")";
			isUnary = false;
			return RPAREN;
		}
		else if (c == '.')
		{
			// A dot followed by a non-digit is returned as DOT. A dot before a digit, or at the
			// very end, falls through to the element path, so ".5" can be parsed as a number.
			int nextChar = currentChar + 1;
			if (nextChar < totalChars)
			{
				if ((data.charAt(nextChar) < '0') || (data.charAt(nextChar) > '9'))
				{
					currentChar++;
					str = ".";
					isUnary = true;
					return DOT;
				}
			}
		}

		
		if (isElement(currentChar))
		{
			str = getNextElement();
			// At the end of input no '(' can follow, so the element is returned directly.
			if (currentChar >= totalChars)
			{
				isUnary = false;
				return ELEMENT;
			}
				
			//special case. Its a function call if it is followed by a LPAREN
			skipBlanks();
			// Blanks were skipped first, so "f (x)" is also read as a call. The returned LPAREN
			// keeps the name in str, whereas a plain '(' leaves "(" there.
			if ((currentChar < totalChars) && (data.charAt(currentChar) == '('))
			{
				currentChar++;
				isUnary = true;
				return LPAREN;
			}
			isUnary = false;
			return ELEMENT;
		}
		throw new ParseException ("Unexpected character "+data.charAt(currentChar),currentChar);
	}

	/**
	 * A number is tried first: if nf parses at currentChar, exactly the parsed characters are
	 * taken, so "12abc" yields "12" and leaves "abc" for the next call. Otherwise characters are
	 * taken while isElement holds. Inside double quotes every character is taken, a backslash
	 * takes the character after it as well, and the quotes and backslashes stay in the text.
	 */
	private String getNextElement()
	{
		StringBuffer sb = new StringBuffer();

		pos.setIndex(currentChar);
		if (nf.parse(data,pos) != null)
		{
			int endChar = pos.getIndex();
			for (int i = currentChar;i < endChar;i++)
				sb.append(data.charAt(i));
			currentChar = endChar;	
			return sb.toString();
		}

		boolean quote = false;
		boolean backslash = false;
		while (currentChar < totalChars)
		{
			char c = data.charAt(currentChar);
			if (quote)
			{
				if (backslash)
				{
					backslash = false;
					sb.append(c);
					currentChar++;
				}
				else
				{
					if (c == '\\')
					{
						backslash = true;
						sb.append(c);
						currentChar++;
					}
					else if (c == '"')
					{
						quote = false;
						sb.append(c);
						currentChar++;

					}
					else
					{
						sb.append(c);
						currentChar++;

					}
				}
			}
			else
			{
				if (c == '"')
				{
					quote = true;
					backslash = false;
					sb.append(c);
					currentChar++;

				}
				else if (isElement(currentChar))
				{
					sb.append(c);
					currentChar++;
				}
				else
					break;
			}
		}

		return sb.toString();
	}

    /**
     * Returns the string value of the last token read.
     *
     * @return the token string, or null if none was set.
     */
    public String getStringValue() {
		return str;
	}
	
	/**
	 * Commas count as blanks, which is how function arguments end up separated.
	 */
	private boolean isSpace(int n)
	{
		char c = data.charAt(n);
		if ((c == ' ') || (c == '\t') || (c == ',') || (c == '\r') || (c == '\n'))
			return true;
		return false;
	}

	/**
	 * Every character except a blank, an arithmetic or comparison sign, or a parenthesis can
	 * belong to an element. Because '.' qualifies, a name such as "variables.get" is read as one
	 * element.
	 */
	private boolean isElement(int n)
	{
		char c = data.charAt(n);
		
		if (	isSpace(n) || 
			   (c == '+') ||
			   (c == '-') ||
			   (c == '*') ||
			   (c == '/') ||
			   (c == '<') ||
			   (c == '>') ||
			   (c == '=') ||
			   (c == '(') ||
			   (c == ')'))
			return false;
		return true;	
	}

	private void skipBlanks()
	{
		while (currentChar < totalChars && isSpace(currentChar))
			currentChar++;
	}
	
	/**
	 * Prints one line per token of the first argument. On a ParseException it prints the message
	 * and the input, then a caret under the error offset.
	 */
	public static void main(String[] args)
	{
		try
		{
			Input i = new Input(args[0]);
			int tok;
			while (true)
			{
				tok = i.nextToken();
				if (tok == NONE)break;

				switch (tok)
				{
					case UNARYPLUS :
						System.out.println("++");
						break;
					case UNARYMINUS :
						System.out.println("--");
						break;
					case PRODUCT :
						System.out.println("*");
						break;
					case QUOTIENT :
						System.out.println("/");
						break;
					case REMAINDER :
						System.out.println("%");
						break;
					case PLUS :
						System.out.println("+");
						break;
					case MINUS :
						System.out.println("-");
						break;
					case LT :
						System.out.println("<");
						break;
					case LE :
						System.out.println("<=");
						break;
					case GT :
						System.out.println(">");
						break;
					case GE :
						System.out.println(">=");
						break;
					case EQ :
						System.out.println("=");
						break;
					case NE :
						System.out.println("<>");
						break;
					case DOT :
						System.out.println(".");
						break;
					case LPAREN :
					{
						String s = i.getStringValue();
						if(s != null){
							System.out.print(s);
						}
						System.out.println("(");
						break;
					}
					case RPAREN :
						System.out.println(")");
						break;
					case ELEMENT :
						System.out.println("\""+i.getStringValue()+"\"");
						break;
				}
			}
		}
		catch (Exception e)
		{
			if (e instanceof ParseException)
			{
				ParseException pe = (ParseException)e;
				System.out.println(pe.getMessage());
				System.out.println(args[0]);
				int n = pe.getErrorOffset();
				for (int i=0;i < n;i++)
					System.out.print(" ");
				System.out.println("^");
			}
		}
	}

}
