package ixrarex.payment;

/**
 * The services the SDK core holds for its request handlers (the users list's handler reads the
 * users service from here).
 */
public class CoreServices {
    public final UsersService usersService = new UsersService();
}
