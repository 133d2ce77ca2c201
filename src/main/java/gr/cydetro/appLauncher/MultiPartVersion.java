/*
 * Holds a version string whose parts are parsed lazily on first use and cached, then rebuilt as a
 * dotted string or compared numerically with another version.
 */
package gr.cydetro.appLauncher;

import java.util.ArrayList;

/**
 * Parses a version string with parts separated by '.' (a non-numeric last part is further
 * split by '_') and compares with another MultiPartVersion part by part as integers.
 */

public class MultiPartVersion
{
  String version = null;
  private ArrayList parts = null;

  public MultiPartVersion(String version)
  {
    this.version = version;
  }

  /**
   * Parses once and caches the result; the other methods read the parts field directly, so they
   * must call this first. Example: "1.4.2_05" splits into 1, 4 and "2_05"; the String last part is
   * replaced by 2 and 5, giving [1, 4, 2, 5].
   */
  public ArrayList getVersionParts()
  {
    if (this.parts == null)
    {
      parts = splitInParts(this.version, '.');

      // check to see if last part has '_' chars
      if (parts.get(parts.size() - 1) instanceof String)
      {
        String lastPart = (String) parts.get(parts.size() - 1);
        parts.remove(parts.size() - 1);
        ArrayList partsOfLastPart = splitInParts(lastPart, '_');
        for (int i = 0; i < partsOfLastPart.size(); i++)
        {
          parts.add(partsOfLastPart.get(i));
        }
      }

    }

    return parts;
  }

  /**
   * Splits on every delimiter, keeping empty pieces, then converts each piece that Integer.valueOf
   * accepts; other pieces stay Strings. Example: "1..x" gives [1, "", "x"], and an empty text
   * gives [""].
   */
  private ArrayList splitInParts(String text, char delimeter)
  {
    ArrayList parts = new ArrayList();
    int dotIndex = -1;
    int prevIndex = 0;
    // The length check ends the loop after a trailing delimiter, leaving the final substring call
    // to add the empty last piece.
    while (prevIndex < text.length()
           && (dotIndex = text.indexOf(delimeter, prevIndex)) != -1)
    {
      parts.add(text.substring(prevIndex, dotIndex));
      prevIndex = dotIndex + 1;
    }

    parts.add(text.substring(prevIndex));

    for (int i = 0; i < parts.size(); i++)
    {
      String part = (String) parts.get(i);
      try
      {
        Integer intPart = Integer.valueOf(part);
        parts.set(i, intPart);
      }
      catch (Throwable thr)
      {
        // continue
      }
    }

    return parts;
  }

  public String compileVersionFromParts()
  {
    StringBuffer sb = new StringBuffer(getVersionParts().get(0).toString());
    for (int i = 1; i < parts.size(); i++)
    {
      sb.append('.').append(parts.get(i).toString());
    }

    return sb.toString();
  }

  /**
   * Compares only the common prefix, so "1.4" and "1.4.1" compare equal. A String part at any
   * compared position makes the cast fail and the result 0. Example: [1, 4, 2, 5] against [1, 4,
   * 3] returns -1 at the third part.
   */
  public int compareTo(MultiPartVersion version)
  {
    // Both getVersionParts calls fill the parts fields that the loop then reads directly.
    int minPartCount = getVersionParts().size();
    if (minPartCount > version.getVersionParts().size())
    {
      minPartCount = version.parts.size();
    }

    for (int i = 0; i < minPartCount; i++)
    {
      try
      {
        int part1 = ((Integer) parts.get(i)).intValue();
        int part2 = ((Integer) version.parts.get(i)).intValue();
        if (part1 == part2)
        {
          continue;
        }
        else if (part1 >= part2)
        {
          return 1;
        }
        else
        {
          return -1;
        }
      }
      catch (Throwable thr)
      {
        return 0;
      }
    }

    return 0;
  }
}
