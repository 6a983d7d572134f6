package tools.member.permission.core;

import java.util.HashSet;
import java.util.Set;

/**
 * The account's permissions by code, as the trading server grants them. Stand-in: no trading
 * server, so no permission is granted.
 */
public class PermissionManager {

  private static final PermissionManager INSTANCE = new PermissionManager();
  private final Set<String> granted = new HashSet<>();

  public static PermissionManager getInstance() {
    return INSTANCE;
  }

  public boolean isPermitted(String code) {
    return granted.contains(code);
  }
}
