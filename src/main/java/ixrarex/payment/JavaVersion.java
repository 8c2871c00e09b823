package ixrarex.payment;

public final class JavaVersion {

  public static final int MAJOR;

  static {
    String version = System.getProperty("java.version");
    int major;
    try {
      // For example "1.8.0_292" gives 8 and "17.0.2" gives 17.
      String[] parts = version.split("[._]");
      major = Integer.parseInt(parts[0]);
      // Old "1.x" scheme: the major version is the second part.
      if (major == 1 && parts.length > 1) {
        major = Integer.parseInt(parts[1]);
      }
    } catch (NumberFormatException e) {
      major = -1;
    }
    if (major == -1) {
      // The second pass takes leading digits only, so "21-ea" gives 21; no leading digit keeps -1.
      try {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < version.length(); i++) {
          char c = version.charAt(i);
          if (!Character.isDigit(c)) {
            break;
          }
          digits.append(c);
        }
        major = Integer.parseInt(digits.toString());
      } catch (NumberFormatException e) {
        major = -1;
      }
    }
    // Falls back to 6 when no version could be parsed.
    MAJOR = major == -1 ? 6 : major;
  }
}
