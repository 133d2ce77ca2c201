/*
 * Holds the static character sets and token strings that the Logo tokenizer compares input
 * against, all set once by the static initializer below. Single characters are named first and
 * then grouped into sets: blanks, operators and separators. The operator set is built from the
 * equality, unary and priority sets. The separator set adds blanks, operators, brackets, colon,
 * dot and semicolon. The tokenizer tests the end-of-line and end-of-file markers with == in
 * places, so these fields must stay the very instances assigned here.
 */
package gr.cydetro.machinelab.logoparser;

import java.util.HashSet;

class Constants
{

  /**
   * Both sets receive exactly the same characters from the three loops in the static block.
   */
  static HashSet<Character> VARIABLE_NAME_CHARS = new HashSet<Character>();
  static HashSet<Character> FUNCTION_NAME_CHARS = new HashSet<Character>();

  static String SPACE;
  static String TAB;
  static String COMMA;
  static String DOUBLE_QUOTE;
  static String PARENTHESIS_OPEN;
  static String PARENTHESIS_CLOSE;
  static String SQUARE_BRACKET_OPEN;
  static String SQUARE_BRACKET_CLOSE;
  static String CURLY_BRACKET_OPEN;
  static String CURLY_BRACKET_CLOSE;
  static String SEMICOLON;
  static String COLON;
  static String DOT;
  static String BAR;
  static String MINUS;
  static String PLUS;
  static String TIMES;
  static String QUOTIENT;
  static String REMAINDER;
  static String EQUALS;
  static String GREATER;
  static String LESS;
  static String GREATER_EQUAL;
  static String LESS_EQUAL;
  static TChars NUM_DIGITS;

  static String SINGLE_LINE_COMMENT_START;
  static String MULTI_LINE_COMMENT_START;
  static String MULTI_LINE_COMMENT_END;
  static String VARIABLE_SPECIFIER;
  static String STRING_START;
  static TChars FLOATING_POINT;
  static String METHOD_ACCESSOR;
  // NEXT TWO MUST BE SUBSETS OF THIRD (SEPARATORS)
  static TChars BLANKS;
  static TChars UNARY_OPERATORS;
  static TChars PRIORITY_OPERATORS;
  static TChars EQUALITY_OPERATORS;
  static TChars OPERATORS;
  static TChars SEPARATORS;

  static TChars NON_CAPITALIZABLE_PREFIXES;

  static String TOK_EOL;
  static String TOK_EOF;
  static String TOK_BLANK;
  static String TOK_TRUE;
  static String TOK_FALSE;
  static String STR_TOKENLIST_OR;

  static
  {
    // Each loop adds every char in an inclusive range, plus its lower-case form, which may lie
    // outside that range.
    for (char c = 0; c <= 384; c++)
    {
      Character ch = new Character(c);
      VARIABLE_NAME_CHARS.add(ch);
      VARIABLE_NAME_CHARS.add(Character.toLowerCase(c));
      FUNCTION_NAME_CHARS.add(ch);
      FUNCTION_NAME_CHARS.add(Character.toLowerCase(c));
    }
    for (char c = 880; c <= 1792; c++)
    {
      Character ch = new Character(c);
      VARIABLE_NAME_CHARS.add(ch);
      VARIABLE_NAME_CHARS.add(Character.toLowerCase(c));
      FUNCTION_NAME_CHARS.add(ch);
      FUNCTION_NAME_CHARS.add(Character.toLowerCase(c));
    }
    for (char c = 7680; c <= 7936; c++)
    {
      Character ch = new Character(c);
      VARIABLE_NAME_CHARS.add(ch);
      VARIABLE_NAME_CHARS.add(Character.toLowerCase(c));
      FUNCTION_NAME_CHARS.add(ch);
      FUNCTION_NAME_CHARS.add(Character.toLowerCase(c));
    }

    SPACE = " ";
    TAB = "\t";
    COMMA = ",";
    DOUBLE_QUOTE = "\"";
    PARENTHESIS_OPEN = "(";
    PARENTHESIS_CLOSE = ")";

    SQUARE_BRACKET_OPEN = "[";
    SQUARE_BRACKET_CLOSE = "]";
    CURLY_BRACKET_OPEN = "{";
    CURLY_BRACKET_CLOSE = "}";
    SEMICOLON = ";";
    COLON = ":";
    DOT = ".";
    BAR = "|";
    MINUS = "-";
    PLUS = "+";
    TIMES = "*";
    QUOTIENT = "/";
    REMAINDER = "%";
    EQUALS = "=";
    GREATER = ">";
    LESS = "<";
    // These two-character operators belong to no set, and the tokenizer separates single
    // characters, so ">=" is read as ">" then "=".
    GREATER_EQUAL = ">=";
    LESS_EQUAL = "<=";
    NUM_DIGITS = new TChars();
    NUM_DIGITS.add("0");
    NUM_DIGITS.add("1");
    NUM_DIGITS.add("2");
    NUM_DIGITS.add("3");
    NUM_DIGITS.add("4");
    NUM_DIGITS.add("5");
    NUM_DIGITS.add("6");
    NUM_DIGITS.add("7");
    NUM_DIGITS.add("8");
    NUM_DIGITS.add("9");

    // A semicolon ends the useful part of a line. The braces are named for multi-line comments but
    // are not separators.
    SINGLE_LINE_COMMENT_START = SEMICOLON;
    MULTI_LINE_COMMENT_START = CURLY_BRACKET_OPEN;
    MULTI_LINE_COMMENT_END = CURLY_BRACKET_CLOSE;
    VARIABLE_SPECIFIER = COLON;
    STRING_START = DOUBLE_QUOTE;
    // Dot and comma both count as decimal points; the tokenizer's fixFloatingPoint turns a comma
    // into a dot before parsing.
    FLOATING_POINT = new TChars();
    FLOATING_POINT.add(DOT);
    FLOATING_POINT.add(COMMA);
    METHOD_ACCESSOR = DOT;

    BLANKS = new TChars();
    BLANKS.add(SPACE);
    BLANKS.add(TAB);

    UNARY_OPERATORS = new TChars();
    UNARY_OPERATORS.add(MINUS);
    UNARY_OPERATORS.add(PLUS);
    PRIORITY_OPERATORS = new TChars();
    PRIORITY_OPERATORS.add(TIMES);
    PRIORITY_OPERATORS.add(QUOTIENT);
    PRIORITY_OPERATORS.add(REMAINDER);
    EQUALITY_OPERATORS = new TChars();
    EQUALITY_OPERATORS.add(EQUALS);
    EQUALITY_OPERATORS.add(GREATER);
    EQUALITY_OPERATORS.add(LESS);

    OPERATORS = new TChars();
    OPERATORS.add(EQUALITY_OPERATORS);
    OPERATORS.add(UNARY_OPERATORS);
    OPERATORS.add(PRIORITY_OPERATORS);

    // Comma, double quote, braces and bar are not separators, so they stay inside words.
    SEPARATORS = new TChars();
    SEPARATORS.add(BLANKS);
    SEPARATORS.add(OPERATORS);
    SEPARATORS.add(PARENTHESIS_OPEN);
    SEPARATORS.add(PARENTHESIS_CLOSE);
    SEPARATORS.add(SQUARE_BRACKET_OPEN);
    SEPARATORS.add(SQUARE_BRACKET_CLOSE);
    SEPARATORS.add(VARIABLE_SPECIFIER);
    SEPARATORS.add(METHOD_ACCESSOR);
    SEPARATORS.add(SINGLE_LINE_COMMENT_START);

    // Tokens that begin with one of these keep their original letter case.
    NON_CAPITALIZABLE_PREFIXES = new TChars();
    NON_CAPITALIZABLE_PREFIXES.add(STRING_START);
    NON_CAPITALIZABLE_PREFIXES.add(VARIABLE_SPECIFIER);

    // Sentinel tokens. The tokenizer returns these exact instances, which is what lets it compare
    // them with ==.
    TOK_EOL = new String(new byte[] { 10 });
    TOK_EOF = new String(new byte[] { -1 });
    TOK_BLANK = SPACE;
    TOK_TRUE = "TRUE";
    TOK_FALSE = "FALSE";
    STR_TOKENLIST_OR = " or ";
  }
}
