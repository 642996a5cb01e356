/* Stand-in for Vault's EconomyResponse (GTACops test server): whether a deposit or withdrawal went through. */
package net.milkbowl.vault.economy;

public class EconomyResponse {
    private final boolean success;

    public EconomyResponse(boolean success) {
        this.success = success;
    }

    public boolean transactionSuccess() {
        return success;
    }
}
