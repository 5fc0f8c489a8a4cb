// Stand-in for the host server's legal-value helper: class names.
package weblogic.management.configuration;

import javax.management.InvalidAttributeValueException;

public class LegalHelper {

  /** Accepts null, "" and a dotted Java name; the name is returned trimmed. */
  public static String checkClassName(String name) throws InvalidAttributeValueException {
    if (name == null) return null;
    String s = name.trim();
    if (s.length() == 0) return s;
    for (String part : s.split("\\.", -1)) {
      boolean ok = part.length() > 0 && Character.isJavaIdentifierStart(part.charAt(0));
      for (int i = 1; ok && i < part.length(); i++) ok = Character.isJavaIdentifierPart(part.charAt(i));
      if (!ok) throw new InvalidAttributeValueException("not a class name: " + name);
    }
    return s;
  }
}
