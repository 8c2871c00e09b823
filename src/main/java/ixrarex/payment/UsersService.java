package ixrarex.payment;

/**
 * The users service of the SDK core. ListUsersHandler only checks that the core has one; the users
 * request itself goes through RemoteApi.instance.
 */
public class UsersService {
}
