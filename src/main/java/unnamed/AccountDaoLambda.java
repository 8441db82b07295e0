/*
 * Runs one of three account statements on a connection supplied at call time, picked by the kind
 * byte fixed at construction: 0 deletes, 1 inserts, anything else updates the captured account
 * through the captured DAO.
 */
package unnamed;

import org.zenvira.kashcal.AccountsDao_Impl;
import org.zenvira.kashcal.data.db.entity.Account;

public final class AccountDaoLambda implements Callback {
    public AccountDaoLambda(AccountsDao_Impl dao, Account account, byte kind) {
        this.kind = kind;
        this.dao = dao;
        this.account = account;
    }

    public final byte kind;
    public final AccountsDao_Impl dao;
    public final Account account;

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        Account account = this.account;
        AccountsDao_Impl dao = this.dao;
        SqlConnection connection = (SqlConnection) p1;
        switch (kind) {
            case 0 -> { return AccountsDao_Impl.deleteAccountQuery(dao, account, connection); }
            case 1 -> { return AccountsDao_Impl.insertAccountQuery(dao, account, connection); }
            // Every kind other than 0 and 1, negative values included, lands here.
            default -> { return AccountsDao_Impl.updateAccountQuery(dao, account, connection); }
        }
    }
}
