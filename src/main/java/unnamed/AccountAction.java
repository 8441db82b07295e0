/*
 * Lists the account actions a user can pick: none, rename, change password or sign out.
 */
package unnamed;

public enum AccountAction {
    NONE,
    RENAME,
    CHANGE_PASSWORD,
    SIGN_OUT;
}
