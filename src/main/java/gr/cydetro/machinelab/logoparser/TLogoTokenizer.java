/*
 * Splits a list of text lines into Logo-style tokens and keeps a cursor of line, column and last
 * token, so that a parser can read, peek and check tokens one at a time. Static helpers do the
 * work on a single line string, using a 1-based position held in a VarInt that nextToken advances.
 * The instance methods wrap these helpers: whenever the last token was the end-of-line marker they
 * first move to the next line, and past the last line they return the end-of-file marker. A run of
 * blanks becomes one blank token, text after a semicolon is dropped, and numbers are read whole.
 * Other tokens are upper-cased unless they start with a quote or a colon. setInText or
 * resetPosition sets the cursor before reading, and the constructor calls setInText with an empty
 * list.
 */
package gr.cydetro.machinelab.logoparser;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;

/**
 * lines and columns are 1-based; line 0 only holds before the first read, and getLineText then
 * gives an empty string
 */
public class TLogoTokenizer implements ILogoTokenizer
{
  protected String fFilename = "";

  protected int fLine;

  /**
   * 1-based position of the next unread character. It becomes length + 1 once the line is used up.
   */
  protected int fColumn;

  protected TStringList fInText = new TStringList();

  /**
   * Last token read. When it is the end-of-line marker, the next read first moves to the next
   * line. Several tests use ==, so they only fire when this holds the Constants.TOK_EOL instance
   * itself.
   */
  protected String fCurrentToken;

  protected String getCurrentToken()
  {
    return fCurrentToken;
  }

  protected void setCurrentToken(String currentToken)
  {
    fCurrentToken = currentToken;
  }

  /**
   * Integer parser. It stops at a decimal point and uses no grouping, so "1,000" yields 1 with the
   * parse index left at 1.
   */
  private static DecimalFormat intNF = new DecimalFormat();

  private static DecimalFormat dblNF;
  /**
   * Both parsers get '.' as decimal separator whatever the default locale, so "3.5" parses the
   * same way everywhere.
   */
  static
  {
    intNF.setParseIntegerOnly(true);
    intNF.setGroupingUsed(false);
    DecimalFormatSymbols dfs = intNF.getDecimalFormatSymbols();
    dfs.setDecimalSeparator(Constants.DOT.charAt(0));
    intNF.setDecimalFormatSymbols(dfs);
    dblNF = new DecimalFormat();
    dblNF.setGroupingUsed(false);
    dfs = dblNF.getDecimalFormatSymbols();
    dfs.setDecimalSeparator(Constants.DOT.charAt(0));
    dblNF.setDecimalFormatSymbols(dfs);
  }

  /**
   * A single parse position is shared by every parse in this class. Each user sets the index first
   * and reads the end index afterwards to check how far the parse got.
   */
  private static ParsePosition parsePosition = new ParsePosition(0);

  /**
   * Same length as correctGreek; position i maps an accented capital to its plain form.
   */
  private static final char[] wrongGreek = new char[] { 'Ά', 'Έ', 'Ή', 'Ί', 'Ό', 'Ύ', 'Ώ' };

  private static final char[] correctGreek = new char[] { 'Α', 'Ε', 'Η', 'Ι', 'Ο', 'Υ', 'Ω' };

  public String getFilename()
  {
    return fFilename;
  }

  public void setFilename(String filename)
  {
    fFilename = filename;
  }

  public int getLine()
  {
    return fLine;
  }

  public void setLine(int line)
  {
    fLine = line;
  }

  public int getColumn()
  {
    return fColumn;
  }

  public void setColumn(int column)
  {
    fColumn = column;
  }

  /**
   * Example: "άλφα" upper-cases to "ΆΛΦΑ" and then becomes "ΑΛΦΑ", so accented and plain spellings
   * give equal tokens.
   */
  static String greekUpperCase(String s)
  {
    s = s.toUpperCase();
    int n = wrongGreek.length;
    for (int i = 0; i < n; i++)
      s = s.replace(wrongGreek[i], correctGreek[i]);
    return s;
  }

  /**
   * Only the first comma changes: "3,5" becomes "3.5", but "1,2,3" becomes "1.2,3".
   */
  static String fixFloatingPoint(String s)
  {
    return s.replaceFirst(Constants.COMMA, Constants.DOT);
  }

  static boolean isValue(String s)
  {
    if (isBooleanValue(s) || isStringValue(s) || isIntegerValue(s) || isFloatingPointValue(s))
      return true;
    else
      return false;
  }

  static boolean isBooleanValue(String s)
  {
    if (Constants.TOK_TRUE.equals(s) || Constants.TOK_FALSE.equals(s))
      return true;
    else
      return false;
  }

  static boolean isStringValue(String s)
  {
    if (s.length() > 0 && ((s.charAt(0)) == (Constants.STRING_START.charAt(0))))
      return true;
    else
      return false;
  }

  /**
   * The whole string must parse as an integer and be non-negative: "12" is true, while "-3" and
   * "12a" are false.
   */
  static boolean isUnsignedIntegerValue(String s)
  {
    parsePosition.setIndex(0);
    int length = s.length();
    Number n;
    if (length > 0 && (n = intNF.parse(s, parsePosition)) != null && (parsePosition.getIndex() == length) && n.intValue() >= 0)
      return true;
    else
      return false;
  }

  /**
   * Strings containing 'E' or '.' are rejected up front. Otherwise the parse must consume every
   * character, so "-7" is true and "7x" is false because the parse stops at index 1.
   */
  static boolean isIntegerValue(String s)
  {
    if (s.indexOf('E') >= 0 || s.indexOf(Constants.DOT) >= 0)
      return false;
    parsePosition.setIndex(0);
    int length = s.length();
    if (length > 0 && intNF.parse(s, parsePosition) != null && (parsePosition.getIndex() == length))
      return true;
    else
      return false;
  }

  /**
   * A comma becomes a dot before parsing, so "3,5" counts. The parse must reach the end of the
   * string.
   */
  static boolean isFloatingPointValue(String s)
  {
    s = greekUpperCase(s);
    parsePosition.setIndex(0);
    int length = s.length();
    if (length > 0 && dblNF.parse(fixFloatingPoint(s), parsePosition) != null && (parsePosition.getIndex() == length))
      return true;
    else
      return false;
  }

  /**
   * Only a numeric prefix is needed: "12abc" is true, "abc" is false.
   */
  static boolean startsWithFloatingPointValue(String s)
  {
    s = greekUpperCase(s);
    parsePosition.setIndex(0);
    if (dblNF.parse(fixFloatingPoint(s), parsePosition) != null)
      return true;
    else
      return false;
  }

  /**
   * Integer text is true when non-zero ("0" is false, "5" is true). Anything else goes to
   * Boolean.parseBoolean, which accepts "true" in any letter case. Null or empty input gives
   * false.
   */
  static boolean strToBool(String s)
  {
    if (s != null && s.length() > 0)
    {
      parsePosition.setIndex(0);
      Number n = intNF.parse(s, parsePosition);
      if (n != null && (parsePosition.getIndex() == s.length()))
      {
        if (n.intValue() != 0)
          return true;
        else
          return false;
      }
      else
        return Boolean.parseBoolean(s);
    }
    else
      return false;
  }

  /**
   * The string must start with a number. Otherwise parse returns null and the doubleValue call
   * throws NullPointerException.
   */
  static double strToDouble(String s)
  {
    s = fixFloatingPoint(greekUpperCase(s));
    parsePosition.setIndex(0);
    return dblNF.parse(s, parsePosition).doubleValue();
  }

  /**
   * pos is 1-based and must lie within the string, because charAt(pos - 1) is read without a
   * bounds check.
   */
  static boolean isSingleLineComment(String s, int pos)
  {
    if ((s.charAt(pos - 1)) == (Constants.SINGLE_LINE_COMMENT_START.charAt(0)))
      return true;
    else
      return false;
  }

  static boolean isMultiLineComment(String s, int pos)
  {
    if ((s.charAt(pos - 1)) == (Constants.MULTI_LINE_COMMENT_START.charAt(0)))
      return true;
    else
      return false;
  }

  /**
   * Unlike the comment checks, a pos past the end simply gives false.
   */
  static boolean isSeparator(String s, int pos)
  {
    if (s.length() >= pos && Constants.SEPARATORS.contains(s.substring(pos - 1, pos)))
      return true;
    else
      return false;
  }

  /**
   * Advances pos past characters found in skipChars. It stops at the first other character, at a
   * semicolon, or at length + 1. The semicolon stop means skipSeparators never swallows a comment,
   * even though ';' is a separator.
   */
  static void skipChars(String s, VarInt pos, TChars skipChars)
  {
    int length = s.length();
    while (length >= pos.n)
    {
      if (isSingleLineComment(s, pos.n))
        return;
      if (!skipChars.contains(s.substring(pos.n - 1, pos.n)))
        return;
      pos.n++;
    }
  }

  static void skipBlanks(String s, VarInt pos)
  {
    skipChars(s, pos, Constants.BLANKS);
  }

  static void skipSeparators(String s, VarInt pos)
  {
    skipChars(s, pos, Constants.SEPARATORS);
  }

  /**
   * True when, after skipping blanks, a character remains that does not open a comment.
   */
  boolean lineHasMoreTokens(String s, int pos)
  {
    VarInt cursor = new VarInt(pos);
    skipBlanks(s, cursor);
    if (s.length() >= cursor.n && !isSingleLineComment(s, cursor.n))
      return true;
    else
      return false;
  }

  /**
   * Returns one token starting at 1-based pos and leaves pos on the first character after it.
   */
  static String nextToken(String s, String filename, int line, VarInt pos)
  {
    boolean bigToken = false;
    String result = "";
    if (pos.n > s.length())
    {
      result = Constants.TOK_EOL;
      return result;
    }
    // A run of spaces and tabs yields a single blank token.
    if (Constants.BLANKS.contains(s.substring(pos.n - 1, pos.n)))
    {
      result = Constants.TOK_BLANK;
      skipBlanks(s, pos);
      return result;
    }
    // The rest of the line is a comment: pos moves past the end and the line ends here.
    if (isSingleLineComment(s, pos.n))
    {
      pos.n = s.length() + 1;
      result = Constants.TOK_EOL;
      return result;
    }
    // A separator is its own one-character token. The exception is a dot followed by a digit: it
    // falls through and the loop appends the digits, so ".5" becomes one token.
    if (isSeparator(s, pos.n))
    {
      result = s.substring(pos.n - 1, pos.n);
      pos.n++;
      if (!Constants.FLOATING_POINT.contains(s.substring(pos.n - 2, pos.n - 1)) || pos.n > s.length()
          || !Constants.NUM_DIGITS.contains(s.substring(pos.n - 1, pos.n)))
        return result;
    }
    while (pos.n <= s.length())
    {
      // text enclosed in bars is read as one token, separators included
      if ((s.charAt(pos.n - 1)) == (Constants.BAR.charAt(0)))
      {
        // The bar characters themselves are not kept: "|a b|" yields "A B".
        bigToken = !bigToken;
        pos.n++;
        if (pos.n <= s.length())
          continue;
        else
          break;
      }
      // A token that begins with a number is read as far as the number parser goes. The parse runs
      // on the converted line at the same offset, so its end index maps back onto s. For "12.5+3"
      // at pos 1 the parse ends at index 4, giving "12.5" with pos 5. Digits after letters stay in
      // the word, because result is no longer empty.
      if (!bigToken && "".equals(result) && startsWithFloatingPointValue(s.substring(pos.n - 1)))
      {
        parsePosition.setIndex(pos.n - 1);
        dblNF.parse(fixFloatingPoint(greekUpperCase(s)), parsePosition);
        int endIndex = parsePosition.getIndex();
        result += s.substring(pos.n - 1, endIndex);
        pos.n = endIndex + 1;
        break;
      }
      if (bigToken || !isSeparator(s, pos.n))
      {
        result += s.charAt(pos.n - 1);
        pos.n++;
      }
      else
        break;
    }
    // An unclosed bar runs to the line end and is reported with the line length as its column.
    if (bigToken)
      throw new ESymbolNotFoundException(Constants.BAR, Constants.TOK_EOL, new TLineInfo(filename, line, s.length()));
    // An empty result, for example from "||", also counts as end of line.
    if (result.equals(""))
    {
      result = Constants.TOK_EOL;
    }
    else if (!Constants.NON_CAPITALIZABLE_PREFIXES.contains(result.substring(0, 1)))
    {
      // Quoted strings and :variables keep their case; everything else is upper-cased.
      result = greekUpperCase(result);
    }
    return result;
  }

  /**
   * Works on a fresh VarInt, so the caller's position is left untouched.
   */
  static String peekToken(String s, String filename, int line, int pos)
  {
    return nextToken(s, filename, line, new VarInt(pos));
  }

  static void checkToken(String s, String filename, int line, int pos, String token)
  {
    String next = peekToken(s, filename, line, pos);
    if (!TLogoParser.multiLingualEquals(token, next))
      throw new ESymbolNotFoundException(token, next, new TLineInfo(filename, line, pos));
  }

  /**
   * Line info is captured before reading, so an error points at where the token should have
   * started.
   */
  static void checkNextToken(String s, String filename, int line, VarInt pos, String token)
  {
    TLineInfo lineInfo = new TLineInfo(filename, line, pos.n);
    String next = nextToken(s, filename, line, pos);
    if (!TLogoParser.multiLingualEquals(token, next))
      throw new ESymbolNotFoundException(token, next, lineInfo);
  }

  /**
   * Returns the index of the first entry in tokens that matches the next token. If none matches,
   * the error message joins them with " or ", for example "A or B", and uses this instance's line
   * rather than the line parameter.
   */
  int checkNextToken(String s, String filename, int line, VarInt pos, String... tokens)
  {
    String next = nextToken(s, filename, line, pos);
    boolean found = false;
    String tokenlist = "";
    int result = -1;
    int nTokens = tokens.length;
    for (int i = 0; i < nTokens; i++)
    {
      if (TLogoParser.multiLingualEquals(tokens[i], next))
      {
        found = true;
        result = i;
        break;
      }
      else
      {
        if (i != 0)
          tokenlist += Constants.STR_TOKENLIST_OR;
        tokenlist += tokens[i];
      }
    }
    if (!found)
      throw new ESymbolNotFoundException(tokenlist, next, new TLineInfo(this.getFilename(), this.getLine(), pos.n));
    return result;
  }

  public TLogoTokenizer()
  {
    fFilename = "";
    setInText(null);
  }

  public void resetPosition()
  {
    fLine = 0;
    fColumn = 1;
    fCurrentToken = Constants.TOK_EOL;
    skipEOL();
  }

  public void symbolNotFound(String neededSymbol, String foundSymbol)
  {
    throw new ESymbolNotFoundException(neededSymbol, foundSymbol, getLineInfo());
  }

  public String getLineText()
  {
    if (getInText().size() != 0 && getLine() > 0)
      return getInText().get(getLine() - 1);
    else
      return "";
  }

  /**
   * Null is taken as an empty list; in either case the position is reset.
   */
  public void setInText(TStringList value)
  {
    if (value == null)
      fInText = new TStringList();
    else
      fInText = (TStringList) value.clone();
    resetPosition();
  }

  public boolean lineHasMoreTokens()
  {
    return lineHasMoreTokens(getLineText(), fColumn);
  }

  public TStringList getInText()
  {
    return fInText;
  }

  /**
   * Checks without moving the cursor. If the last token ended a line and more lines exist, the
   * check looks at column 1 of the next line.
   */
  public void checkToken(String token)
  {
    int line = getLine();
    int column = getColumn();
    if ((Constants.TOK_EOL).equals(getCurrentToken()) && line < getInText().size())
    {
      line++;
      column = 1;
    }
    String text = line > 0 ? getInText().get(line - 1) : "";
    checkToken(text, getFilename(), line, column, token);
  }

  /**
   * Past the last line, TOK_EOF is accepted without reading. Any other token is then checked
   * against what remains of the current line.
   */
  public void checkNextToken(String token)
  {
    if ((Constants.TOK_EOL).equals(getCurrentToken()))
    {
      if (getLine() >= getInText().size())
      {
        setCurrentToken(Constants.TOK_EOF);
        if (token.equals(Constants.TOK_EOF))
          return;
      }
      else
      {
        fLine++;
        fColumn = 1;
      }
    }
    VarInt col = new VarInt(getColumn());
    checkNextToken(getLineText(), getFilename(), getLine(), col, token);
    setColumn(col.n);
    // This stores the caller's string, so the == test below skips empty lines only when the caller
    // passed Constants.TOK_EOL itself.
    setCurrentToken(token);
    if (fCurrentToken == Constants.TOK_EOL)
      skipEOL();
  }

  /**
   * Returns the index of the matching token. At end of input it returns the index of TOK_EOF if
   * that is listed.
   */
  public int checkNextToken(String... tokens)
  {
    if ((Constants.TOK_EOL).equals(getCurrentToken()))
    {
      if (getLine() >= getInText().size())
      {
        setCurrentToken(Constants.TOK_EOF);
        for (int i = 0; i < tokens.length; i++)
          if (tokens[i].equals(Constants.TOK_EOF))
            return i;
      }
      else
      {
        fLine++;
        fColumn = 1;
      }
    }
    VarInt col = new VarInt(getColumn());
    int result = checkNextToken(getLineText(), getFilename(), getLine(), col, tokens);
    setColumn(col.n);
    setCurrentToken(tokens[result]);
    if (fCurrentToken == Constants.TOK_EOL)
      skipEOL();
    return result;
  }

  public String nextToken()
  {
    return nextToken(true);
  }

  /**
   * Past the last line it returns TOK_EOF without changing state, so repeated calls keep returning
   * it.
   */
  public String nextToken(boolean skipEOLs)
  {
    if ((Constants.TOK_EOL).equals(getCurrentToken()))
    {
      if (getLine() >= getInText().size())
        return Constants.TOK_EOF;
      else
      {
        fLine++;
        fColumn = 1;
      }
    }
    VarInt col = new VarInt(getColumn());
    String result = nextToken(getLineText(), getFilename(), getLine(), col);
    setColumn(col.n);
    setCurrentToken(result);
    // With skipEOLs, lines holding no tokens after this end of line are consumed now, so the next
    // read lands on a real token.
    if (skipEOLs && fCurrentToken == Constants.TOK_EOL)
      skipEOL();
    return result;
  }

  public String peekToken()
  {
    return peekToken(true);
  }

  /**
   * Line and column are restored after the lookahead and the current token is left alone. With
   * skipEOLs and a pending end of line, though, skipEOL still moves the cursor past empty lines.
   */
  public String peekToken(boolean skipEOLs)
  {
    int oldLine = getLine();
    int oldColumn = getColumn();
    if ((Constants.TOK_EOL).equals(getCurrentToken()))
    {
      if (getLine() >= getInText().size())
        return Constants.TOK_EOF;
      else
      {
        fLine++;
        fColumn = 1;
      }
    }
    String result = peekToken(getLineText(), getFilename(), getLine(), getColumn());
    setLine(oldLine);
    setColumn(oldColumn);
    if (skipEOLs && fCurrentToken == Constants.TOK_EOL)
      skipEOL();
    return result;
  }

  /**
   * Leaves the cursor just before the first token equal to token by equals, so the next read
   * returns it. Reaching end of input throws ESymbolNotFoundException.
   */
  public void skipToToken(String token)
  {
    if ((Constants.TOK_EOL).equals(getCurrentToken()))
    {
      if (getLine() >= getInText().size())
      {
        setCurrentToken(Constants.TOK_EOF);
      }
      else
      {
        fLine++;
        fColumn = 1;
        setCurrentToken(Constants.TOK_BLANK);
      }
    }
    String curtoken = peekToken();
    while (!(curtoken.equals(token)))
    {
      if (!Constants.TOK_EOF.equals(curtoken))
      {
        nextToken();
        curtoken = peekToken();
      }
      else
        symbolNotFound(token, curtoken);
    }
  }

  /**
   * Consumes startToken, which must come next, then reads up to the matching endToken while
   * counting nested pairs. For "[ a [ b ] ]" the level goes 1, 2, 1, 0, and the last "]" is
   * consumed.
   */
  public void skipNestingBlock(String startToken, String endToken)
  {
    if ((Constants.TOK_EOL).equals(getCurrentToken()))
    {
      if (getLine() >= getInText().size())
      {
        setCurrentToken(Constants.TOK_EOF);
      }
      else
      {
        setLine(getLine() + 1);
        setColumn(1);
        setCurrentToken(Constants.TOK_BLANK);
      }
    }
    checkNextToken(startToken);
    int nestingLevel = 1;
    String curtoken = peekToken();
    do
    {
      if (!Constants.TOK_EOF.equals(curtoken))
      {
        curtoken = nextToken();
        if (curtoken.equals(endToken))
          nestingLevel--;
        else if (curtoken.equals(startToken))
          nestingLevel++;
      }
      else
        symbolNotFound(endToken, curtoken);
    }
    while (nestingLevel != 0);
  }

  /**
   * One call is enough, because a run of blanks is a single token.
   */
  public void skipBlanks()
  {
    if (Constants.TOK_BLANK.equals(peekToken()))
      nextToken();

  }

  /**
   * Each pass consumes one end-of-line token, so consecutive empty or comment-only lines are
   * skipped. It stops at the first real token or at end of input.
   */
  public void skipEOL()
  {
    while (Constants.TOK_EOL.equals(peekToken(false)))
      nextToken(false);
  }

  public boolean peekTokenMatches(String... tokens)
  {
    String tok = peekToken();
    int nTokens = tokens.length;
    for (int i = 0; i < nTokens; i++)
      if (tokens[i].equals(tok))
        return true;
    return false;
  }

  public void skipTokens(String... tokens)
  {
    while (peekTokenMatches(tokens))
    {
      nextToken();
    }
  }

  public TLineInfo getLineInfo()
  {
    return new TLineInfo(getFilename(), getLine(), getColumn());
  }

  /**
   * Resets the cursor and reads to the end. For the lines "FD 10", "", "RT 90" the list is FD,
   * blank, 10, EOL, RT, blank, 90, EOL, EOF, because the empty line is skipped.
   */
  public TStringList getTokens()
  {
    resetPosition();
    TStringList result = new TStringList();
    String tok;
    do
    {
      tok = nextToken();
      result.add(tok);
    }
    while (tok != Constants.TOK_EOF);
    return result;
  }

  /**
   * Uses a separate tokenizer, so this instance's position is left as it was.
   */
  public TStringList logoTokens(TStringList s)
  {
    TLogoTokenizer tokenizer = new TLogoTokenizer();
    tokenizer.setInText(s);
    return tokenizer.getTokens();
  }

}
