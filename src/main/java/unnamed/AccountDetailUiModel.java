/*
 * Immutable snapshot of one account's details for display: identity, provider, counts, enabled
 * flags and sync health. The constructor stores its arguments unchanged after calling getClass()
 * on provider and displayName, which throws NullPointerException when either is null. equals and
 * hashCode both cover all eleven fields, so two instances built from the same values compare equal
 * and hash alike, and toString renders them as name=value pairs.
 */
package unnamed;

import org.zenvira.kashcal.domain.model.AccountProvider;

public final class AccountDetailUiModel {
    public final long accountId;
    public final AccountProvider provider;
    public final String displayName;
    public final String email;
    public final String principalUrl;
    public final int calendarCount;
    public final boolean isEnabled;
    public final boolean contactSyncEnabled;
    /**
     * Boxed so that null is allowed here; hashCode counts a null as 0.
     */
    public final Long lastSuccessfulSyncAt;
    public final int consecutiveSyncFailures;
    public final boolean needsSignIn;

    public AccountDetailUiModel(long accountId, AccountProvider provider, String displayName,
                                String email, String principalUrl, int calendarCount, boolean isEnabled,
                                boolean contactSyncEnabled, Long lastSuccessfulSyncAt,
                                int consecutiveSyncFailures, boolean needsSignIn) {
        // getClass() serves only as a null check, so a null provider or displayName fails here
        // before any field is assigned.
        provider.getClass();
        displayName.getClass();
        this.accountId = accountId;
        this.provider = provider;
        this.displayName = displayName;
        this.email = email;
        this.principalUrl = principalUrl;
        this.calendarCount = calendarCount;
        this.isEnabled = isEnabled;
        this.contactSyncEnabled = contactSyncEnabled;
        this.lastSuccessfulSyncAt = lastSuccessfulSyncAt;
        this.consecutiveSyncFailures = consecutiveSyncFailures;
        this.needsSignIn = needsSignIn;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true; otherwise the other object must be this type
        // and every field must match.
        if (this != obj) {
            if (!(obj instanceof AccountDetailUiModel)) {
                return false;
            }
            AccountDetailUiModel other = (AccountDetailUiModel) obj;
            // provider is compared by identity with !=, while displayName, principalUrl and
            // lastSuccessfulSyncAt go through BlendModeMapper.areEqual and the primitives are
            // compared directly.
            if (this.accountId != other.accountId ||
                    this.provider != other.provider ||
                    !BlendModeMapper.areEqual(this.displayName, other.displayName) ||
                    !this.email.equals(other.email) ||
                    !BlendModeMapper.areEqual(this.principalUrl, other.principalUrl) ||
                    this.calendarCount != other.calendarCount ||
                    this.isEnabled != other.isEnabled ||
                    this.contactSyncEnabled != other.contactSyncEnabled ||
                    !BlendModeMapper.areEqual(this.lastSuccessfulSyncAt, other.lastSuccessfulSyncAt) ||
                    this.consecutiveSyncFailures != other.consecutiveSyncFailures ||
                    this.needsSignIn != other.needsSignIn) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from accountId's hash times 31 and folds in each later field in declaration
        // order; every inline step adds that field's hash and then multiplies by 31.
        int hash = Long.hashCode(this.accountId) * 31;
        hash = HashingHelper.mixString(HashingHelper.mixString((this.provider.hashCode() + hash) * 31, 31, this.displayName), 31, this.email);
        String principalUrl = this.principalUrl;
        // A null principalUrl contributes 0 before the multiply by 31.
        hash = (hash + (principalUrl == null ? 0 : principalUrl.hashCode())) * 31;
        hash = HashMixer.mixInt(0, HashingHelper.mixBoolean(HashingHelper.mixBoolean(HashMixer.mixInt(this.calendarCount, hash, 31), 31, this.isEnabled), 31, this.contactSyncEnabled), 31);
        Long lastSyncAt = this.lastSuccessfulSyncAt;
        hash = (hash + (lastSyncAt != null ? lastSyncAt.hashCode() : 0)) * 31;
        hash = HashMixer.mixInt(this.consecutiveSyncFailures, hash, 31);
        // needsSignIn is added last with no further multiply, which ends the chain.
        return Boolean.hashCode(this.needsSignIn) + hash;
    }

    @Override
    public final String toString() {
        // Wraps the pairs in AccountDetailUiModel(...) with comma separators.
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append("AccountDetailUiModel(accountId=");
        sb.append(this.accountId);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", principalUrl=");
        sb.append(this.principalUrl);
        sb.append(", calendarCount=");
        sb.append(this.calendarCount);
        sb.append(", isEnabled=");
        sb.append(this.isEnabled);
        sb.append(", contactSyncEnabled=");
        sb.append(this.contactSyncEnabled);
        sb.append(", contactCount=");
        sb.append(0);
        sb.append(", lastSuccessfulSyncAt=");
        sb.append(this.lastSuccessfulSyncAt);
        sb.append(", consecutiveSyncFailures=");
        sb.append(this.consecutiveSyncFailures);
        sb.append(", needsSignIn=");
        sb.append(this.needsSignIn);
        sb.append(")");
        return sb.toString();
    }
}
