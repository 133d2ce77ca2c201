/*
 * Runtime support library for compiled Logo-style programs: static helpers that the generated code
 * calls for loosely typed arithmetic, comparison, conversion, list and string operations, math,
 * printing, random numbers and error messages. Most operations take Object arguments and convert
 * them through toNumber, then choose Integer, Long or Double arithmetic from the runtime types of
 * the operands. Static state is shared by every caller: the output stream, the single Random
 * instance, the variable stores and a procedure call stack whose pushes and pops must be made in
 * matching pairs. Static initializers run in text order, so the resource bundle is loaded and the
 * generator seeded with 0 before any helper is used.
 */
package gr.cydetro.machinelab.logoruntime;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;

/**
 * Holds only static members, so every compiled program running in the same class loader shares the
 * output stream, random generator, variables and call stack.
 */
public class LogoRuntime
{
    /**
     * Localized texts; getMessage reads the "atLine" key from it when it builds an error heading.
     */
    static ResourceBundle resources;

    static
    {
        // Resolved once at class load for the default locale, so a later locale change does not
        // affect messages.
        resources = ResourceBundle.getBundle("gr.cydetro.machinelab.logoruntime.Resources", Locale.getDefault());
    }

    // ----------------------------------------------------------
    public static Variables variables = new Variables();
    public static VariableMap globals = new VariableMap();

    /**
     * Changed by SETCALLBACKSENABLED, which stores the isTrue reading of its argument; it starts
     * out true.
     */
    public static boolean callbacksEnabled = true;

    // ----------------------------------------------------------
    private static Random random = null;

    // ----------------------------------------------------------
    private static PrintStream output = null;

    // Start from a fixed seed so the random sequence is reproducible
    static
    {
        // This block must stay below the "random = null" declaration: static initializers run in
        // text order, and if the block came first the later null initializer would discard the
        // seeded generator, so the next getRandom call would build an unseeded one.
        RANDOMIZE(0L);
    }

    /**
     * Later PRINT and TYPE calls write here; passing null makes them fall back to System.out
     * again.
     */
    public static void setOut(PrintStream out)
    {
        output = out;
    }

    // ----------------------------------------------------------
    public static void clearVariables()
    {
        // Resets both variable stores and restarts procedure call IDs at 0; the call stack and any
        // pending ID set by setNextProcedureCallID are left as they are.
        variables.clear();
        globals.clear();
        nextID = 0;
    }

    // ----------------------------------------------------------
    // ARITHMETIC OPERATIONS
    // ----------------------------------------------------------
    public static Object add(Object a, Object b)
    {
        // A String on either side turns + into concatenation, and the check comes before any
        // number conversion, so add(1, "2") gives "12" rather than 3.
        if ( a instanceof String || b instanceof String )
        {
            return new StringBuilder(a.toString()).append(b.toString()).toString();
        }

        // From here both operands are numbers; the result takes the wider of Integer and Long, and
        // anything else (Double, Float, Short, Byte) is computed as a Double, so add(2, 3L) gives
        // Long 5 and add(2, 0.5) gives Double 2.5.
        Number n1 = toNumber(a);
        Number n2 = toNumber(b);

        if ( n1 instanceof Integer )
        {
            // Integer plus Integer stays in int arithmetic, so a sum past Integer.MAX_VALUE wraps
            // around instead of widening to Long.
            if ( n2 instanceof Integer )
                return new Integer( n1.intValue() + n2.intValue() );
            else if ( n2 instanceof Long )
                return new Long( n1.longValue() + n2.longValue() );
            else
                return new Double( n1.doubleValue() + n2.doubleValue() );
        }
        else if ( n1 instanceof Long )
        {
            if ( n2 instanceof Integer || n2 instanceof Long )
                return new Long( n1.longValue() + n2.longValue() );
            else
                return new Double( n1.doubleValue() + n2.doubleValue() );
        }
        else
            return new Double(n1.doubleValue() + n2.doubleValue());
    }

    // ----------------------------------------------------------
    public static Object sub(Object a, Object b)
    {
        // Uses the same type rules as add but has no string case, so both operands must convert to
        // numbers.
        Number n1 = toNumber(a);
        Number n2 = toNumber(b);

        if ( n1 instanceof Integer )
        {
            if ( n2 instanceof Integer )
                return new Integer( n1.intValue() - n2.intValue() );
            else if ( n2 instanceof Long )
                return new Long( n1.longValue() - n2.longValue() );
            else
                return new Double( n1.doubleValue() - n2.doubleValue() );
        }
        else if ( n1 instanceof Long )
        {
            if ( n2 instanceof Integer || n2 instanceof Long )
                return new Long( n1.longValue() - n2.longValue() );
            else
                return new Double( n1.doubleValue() - n2.doubleValue() );
        }
        else
            return new Double(n1.doubleValue() - n2.doubleValue());
    }

    // ----------------------------------------------------------
    public static Object mul(Object a, Object b)
    {
        // Uses the same widening rules as add; Integer times Integer stays int, so the product
        // wraps when it overflows.
        Number n1 = toNumber(a);
        Number n2 = toNumber(b);

        if ( n1 instanceof Integer )
        {
            if ( n2 instanceof Integer )
                return new Integer( n1.intValue() * n2.intValue() );
            else if ( n2 instanceof Long )
                return new Long( n1.longValue() * n2.longValue() );
            else
                return new Double( n1.doubleValue() * n2.doubleValue() );
        }
        else if ( n1 instanceof Long )
        {
            if ( n2 instanceof Integer || n2 instanceof Long )
                return new Long( n1.longValue() * n2.longValue() );
            else
                return new Double( n1.doubleValue() * n2.doubleValue() );
        }
        else
            return new Double(n1.doubleValue() * n2.doubleValue());
    }

    // ----------------------------------------------------------
    public static Object div(Object a, Object b)
    {
        // Always divides as doubles, so div(7, 2) gives 3.5 rather than 3, and a zero divisor
        // gives Infinity or NaN instead of an exception.
        Number n1 = toNumber(a);
        Number n2 = toNumber(b);
        return new Double( n1.doubleValue() / n2.doubleValue() );
    }

    // ----------------------------------------------------------
    public static Object rem(Object a, Object b)
    {
        Number n1 = toNumber(a);
        Number n2 = toNumber(b);

        // Checks types in a different order from add: Double wins over Float, Float over Long, and
        // Long over int. Short and Byte fall to the int branch. The sign follows Java's %, so
        // rem(-7, 3) gives -1, and an integral zero divisor throws ArithmeticException.
        if ( n1 instanceof Double || n2 instanceof Double )
        {
            double x1 = n1.doubleValue();
            double x2 = n2.doubleValue();
            return new Double(x1 % x2);
        }
        else if ( n1 instanceof Float || n2 instanceof Float )
        {
            float x1 = n1.floatValue();
            float x2 = n2.floatValue();
            return new Float(x1 % x2);
        }
        else if ( n1 instanceof Long || n2 instanceof Long )
        {
            long x1 = n1.longValue();
            long x2 = n2.longValue();
            return new Long(x1 % x2);
        }
        else
        {
            int x1 = n1.intValue();
            int x2 = n2.intValue();
            return new Integer(x1 % x2);
        }
    }


    // ----------------------------------------------------------
    public static Number neg(Object a)
    {
        // Keeps the operand's integral kind (Integer or Long); every other number type is negated
        // as a Double.
        Number n1 = toNumber(a);
        if ( n1 instanceof Integer )
            return new Integer(-n1.intValue());
        else if ( n1 instanceof Long )
            return new Long(-n1.longValue());
        else
            return new Double(-n1.doubleValue());
    }

    // ----------------------------------------------------------
    // TYPE CONVERSIONS
    // ----------------------------------------------------------
    public static boolean isTrue(Object a)
    {
        // The truth rule: Booleans are used as they are; Strings are true only when parseBoolean
        // accepts them, which means "true" in any case; every other value must be a Number and is
        // true when its magnitude rounds to at least 1. So 0.4 is false, 0.5 and -2 are true.
        boolean result;
        if ( a instanceof Boolean )
            result = (Boolean) a;
        else if ( a instanceof String )
            result = Boolean.parseBoolean((String) a);
        else
        {
            double n  = ((Number)a).doubleValue();
            // Math.round of a non-negative value is a whole number, so "> 0.5" amounts to "rounds
            // to 1 or more".
            result = Math.round(Math.abs(n)) > 0.5 ;
        }

        return result ? Boolean.TRUE : Boolean.FALSE;
    }

    // ----------------------------------------------------------
    public static String toString(Object o)
    {
        return o.toString();
    }

    // ----------------------------------------------------------
    public static Number toNumber(Object n)
    {
        // Numbers pass through unchanged; anything else is parsed from its toString form. The
        // relational operators below test this result for null to decide whether to fall back to
        // text comparison.
        if ( n instanceof Number )
            return (Number) n;
        else
            return LogoTools.parseNumber(n.toString());
    }

    // ----------------------------------------------------------
    public static int toInt(Object n)
    {
        // Narrowing via intValue truncates toward zero, so toInt(3.9) gives 3 and toInt(-3.9)
        // gives -3.
        return toNumber(n).intValue();
    }

    // ----------------------------------------------------------
    public static char toChar(Object n)
    {
        // Takes the first character of the value's text rather than a character code, so
        // toChar(65) gives '6'; CHR is the one that maps a code to a character.
        return String.valueOf(n).charAt(0);
    }

    // ----------------------------------------------------------
    public static double toDouble(Object n)
    {
        return toNumber(n).doubleValue();
    }

    // ----------------------------------------------------------
    public static float toFloat(Object n)
    {
        return toNumber(n).floatValue();
    }

    // ----------------------------------------------------------
    public static long toLong(Object n)
    {
        return toNumber(n).longValue();
    }

    // ----------------------------------------------------------
    public static byte toByte(Object n)
    {
        return toNumber(n).byteValue();
    }

    // ----------------------------------------------------------
    public static short toShort(Object n)
    {
        return toNumber(n).shortValue();
    }

    // ----------------------------------------------------------
    // COMMON METHODS
    // ----------------------------------------------------------
    public static void PRINT(Object... x)
    {
        // Without setOut, or after setOut(null), output goes to System.out.
        PrintStream out;
        if ( output != null ) out = output;
        else out = System.out;

        // Separates items with single spaces and ends the line, so PRINT(1, "a") writes "1 a" and
        // a call with no arguments writes just a line break.
        int n = x.length;
        int n1 = n-1;
        for(int i=0; i<n; i++)
        {
            out.print(x[i]);
            if ( i < n1 )
                out.print(" ");
        }
        out.println();
    }

    // ----------------------------------------------------------
    public static void TYPE(Object... x)
    {
        PrintStream out;
        if ( output != null ) out = output;
        else out = System.out;

        // Unlike PRINT, writes the items back to back with no separator and no line break.
        int n = x.length;
        for(int i=0; i<n; i++)
        {
            out.print(x[i]);
        }
    }

    // ----------------------------------------------------------
    public static int INTEGER(Object n)
    {
        // Same truncating conversion as INT and toInt.
        return toNumber(n).intValue();
    }

    // ----------------------------------------------------------
    public static Object VARIANT(Object n)
    {
        // Identity: returns the argument unchanged, with no conversion.
        return n;
    }

    // ----------------------------------------------------------
    public static int INT(Object n)
    {
        return toNumber(n).intValue();
    }

    // ----------------------------------------------------------
    public static Character CHR(Object n)
    {
        // Truncates to an int and then to a 16-bit char code, so CHR(65) gives 'A' and CHR(65.7)
        // gives 'A' as well.
        return new Character( (char) toInt(n) );
    }

    // ----------------------------------------------------------
    public static String STRING(Object s)
    {
        return s.toString();
    }

    // ----------------------------------------------------------
    // RELATIONAL OPERATORS
    // ----------------------------------------------------------
    // ----------------------------------------------------------
    public static boolean lt(Object a, Object b)
    {
        // When either side does not convert to a number, the two texts are compared
        // lexicographically with compareTo. Otherwise the numeric kinds decide the precision:
        // Integer or Long pairs are compared as long, and anything involving another type is
        // compared as double, so lt(2, 3L) is a long comparison and lt(2, 2.5) a double one.
        Number n1 = toNumber(a);
        Number n2 = toNumber(b);
        if ( n1 == null || n2 == null )
        {
            if ( a.toString().compareTo(b.toString()) < 0 )
                return true;
            else
                return false;
        }

        if ( n1 instanceof Integer )
        {
            if ( n2 instanceof Integer )
            {
                if ( n1.intValue() < n2.intValue() )
                    return true;
                else
                    return false;
            }
            else if ( n2 instanceof Long )
            {
                if ( n1.longValue() < n2.longValue() )
                    return true;
                else
                    return false;
            }
            else
            {
                if ( n1.doubleValue() < n2.doubleValue() )
                    return true;
                else
                    return false;
            }
        }
        else if ( n1 instanceof Long )
        {
            if ( n2 instanceof Integer || n2 instanceof Long )
            {
                if ( n1.longValue() < n2.longValue() )
                    return true;
                else
                    return false;
            }
            else
            {
                if ( n1.doubleValue() < n2.doubleValue() )
                    return true;
                else
                    return false;
            }
        }
        else
        {
            if ( n1.doubleValue() < n2.doubleValue() )
                return true;
            else
                return false;
        }
    }

    // ----------------------------------------------------------
    public static boolean le(Object a, Object b)
    {
        // Same dispatch as lt, with <= at every step, including the text fallback.
        Number n1 = toNumber(a);
        Number n2 = toNumber(b);

        if ( n1 == null || n2 == null )
        {
            if ( a.toString().compareTo(b.toString()) <= 0 )
                return true;
            else
                return false;
        }

        if ( n1 instanceof Integer )
        {
            if ( n2 instanceof Integer )
            {
                if ( n1.intValue() <= n2.intValue() )
                    return true;
                else
                    return false;
            }
            else if ( n2 instanceof Long )
            {
                if ( n1.longValue() <= n2.longValue() )
                    return true;
                else
                    return false;
            }
            else
            {
                if ( n1.doubleValue() <= n2.doubleValue() )
                    return true;
                else
                    return false;
            }
        }
        else if ( n1 instanceof Long )
        {
            if ( n2 instanceof Integer || n2 instanceof Long )
            {
                if ( n1.longValue() <= n2.longValue() )
                    return true;
                else
                    return false;
            }
            else
            {
                if ( n1.doubleValue() <= n2.doubleValue() )
                    return true;
                else
                    return false;
            }
        }
        else
        {
            if ( n1.doubleValue() <= n2.doubleValue() )
                return true;
            else
                return false;
        }
    }

    // ----------------------------------------------------------
    public static boolean gt(Object a, Object b)
    {
        // Same dispatch as lt, with > at every step.
        Number n1 = toNumber(a);
        Number n2 = toNumber(b);

        if ( n1 == null || n2 == null )
        {
            if ( a.toString().compareTo(b.toString()) > 0 )
                return true;
            else
                return false;
        }

        if ( n1 instanceof Integer )
        {
            if ( n2 instanceof Integer )
            {
                if ( n1.intValue() > n2.intValue() )
                    return true;
                else
                    return false;
            }
            else if ( n2 instanceof Long )
            {
                if ( n1.longValue() > n2.longValue() )
                    return true;
                else
                    return false;
            }
            else
            {
                if ( n1.doubleValue() > n2.doubleValue() )
                    return true;
                else
                    return false;
            }
        }
        else if ( n1 instanceof Long )
        {
            if ( n2 instanceof Integer || n2 instanceof Long )
            {
                if ( n1.longValue() > n2.longValue() )
                    return true;
                else
                    return false;
            }
            else
            {
                if ( n1.doubleValue() > n2.doubleValue() )
                    return true;
                else
                    return false;
            }
        }
        else
        {
            if ( n1.doubleValue() > n2.doubleValue() )
                return true;
            else
                return false;
        }
    }

    // ----------------------------------------------------------
    public static boolean ge(Object a, Object b)
    {
        // Same dispatch as lt, with >= at every step.
        Number n1 = toNumber(a);
        Number n2 = toNumber(b);

        if ( n1 == null || n2 == null )
        {
            if ( a.toString().compareTo(b.toString()) >= 0 )
                return true;
            else
                return false;
        }

        if ( n1 instanceof Integer )
        {
            if ( n2 instanceof Integer )
            {
                if ( n1.intValue() >= n2.intValue() )
                    return true;
                else
                    return false;
            }
            else if ( n2 instanceof Long )
            {
                if ( n1.longValue() >= n2.longValue() )
                    return true;
                else
                    return false;
            }
            else
            {
                if ( n1.doubleValue() >= n2.doubleValue() )
                    return true;
                else
                    return false;
            }
        }
        else if ( n1 instanceof Long )
        {
            if ( n2 instanceof Integer || n2 instanceof Long )
            {
                if ( n1.longValue() >= n2.longValue() )
                    return true;
                else
                    return false;
            }
            else
            {
                if ( n1.doubleValue() >= n2.doubleValue() )
                    return true;
                else
                    return false;
            }
        }
        else
        {
            if ( n1.doubleValue() >= n2.doubleValue() )
                return true;
            else
                return false;
        }
    }

    // ----------------------------------------------------------
    public static boolean eq(Object a, Object b)
    {
        // The text fallback uses equals instead of compareTo. Numerically, eq(1, 1.0) is true
        // because mixed kinds are compared as doubles.
        Number n1 = toNumber(a);
        Number n2 = toNumber(b);

        if ( n1 == null || n2 == null )
        {
            return ( a.toString().equals(b.toString()) );
        }

        if ( n1 instanceof Integer )
        {
            if ( n2 instanceof Integer )
            {
                if ( n1.intValue() == n2.intValue() )
                    return true;
                else
                    return false;
            }
            else if ( n2 instanceof Long )
            {
                if ( n1.longValue() == n2.longValue() )
                    return true;
                else
                    return false;
            }
            else
            {
                if ( n1.doubleValue() == n2.doubleValue() )
                    return true;
                else
                    return false;
            }
        }
        else if ( n1 instanceof Long )
        {
            if ( n2 instanceof Integer || n2 instanceof Long )
            {
                if ( n1.longValue() == n2.longValue() )
                    return true;
                else
                    return false;
            }
            else
            {
                if ( n1.doubleValue() == n2.doubleValue() )
                    return true;
                else
                    return false;
            }
        }
        else
        {
            if ( n1.doubleValue() == n2.doubleValue() )
                return true;
            else
                return false;
        }
    }

    // ----------------------------------------------------------
    public static boolean ne(Object a, Object b)
    {
        // Always the negation of eq for the same inputs, following the same branches.
        Number n1 = toNumber(a);
        Number n2 = toNumber(b);

        if ( n1 == null || n2 == null )
        {
            return ( ! a.toString().equals(b.toString()) );
        }

        if ( n1 instanceof Integer )
        {
            if ( n2 instanceof Integer )
            {
                if ( n1.intValue() != n2.intValue() )
                    return true;
                else
                    return false;
            }
            else if ( n2 instanceof Long )
            {
                if ( n1.longValue() != n2.longValue() )
                    return true;
                else
                    return false;
            }
            else
            {
                if ( n1.doubleValue() != n2.doubleValue() )
                    return true;
                else
                    return false;
            }
        }
        else if ( n1 instanceof Long )
        {
            if ( n2 instanceof Integer || n2 instanceof Long )
            {
                if ( n1.longValue() != n2.longValue() )
                    return true;
                else
                    return false;
            }
            else
            {
                if ( n1.doubleValue() != n2.doubleValue() )
                    return true;
                else
                    return false;
            }
        }
        else
        {
            if ( n1.doubleValue() != n2.doubleValue() )
                return true;
            else
                return false;
        }
    }

    // ----------------------------------------------------------
    // COLLECTIONS
    // ----------------------------------------------------------
    public static int COUNT(Object x)
    {
        // Lists report their element count, null reports 0, and anything else reports the length
        // of its text, so COUNT(123) gives 3.
        if ( x instanceof ArrayList )
            return ((ArrayList)x).size();
        else
            if ( x !=  null )
                return x.toString().length();
            else
                return 0;
    }
    // ----------------------------------------------------------
    public static int LENGTH(Object x)
    {
        return COUNT(x);
    }
    // ----------------------------------------------------------
    public static Object BUTFIRST(Object x)
    {
        // Builds a new list without the first element and leaves the argument unchanged; an empty
        // list gives an empty list because the loop starts at 1. Other values are treated as text,
        // so "abc" gives "bc", and an empty string or null gives "".
        if ( x instanceof ArrayList )
        {
            ArrayList a = (ArrayList) x;
            int n = a.size();
            ArrayList b = new ArrayList();
            for(int i=1; i<n; i++)
                b.add( a.get(i) );
            return b;
        }
        else
        {
            if ( x != null )
            {
                String s = x.toString();
                if ( s.length() > 0 )
                    return s.substring(1);
                else
                    return "";
            }
            else
                return "";
        }
    }
    // ----------------------------------------------------------
    public static Object BUTLAST(Object x)
    {
        // For an empty list n becomes -1, so the loop does not run and an empty list is returned.
        // Text loses its last character, so "abc" gives "ab".
        if ( x instanceof ArrayList )
        {
            ArrayList a = (ArrayList) x;
            int n = a.size() - 1;
            ArrayList b = new ArrayList();
            for(int i=0; i<n; i++)
                b.add( a.get(i) );
            return b;
        }
        else
        {
            if ( x != null )
            {
                String s = x.toString();
                int n = s.length();
                if ( n > 0 )
                    return s.substring(0, n-1);
                else
                    return "";
            }
            else
                return "";
        }
    }

    // ----------------------------------------------------------
    public static Object FIRST(Object x)
    {
        // Handles three shapes: an ArrayList, a Java array (its runtime class name starts with
        // "["), or anything else read as text, whose first character comes back as a one-character
        // String.
        if ( x instanceof ArrayList )
        {
            ArrayList a = (ArrayList) x;
            return a.get(0);
        }
        else
        {
            Class clazz = x.getClass();
            String typeName = clazz.getName();
            if ( typeName.startsWith("[") )
            {
                return Array.get(x, 0);
            }
            else
            {
                return x.toString().substring(0, 1);
            }
        }
    }
    // ----------------------------------------------------------
    public static Object LAST(Object x)
    {
        // The mirror of FIRST: it takes index size-1, array length-1 or the last text character.
        if ( x instanceof ArrayList )
        {
            ArrayList a = (ArrayList) x;
            int n = a.size();
            return a.get(n-1);
        }
        else
        {
            Class clazz = x.getClass();
            String typeName = clazz.getName();
            if ( typeName.startsWith("[") )
            {
                int n = Array.getLength(x);
                return Array.get(x, n-1);
            }
            else
            {
                String s = x.toString();
                int n = s.length();
                return s.substring(n-1, n);
            }
        }
    }
    // ----------------------------------------------------------
    public static Object ITEM(Object i, Object x)
    {
        // Positions are 1-based, so ITEM(2, "abc") gives "b" and ITEM(1, list) gives the element
        // at index 0. ARRAYGET, by contrast, is 0-based.
        int ni = toNumber(i).intValue();

        if ( x instanceof ArrayList )
        {
            ArrayList a = (ArrayList) x;
            return a.get(ni-1);
        }
        else
        {
            if ( isArray(x) )
            {
                return Array.get(x, ni-1);
            }
            else
            {
                String s = x.toString();
                return s.substring(ni-1, ni);
            }
        }
    }
    // ----------------------------------------------------------
    private static boolean isArray(Object x)
    {
        // JVM array classes have names beginning with "[", such as "[I" for int[], which is what
        // separates arrays from other objects here.
        Class clazz = x.getClass();
        String typeName = clazz.getName();
        if ( typeName.startsWith("[") )
            return true;
        else
            return false;
    }
    // ----------------------------------------------------------
    public static boolean ISLIST(Object x)
    {
        if ( x instanceof ArrayList )
            return true;
        else
        {
            return false;
        }
    }
    // ----------------------------------------------------------
    public static boolean ISARRAY(Object x)
    {
        // Unlike ISLIST, this also accepts Java arrays, so ISARRAY(ARRAY(3)) is true while ISLIST
        // of the same value is false.
        if ( x instanceof ArrayList || isArray(x) )
            return true;
        else
            return false;
    }
    // ----------------------------------------------------------
    public static boolean NOT(Object x)
    {
        return !isTrue(x);
    }
    // ----------------------------------------------------------
    public static Object FPUT(Object x, Object list)
    {
        // Returns a new list with x first, or for non-lists the joined text, so FPUT("a", "bc")
        // gives "abc"; the input is not modified.
        if ( list instanceof ArrayList )
        {
            ArrayList a = (ArrayList) list;
            int n = a.size();
            ArrayList b = new ArrayList();
            b.add(x);
            for(int i=0; i<n; i++)
                b.add( a.get(i) );
            return b;
        }
        else
        {
            return new StringBuilder(x.toString()).append(list.toString()).toString();
        }
    }
    // ----------------------------------------------------------
    public static Object LPUT(Object x, Object list)
    {
        // Like FPUT but appends at the end, so LPUT("d", "abc") gives "abcd".
        if ( list instanceof ArrayList )
        {
            ArrayList a = (ArrayList) list;
            int n = a.size();
            ArrayList b = new ArrayList();
            for(int i=0; i<n; i++)
                b.add( a.get(i) );
            b.add(x);
            return b;
        }
        else
        {
            return new StringBuilder(list.toString()).append(x.toString()).toString();
        }
    }
    // ----------------------------------------------------------
    public static Object ITEMPUT(Object n, Object list, Object x)
    {
        // The index is 1-based and the input is copied before the replacement, so the original
        // list or string stays unchanged. ITEMPUT(2, "abc", "X") gives "aXc".
        int ni = toNumber(n).intValue();

        if ( list instanceof ArrayList )
        {
            ArrayList a = (ArrayList) list;
            int l = a.size();
            ArrayList b = new ArrayList();
            for(int i=0; i<l; i++)
                b.add( a.get(i) );
            b.set(ni-1, x);
            return b;
        }
        else
        {
            String s = list.toString();
            int l = s.length();
            // Keeps the characters before position n, inserts x's text, and keeps everything after
            // position n.
            return new StringBuilder(s.substring(0, ni-1)).append(x.toString()).append( s.substring(ni, l) ).toString();
        }
    }

    // ----------------------------------------------------------
    // ARRAYS
    // ----------------------------------------------------------
    public static Object[] ARRAY(Object n)
    {
        // Each slot starts as an empty string rather than null, so ARRAY(3) gives three "" entries
        // that can be printed or concatenated right away.
        int n1 = toNumber(n).intValue();

        Object[] a = new Object[n1];
        for(int i=0; i<n1; i++)
            a[i] = "";
        return a;
    }
    // ----------------------------------------------------------
    public static int ARRAYCOUNT(Object x)
    {
        if ( x instanceof ArrayList )
            return ((ArrayList)x).size();
        else
            return Array.getLength(x);
    }
    // ----------------------------------------------------------
    public static Object ARRAYGET(Object list, Object n)
    {
        // Unlike ITEM, the index is 0-based here: ARRAYGET(a, 0) is the first element.
        int n1 = toNumber(n).intValue();

        if ( list instanceof ArrayList )
        {
            return ((ArrayList)list).get(n1);
        }
        else
        {
            return Array.get(list, n1);
        }
    }

    // ----------------------------------------------------------
    public static Object ARRAYPUT(Object list, Object n, Object x)
    {
        // Copy-on-write with a 0-based index: the argument is left untouched and the updated copy
        // is returned.
        int n1 = toNumber(n).intValue();

        if ( list instanceof ArrayList )
        {
            ArrayList al = (ArrayList)list;
            int length = al.size();
            ArrayList result = new ArrayList(length);
            for(int i=0; i<length; i++)
                result.add(al.get(i));
            result.set(n1, x);
            return result;
        }
        else
        {
            int length = Array.getLength(list);
            // The copy is always an Object[], whatever the source array's component type, so an
            // int[] input comes back as an Object[] of boxed values.
            Object result = new Object[Array.getLength(list)];
            for(int i=0; i<length; i++)
                Array.set(result, i, Array.get(list, i) );
            Array.set(result, n1, x);
            return result;
        }

    }

    // ----------------------------------------------------------
    public static void WAIT(Object t)
    {
        // Time is given in sixtieths of a second: WAIT(60) sleeps 1000 ms and WAIT(1) sleeps
        // round(16.67) = 17 ms. An interrupt ends the sleep early and the method returns normally.
        long time = Math.round( 1000 * toNumber(t).doubleValue() / 60.0 );
        try
        {
            Thread.sleep(time);
        }
        catch (InterruptedException ex)
        {
        }
    }

    // ----------------------------------------------------------
    public static void SETCALLBACKSENABLED(Object enable)
    {
        callbacksEnabled = isTrue(enable);
    }

    // ----------------------------------------------------------
    // Math
    // ----------------------------------------------------------
    public static Number ABS(Object a)
    {
        // Keeps Integer and Long results integral; every other number type comes back as a Double.
        Number n1 = toNumber(a);
        if ( n1 instanceof Integer )
            return new Integer(Math.abs(n1.intValue()));
        else if ( n1 instanceof Long )
            return new Long(Math.abs(n1.longValue()));
        else
            return new Double(Math.abs(n1.doubleValue()));
    }

    // ----------------------------------------------------------
    private static double toRad(Object angle)
    {
        // Turns degrees into radians, so SIN(90) computes sin(π/2) = 1.
        return toNumber(angle).doubleValue() * Math.PI / 180.0;
    }
    // ----------------------------------------------------------
    private static double toDeg(double angle)
    {
        return angle * 180.0 / Math.PI;
    }
    // ----------------------------------------------------------
    public static double SIN(Object n)
    {
        return Math.sin(toRad(n));
    }
    // ----------------------------------------------------------
    public static double COS(Object n)
    {
        return Math.cos(toRad(n));
    }
    // ----------------------------------------------------------
    public static double TAN(Object n)
    {
        return Math.tan(toRad(n));
    }
    // ----------------------------------------------------------
    public static double ARCSIN(Object n)
    {
        // The inverse functions report degrees, so ARCSIN(1) gives 90.0; the RAD variants further
        // down skip the conversion.
        return toDeg(Math.asin(toNumber(n).doubleValue()));
    }
    // ----------------------------------------------------------
    public static double ARCCOS(Object n)
    {
        return toDeg(Math.acos(toNumber(n).doubleValue()));
    }
    // ----------------------------------------------------------
    public static double ARCTAN(Object n)
    {
        return toDeg(Math.atan(toNumber(n).doubleValue()));
    }
    // ----------------------------------------------------------
    public static double ARCTAN2(Object y, Object x)
    {
        // Takes y before x, as Math.atan2 does, so ARCTAN2(1, 0) gives 90.0.
        return toDeg( Math.atan2(toNumber(y).doubleValue(),
                                 toNumber(x).doubleValue())
        );
    }
    // ----------------------------------------------------------
    public static boolean XOR(Object a1, Object a2)
    {
        return (isTrue(a1) ^ isTrue(a2));
    }
    // ----------------------------------------------------------
    public static boolean AND(Object a1, Object a2)
    {
        // Each argument has already been evaluated by the caller, so the && only skips the isTrue
        // conversion of a2, not the evaluation of the expression behind it.
        if ( isTrue(a1) && isTrue(a2) )
            return true;
        else
            return false;
    }
    // ----------------------------------------------------------
    public static boolean OR(Object a1, Object a2)
    {
        if ( isTrue(a1) || isTrue(a2) )
            return true;
        else
            return false;
    }
    // ----------------------------------------------------------
    public static double SQRT(Object n)
    {
        return Math.sqrt( toNumber(n).doubleValue() );
    }
    // ----------------------------------------------------------
    public static boolean ALLOF(Object... x)
    {
        // Returns false at the first value that is not true; with no arguments it returns true.
        int n = x.length;
        for(int i=0; i<n; i++)
        {
            if ( ! isTrue(x[i]) )
                return false;
        }
        return true;
    }
    // ----------------------------------------------------------
    public static boolean ANYOF(Object... x)
    {
        // Returns true at the first true value; with no arguments it returns false.
        int n = x.length;
        for(int i=0; i<n; i++)
        {
            if ( isTrue(x[i]) )
                return true;
        }
        return false;
    }
    // ----------------------------------------------------------
    public static int BITNOT(Object x)
    {
        // Operands are truncated to int first, so BITNOT(5.9) gives ~5 = -6.
        return ~toInt(x);
    }
    // ----------------------------------------------------------
    public static int BITAND(Object x1, Object x2)
    {
        return toInt(x1) & toInt(x2);
    }
    // ----------------------------------------------------------
    public static int BITOR(Object x1, Object x2)
    {
        return toInt(x1) | toInt(x2);
    }
    // ----------------------------------------------------------
    public static int BITXOR(Object x1, Object x2)
    {
        return toInt(x1) ^ toInt(x2);
    }
    // ----------------------------------------------------------
    public static int LSHIFT(Object x1, Object x2)
    {
        // A negative count shifts right with zero fill, so LSHIFT(-8, -1) gives 2147483644. Java
        // uses only the low 5 bits of the count, so LSHIFT(1, 33) gives 2.
        int n1 = toInt(x1);
        int n2 = toInt(x2);
        if (n2 >= 0)
            return n1 << n2;
        else
            return n1 >>> -n2;
    }
    // ----------------------------------------------------------
    public static int ASHIFT(Object x1, Object x2)
    {
        // Same as LSHIFT except that right shifts keep the sign, so ASHIFT(-8, -1) gives -4.
        int n1 = toInt(x1);
        int n2 = toInt(x2);
        if (n2 >= 0)
            return n1 << n2;
        else
            return n1 >> -n2;
    }
    // ----------------------------------------------------------
    public static Number ROUND(Object x)
    {
        // Float results become Integer and Double results become Long; integral kinds come back
        // unchanged. Math.round rounds halves upward, so ROUND(2.5) gives 3 and ROUND(-2.5) gives
        // -2.
        Number n = toNumber(x);
        if ( n instanceof Float )
            return new Integer(Math.round(n.floatValue()));
        else if ( n instanceof Double )
            return new Long(Math.round(n.doubleValue()));
        else
            return n;
    }
    // ----------------------------------------------------------
    public static Number MINUS(Object x)
    {
        return neg(x);
    }
    // ----------------------------------------------------------

    public static Object SUM(Object... args)
    {
        int n = args.length;
        // An empty SUM gives Integer 0, the additive identity.
        if (n == 0)
        {
            return new Integer(0);
        }
        else
        {
            // The first argument is converted to a number up front so that add does not
            // concatenate when it gets numeric text: SUM("2", "3") adds instead of giving "23".
            Object result = toNumber(args[0]);
            for (int i = 1; i < n; i++)
            {
                Number number = toNumber(args[i]);
                // An argument that toNumber turns into null is passed to add unchanged, so a
                // String argument makes add concatenate from that point on.
                result = add(result, number != null ? number : args[i]);
            }
            return result;
        }
    }

    // ----------------------------------------------------------
    public static Object DIFFERENCE(Object x1, Object x2)
    {
        return sub(x1, x2);
    }
    // ----------------------------------------------------------
    public static Object PRODUCT(Object... args)
    {
        int n = args.length;
        if (n == 0)
        {
            // An empty PRODUCT gives Integer 1, the multiplicative identity.
            return new Integer(1);
        }
        else
        {
            Object result = toNumber(args[0]);
            for (int i = 1; i < n; i++)
            {
                result = mul(result, args[i]);
            }
            return result;
        }
    }
    // ----------------------------------------------------------
    public static Object QUOTIENT(Object x1, Object x2)
    {
        return div(x1, x2);
    }
    // ----------------------------------------------------------
    public static Object REMAINDER(Object x1, Object x2)
    {
        return rem(x1, x2);
    }
    // ----------------------------------------------------------
    public static double POWER(Object x1, Object x2)
    {
        // Always a double result, so POWER(2, 3) gives 8.0, not Integer 8.
        return Math.pow( toNumber(x1).doubleValue(), toNumber(x2).doubleValue() );
    }
    // ----------------------------------------------------------
    public static double EXP(Object x)
    {
        return Math.exp( toNumber(x).doubleValue() );
    }
    // ----------------------------------------------------------
    public static double LOG(Object x)
    {
        // Natural logarithm; zero gives -Infinity and negative input gives NaN, following
        // Math.log.
        return Math.log( toNumber(x).doubleValue() );
    }
    // ----------------------------------------------------------
    private static Random getRandom()
    {
        // Normally already created by the static RANDOMIZE(0L) call; the null check covers any use
        // before that.
        if ( random == null )
            random = new Random();

        return random;
    }

    // ----------------------------------------------------------
    public static int RANDOM(Object x)
    {
        // Gives a value from 0 to x-1, so RANDOM(6) gives 0 to 5. The bound is truncated to an
        // int, and Random.nextInt rejects bounds of 0 or less with IllegalArgumentException.
        return getRandom().nextInt(toInt(x));
    }

    // ----------------------------------------------------------
    public static void RANDOMIZE(Object... seed)
    {
        // With an argument the sequence is reproducible from that seed; with no arguments the seed
        // is the current clock time.
        if ( seed.length > 0 )
            getRandom().setSeed( toNumber(seed[0]).longValue() );
        else
            getRandom().setSeed( System.currentTimeMillis() );
   }
    // ----------------------------------------------------------
    public static void RERANDOM(Object... seed)
    {
        RANDOMIZE(seed);
    }
    // ----------------------------------------------------------
    public static double RADSIN(Object n)
    {
        // Unlike SIN, the argument is taken as radians, with no degree conversion.
        return Math.sin(toNumber(n).doubleValue());
    }
    // ----------------------------------------------------------
    public static double RADCOS(Object n)
    {
        return Math.cos(toNumber(n).doubleValue());
    }
    // ----------------------------------------------------------
    public static double RADTAN(Object n)
    {
        return Math.tan(toNumber(n).doubleValue());
    }
    // ----------------------------------------------------------
    public static double RADARCSIN(Object n)
    {
        // Returns radians, unlike ARCSIN, which converts to degrees.
        return Math.asin(toNumber(n).doubleValue());
    }
    // ----------------------------------------------------------
    public static double RADARCCOS(Object n)
    {
        return Math.acos(toNumber(n).doubleValue());
    }
    // ----------------------------------------------------------
    public static double RADARCTAN(Object n)
    {
        return Math.atan(toNumber(n).doubleValue());
    }
    // ----------------------------------------------------------
    public static double RADARCTAN2(Object y, Object x)
    {
        return Math.atan2(toNumber(y).doubleValue(),
                          toNumber(x).doubleValue());
    }
    // ----------------------------------------------------------
    public static double PI()
    {
        return Math.PI;
    }
    // ----------------------------------------------------------

    public static String getMessage(Throwable th)
    {
        // Keeps only the simple class name, so java.lang.ArithmeticException becomes
        // "ArithmeticException".
        String className = th.getClass().getName();
        int x = className.lastIndexOf('.');
        if ( x >= 0 )
            className = className.substring(x+1);

        int lineNum = getLineNum(th);
        String heading;
        // Adds the localized "at line" text and the number only when a positive line was found,
        // which covers both the -1 "not found" result and frames without line information.
        if ( lineNum > 0 )
            heading = className + " " + resources.getString("atLine") + " " + lineNum;
        else
            heading = className;

        // The exception text, if any, goes on a second line under the heading.
        String message = th.getMessage();
        if ( message != null )
            message = heading + "\n" + message;
        else
            message = heading;

        return message;
    }
    // ----------------------------------------------------------
    private static int getLineNum(Throwable th)
    {
        // The trace is ordered from the innermost frame out, so this returns the line of the
        // deepest frame whose class name starts with "ML", or -1 when there is none.
        StackTraceElement[] st = th.getStackTrace();
        int lineNum = -1;
        int n = st.length;
        for(int i=0; i<n; i++)
        {
            String c = st[i].getClassName();
            if ( c != null && c.startsWith("ML") )
            {
                lineNum = st[i].getLineNumber();
                break;
            }
        }
        return lineNum;
    }

    // ----------------------------------------------------------
    private static ArrayList<ProcedureCall> callStack = new ArrayList<ProcedureCall>();
    /**
     * Counter for automatic procedure call IDs; clearVariables resets it to 0.
     */
    private static long nextID = 0L;
    /**
     * A one-time ID override set by setNextProcedureCallID; null means the next push uses the
     * counter.
     */
    private static Long pendingID = null;

    // ----------------------------------------------------------
    public static void setCurrentProcedureCall(String name, Object userObj, Object... args)
    {
        // Each push takes an ID from nextID(); popCurrentProcedureCall must be called once for
        // every push, in last-in first-out order.
        callStack.add(new ProcedureCall(nextID(), name, userObj, args));
    }

    private static long nextID()
    {
        // A pending ID is used once and then cleared, and it does not advance the counter: after
        // setNextProcedureCallID(42), the next push gets 42 and the one after it gets the
        // counter's current value.
        if ( pendingID != null )
        {
            long id = pendingID;
            pendingID = null;
            return id;
        }
        else
        {
            return nextID++;
        }
    }

    public static void setNextProcedureCallID(long id)
    {
        pendingID = id;
    }
    // ----------------------------------------------------------
    public static void popCurrentProcedureCall()
    {
        // Removes the most recent push; with no prior push the stack is empty and remove(-1)
        // throws IndexOutOfBoundsException.
        int n = callStack.size();
        callStack.remove(n-1);
    }
    // ----------------------------------------------------------
    public static ProcedureCall getCurrentProcedureCall()
    {
        // Scans from the bottom of the stack (the outermost call) and returns the first entry that
        // is neither "init" nor a "RUN" with no arguments. If every entry is skipped, it falls
        // back to the bottom entry, and it returns null only when the stack is empty.
        int n = callStack.size();
        for(int i=0; i<n; i++)
        {
            ProcedureCall pc = callStack.get(i);
            String name = pc.getName();
            if ( name.equals("init") )
                continue;
            if ( name.equals("RUN") && pc.getArgumentCount() == 0 )
                continue;
            return pc;
        }
        if ( n > 0 )
        {
            return callStack.get(0);
        }
        else
            return null;
    }
}
