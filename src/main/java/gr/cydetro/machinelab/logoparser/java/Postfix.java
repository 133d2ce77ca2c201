/*
 * Converts an infix expression into postfix order with an operator stack, then folds that postfix
 * list into a Java expression string of nested calls such as add, mul and neg. The constructor
 * does all of the conversion, pulling tokens from Input and filling postfix. getJavaCode and
 * getPostfix only read that result. A parenthesised group or function call is framed in the list
 * by an RPAREN marker before its contents and by LPAREN plus its name after them, and getJavaCode
 * uses this framing to gather arguments.
 */
package gr.cydetro.machinelab.logoparser.java;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Stack;

public class Postfix
{
	/**
	 * Holds Integer token codes. Each open parenthesis also has its name String directly beneath
	 * its LPAREN code, and the two are always popped together, so the top of the stack is always
	 * an Integer.
	 */
	private Stack<Object> stack = new Stack<Object>();
	private ArrayList<Object> postfix = new ArrayList<Object>();
	/**
	 * Indexed by operator code 0 to 13; a higher value binds tighter.
	 */
	private int[] precedence = new int[14];

	public Postfix (String infix) throws ParseException
	{
		// dot
		precedence[13] = 5;

		// unary plus, unary minus
		precedence[0] = 4;
		precedence[1] = 4;

		// * / rem
		precedence[2] = 3;
		precedence[3] = 3;
		precedence[4] = 3;

		// + -
		precedence[5] = 2;
		precedence[6] = 2;

		// < <= > >=
		precedence[7] = 1;
		precedence[8] = 1;
		precedence[9] = 1;
		precedence[10] = 1;

		// = <>
		precedence[11] = 0;
		precedence[12] = 0;

		Input input = new Input(infix);
		while (true)
		{
			int tok = input.nextToken();
			if (tok == input.NONE)break;
			if (tok < input.LPAREN)
				pushOperand(tok);
			else if (tok == input.LPAREN)
			{
				// Marks in the output where this group's contents begin; getJavaCode pushes it so
				// it can tell where the arguments start.
				out(input.RPAREN);
				push(input.getStringValue());
				push(tok);
			}
			else if (tok == input.RPAREN)
			{
				// Pops operators into the output until the matching LPAREN, then pops the name
				// under it and emits LPAREN followed by that name.
				int depth = 1;
				while (depth > 0)
				{
					if (stack.empty())
						throw new ParseException("Unmatched parenthesis",0);
					Integer next = (Integer)stack.pop();
					int nextTok = next.intValue();
					if (nextTok == input.RPAREN)
						depth++;
					else if (nextTok == input.LPAREN)
					{
						String parenValue = (String)stack.pop();
						if (parenValue != null)
						{
							out(nextTok);
							out(parenValue);
						}
						depth--;
					}
					else
						out(next);
				}
			}
			else //(tok == ELEMENT)
			{
				// Emits the code and then its text, so in postfix every ELEMENT is immediately
				// followed by its String.
				out(tok);
				out(input.getStringValue());
			}
		}
		// Flushes the remaining operators in stack order. A parenthesis left on the stack means a
		// '(' was never closed.
		while (!stack.empty())
		{
			Integer next = (Integer)stack.pop();
			int nextTok = next.intValue();
			if (nextTok == input.LPAREN || nextTok == input.RPAREN)
				throw new ParseException("Unmatched parenthesis",0);
			out(next);
		}
	}

	private void push(Object x)
	{
		stack.push(x);
	}

	/**
	 * Example "a-b*c": MINUS is pushed. When PRODUCT arrives, 2 >= 3 fails, so it is pushed on
	 * top. At the end both are popped, giving a b c PRODUCT MINUS. Popping stops at LPAREN,
	 * because isOperator rejects it.
	 */
	private void pushOperand(int tok)
	{
		int stackTop = peek();
		if (isOperator(stackTop))
		{
			// Popping on equal precedence makes each level left-associative: a-b-c becomes
			// (a-b)-c.
			// A prefix operator comes before its operand, so it never pops anything.
			if (precedence[stackTop] >= precedence[tok] && tok != Input.UNARYPLUS && tok != Input.UNARYMINUS)
			{
				out(stack.pop());
				pushOperand(tok);
			}
			else 
				push(new Integer(tok));
		}
		else 
			push(new Integer(tok));
	}

	/**
	 * Returns NONE on an empty stack. isOperator rejects NONE, so the first operator is simply
	 * pushed.
	 */
	private int peek()
	{
		if (stack.empty())
			return Input.NONE;
		return ((Integer)stack.peek()).intValue();
	}

	private void out(Object x)
	{
		postfix.add(x);
	}

	private void out(int x)
	{
		out(new Integer(x));
	}

	private boolean isOperator(int x)
	{
		if ((x == Input.UNARYPLUS) ||
			(x == Input.UNARYMINUS) ||
			(x == Input.PRODUCT) ||
			(x == Input.QUOTIENT) ||
			(x == Input.REMAINDER) ||
			(x == Input.PLUS) ||
			(x == Input.MINUS) ||
			(x == Input.LT) ||
			(x == Input.LE) ||
			(x == Input.GT) ||
			(x == Input.GE) ||
			(x == Input.EQ) ||
			(x == Input.NE) ||
			(x == Input.DOT))
			return true;
		return false;
	}

	/**
	 * Replays postfix on a local stack of partial strings; each operator pops its operands and
	 * pushes the call text. Example: "f(x,y)" becomes [RPAREN, ELEMENT x, ELEMENT y, LPAREN f],
	 * which yields "f(x,y)".
	 */
	public String getJavaCode()
	{
	
		Stack<Object> stack = new Stack<Object>();
		Stack<String> args = new Stack<String>();
		int l = postfix.size();
		for (int i = 0;i < l;i++)
		{
			int tok = ((Integer)postfix.get(i)).intValue();
			switch (tok)
			{
				case Input.UNARYPLUS :
				{
					String s1 = (String)stack.pop();
					stack.push(s1);
					break;
				}

				case Input.UNARYMINUS :
				{
					String s1 = (String)stack.pop();
					stack.push("neg("+s1+")");
					break;
				}

				case Input.PRODUCT :
				{
					String s2 = (String)stack.pop();
					String s1 = (String)stack.pop();
					stack.push("mul("+s1+","+s2+")");
					break;
				}

				case Input.QUOTIENT :
				{
					String s2 = (String)stack.pop();
					String s1 = (String)stack.pop();
					stack.push("div("+s1+","+s2+")");
					break;
				}

				case Input.REMAINDER :
				{
					String s2 = (String)stack.pop();
					String s1 = (String)stack.pop();
					stack.push("rem("+s1+","+s2+")");
					break;
				}

				case Input.PLUS :
				{
					String s2 = (String)stack.pop();
					String s1 = (String)stack.pop();
					stack.push("add("+s1+","+s2+")");
					break;
				}

				case Input.MINUS :
				{
					String s2 = (String)stack.pop();
					String s1 = (String)stack.pop();
					stack.push("sub("+s1+","+s2+")");
					break;
				}

				case Input.LT :
				{
					String s2 = (String)stack.pop();
					String s1 = (String)stack.pop();
					stack.push("lt("+s1+","+s2+")");
					break;
				}

				case Input.LE :
				{
					String s2 = (String)stack.pop();
					String s1 = (String)stack.pop();
					stack.push("le("+s1+","+s2+")");
					break;
				}

				case Input.GT :
				{
					String s2 = (String)stack.pop();
					String s1 = (String)stack.pop();
					stack.push("gt("+s1+","+s2+")");
					break;
				}

				case Input.GE :
				{
					String s2 = (String)stack.pop();
					String s1 = (String)stack.pop();
					stack.push("ge("+s1+","+s2+")");
					break;
				}

				case Input.EQ :
				{
					String s2 = (String)stack.pop();
					String s1 = (String)stack.pop();
					stack.push("eq("+s1+","+s2+")");
					break;
				}

				case Input.NE :
				{
					String s2 = (String)stack.pop();
					String s1 = (String)stack.pop();
					stack.push("ne("+s1+","+s2+")");
					break;
				}

				case Input.DOT :
				{
					String s2 = (String)stack.pop();
					String s1 = (String)stack.pop();
					stack.push(s1+"."+s2);
					break;
				}

				case Input.LPAREN :
				{
					// The String after each LPAREN code is the call name, or "(" for a plain
					// group.
					String name = (String)postfix.get(++i);
					String s1 = "";

					if (!name.equals("("))
						s1+=name+"(";
					// collect the arguments down to the RPAREN marker
					while (!stack.empty())
					{
						Object o = stack.pop();
						if (!(o instanceof String))
							break;
						args.push((String)o);
					}
					boolean first = true;
					while (!args.empty())
					{
						if (!first)
							s1+=",";
						else first = false;
						s1+=args.pop();
                    }
					// A plain group gets no wrapper, so "(a+b)" yields just "add(a,b)".
					if (!name.equals("("))
						s1+=")";
					stack.push(s1);
					break;
				}

				case Input.RPAREN :
				{
					stack.push(new Integer(Input.RPAREN));
					break;
				}
				case Input.ELEMENT :
					stack.push(postfix.get(++i));
					break;
			}
		}

		// The whole expression is the single string left on top.
		return (String)stack.pop();
	}

	/**
	 * Returns the list itself, not a copy, so changes made by a caller also change what
	 * getJavaCode reads.
	 */
	public ArrayList<Object> getPostfix()
	{
		return postfix;
	}

	public static void main(String[] args)
	{
		try
		{
			String arg;
			if (args.length > 0){
				arg = args[0];
			}else{
				// Used when no argument is given; it shows a call-style operand inside a
				// parenthesised sum.
				arg = "(variables.get(\"A\")+variables.get(\"B\"))";
			}
			Postfix postfix = new Postfix(arg);
			System.out.println(postfix.getJavaCode());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
