/*
 * Logo token marker that replaces the inherited keyword table with this program's own list of
 * words. The first getKeywords call builds the map and stores it in a static field, so every
 * instance and every caller shares that one map.
 */
package gr.cydetro.machinelab.MLEditor;

import jeditSyntax.KeywordMap;
import jeditSyntax.LogoTokenMarker;

public class MLLogoTokenMarker extends LogoTokenMarker {
   private static KeywordMap lKeywords;

   public MLLogoTokenMarker() {
      // Sets the inherited keywords field, so the inherited highlighting reads this list.
      keywords = getKeywords();
   }

   public static KeywordMap getKeywords() {
      if (lKeywords == null) {
         lKeywords = new KeywordMap(true);
         // Every word gets the same token id, so all of them are coloured alike; adding a keyword
         // takes one more add call here.
         lKeywords.add("#include", (byte) 6);
         lKeywords.add("arrayget", (byte) 6);
         lKeywords.add("arrayput", (byte) 6);
         lKeywords.add("ask", (byte) 6);
         lKeywords.add("constant", (byte) 6);
         lKeywords.add("do.until", (byte) 6);
         lKeywords.add("do.while", (byte) 6);
         lKeywords.add("each", (byte) 6);
         lKeywords.add("end", (byte) 6);
         lKeywords.add("get", (byte) 6);
         lKeywords.add("if", (byte) 6);
         lKeywords.add("ifelse", (byte) 6);
         lKeywords.add("localmake", (byte) 6);
         lKeywords.add("make", (byte) 6);
         lKeywords.add("output", (byte) 6);
         lKeywords.add("print", (byte) 6);
         lKeywords.add("repcount", (byte) 6);
         lKeywords.add("repeat", (byte) 6);
         lKeywords.add("set", (byte) 6);
         lKeywords.add("stop", (byte) 6);
         lKeywords.add("to", (byte) 6);
         lKeywords.add("until", (byte) 6);
         lKeywords.add("while", (byte) 6);
      }

      return lKeywords;
   }
}
