// Stand-in for the host server's LDIF-template entry helper: DN parts and attributes, with LDAP
// escaping of special characters.
package com.bea.security.providers.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.bea.common.store.bootstrap.Entry;

public class LdiftEntry extends Entry {

  private static final String SPECIAL = ",+\"\\<>;=#";

  public LdiftEntry() {
  }

  public LdiftEntry(Entry e) {
    super(e);
  }

  public static String escapeLDAPSpecialCharacters(String s) {
    StringBuilder sb = new StringBuilder();
    for (char c : s.toCharArray()) {
      if (SPECIAL.indexOf(c) >= 0) sb.append('\\');
      sb.append(c);
    }
    return sb.toString();
  }

  public static String unescapeLDAPSpecialCharacters(String s) {
    if (s == null) return null;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '\\' && i + 1 < s.length()) c = s.charAt(++i);
      sb.append(c);
    }
    return sb.toString();
  }

  /** The DN's attribute names, each with its values in order; values stay escaped. */
  public static LinkedHashMap parseDN(String dn) {
    LinkedHashMap<String, List<String>> result = new LinkedHashMap<>();
    for (String[] part : splitDN(dn)) result.computeIfAbsent(part[0], k -> new ArrayList<>()).add(part[1]);
    return result;
  }

  /** The parts of a DN, innermost first, split at unescaped commas and equal signs. */
  public static List<String[]> splitDN(String dn) {
    List<String[]> parts = new ArrayList<>();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i <= dn.length(); i++) {
      char c = i < dn.length() ? dn.charAt(i) : ',';
      if (c == '\\' && i + 1 < dn.length()) {
        sb.append(c).append(dn.charAt(++i));
      } else if (c == ',') {
        String part = sb.toString();
        int eq = indexOfUnescaped(part, '=');
        if (eq > 0) parts.add(new String[] { part.substring(0, eq).trim(), part.substring(eq + 1) });
        sb.setLength(0);
      } else {
        sb.append(c);
      }
    }
    return parts;
  }

  private static int indexOfUnescaped(String s, char target) {
    for (int i = 0; i < s.length(); i++) {
      if (s.charAt(i) == '\\') i++;
      else if (s.charAt(i) == target) return i;
    }
    return -1;
  }

  public String getDN() { return makeDNAttribute(); }

  public boolean isEntryClass(String objectClass) {
    for (String v : values("objectClass")) if (v.equalsIgnoreCase(objectClass)) return true;
    return false;
  }

  private List<String> values(String name) {
    for (Map.Entry<String, List<String>> e : attributes.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
    return new ArrayList<>();
  }

  private boolean isBinary(String name) {
    for (String b : binaryAttributes) if (b.equalsIgnoreCase(name)) return true;
    return false;
  }

  public String getStringAttributeValue(String name) {
    List<String> v = values(name);
    return v.isEmpty() || isBinary(name) ? null : v.get(0);
  }

  public String getUnescapedStringAttributeValue(String name) {
    return unescapeLDAPSpecialCharacters(getStringAttributeValue(name));
  }

  public String getUnescapedBinaryAttributeStringValue(String name) {
    List<String> v = values(name);
    return v.isEmpty() || !isBinary(name) ? null : unescapeLDAPSpecialCharacters(v.get(0));
  }

  public String getDNAttributeValue(String name) {
    for (String[] p : dnParts) if (p[0].equalsIgnoreCase(name)) return p[1];
    return null;
  }

  public String getLastDNAttributeValue(String name) {
    String result = null;
    for (String[] p : dnParts) if (p[0].equalsIgnoreCase(name)) result = p[1];
    return result;
  }

  public String getUnescapedDNAttributeValue(String name) {
    return unescapeLDAPSpecialCharacters(getDNAttributeValue(name));
  }

  public boolean containsDNAttributeValue(String name, String value) {
    for (String[] p : dnParts) if (p[0].equalsIgnoreCase(name) && unescapeLDAPSpecialCharacters(p[1]).equalsIgnoreCase(value)) return true;
    return false;
  }

  public void addDNAttribute(String name, String value) { dnParts.add(new String[] { name, value }); }

  public void addEscapedDNAttribute(String name, String value) { addDNAttribute(name, escapeLDAPSpecialCharacters(value)); }

  /** Nothing to do: the DN is made from its parts whenever it is read. */
  public void updateDNStringAttribute() { }

  public String makeDNAttribute() {
    StringBuilder sb = new StringBuilder();
    for (String[] p : dnParts) {
      if (sb.length() > 0) sb.append(',');
      sb.append(p[0]).append('=').append(p[1]);
    }
    return sb.toString();
  }

  /** Sets the DN, as read from a file. */
  public void setDN(String dn) {
    dnParts.clear();
    dnParts.addAll(splitDN(dn));
  }

  public void addAttribute(String name, String value) {
    if (value != null) attributes.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
  }

  public void addAttribute(String name, boolean value) { addAttribute(name, String.valueOf(value)); }

  public void addEscapedAttribute(String name, String value) {
    if (value != null) addAttribute(name, escapeLDAPSpecialCharacters(value));
  }

  public void addEscapedBinaryAttribute(String name, String value) {
    if (value != null) {
      addEscapedAttribute(name, value);
      binaryAttributes.add(name);
    }
  }

  /** Adds a value read from a file, binary or not. */
  public void addReadAttribute(String name, String value, boolean binary) {
    addAttribute(name, value);
    if (binary) binaryAttributes.add(name);
  }

  public Map<String, List<String>> getAttributes() { return attributes; }

  public boolean isBinaryAttribute(String name) { return isBinary(name); }
}
