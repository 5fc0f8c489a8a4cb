// Stand-in for the host server's legal-value checks of bean setters.
package weblogic.descriptor.beangen;

import javax.management.InvalidAttributeValueException;

public class LegalChecks {

  /** Returns the value when it is null or one of the legal values. */
  public static String checkInEnum(String prop, String value, String[] legal) throws InvalidAttributeValueException {
    if (value == null) return null;
    for (String l : legal) if (l.equals(value)) return value;
    throw new InvalidAttributeValueException(prop + " must be one of " + String.join(", ", legal) + ", not " + value);
  }

  public static void checkMin(String prop, int value, int min) throws InvalidAttributeValueException {
    if (value < min) throw new InvalidAttributeValueException(prop + " must be at least " + min + ", not " + value);
  }
}
