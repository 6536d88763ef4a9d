/*
 * Immutable value holding account status, optional expiry, connection limits and allowed formats,
 * with hand-written equality, hashing and a readable string form. The constructor takes every
 * argument as given and checks none of them for null, yet equals and hashCode call methods on
 * status and allowedFormats directly.
 */
package app.xtream;

import java.util.List;

import pa.j_2;

public final class XtreamAccount {
    public final String status;
    public final Long expiresAt;
    public final Integer maxConnections;
    public final Integer activeConnections;
    /**
     * Declared as Object although the constructor accepts a List, so callers reading it must cast.
     */
    public final Object allowedFormats;

    public XtreamAccount(String status, Long expiresAt, Integer maxConnections, Integer activeConnections, List allowedFormats) {
        this.status = status;
        this.expiresAt = expiresAt;
        this.maxConnections = maxConnections;
        this.activeConnections = activeConnections;
        this.allowedFormats = allowedFormats;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof XtreamAccount) {
            XtreamAccount xtreamAccount = (XtreamAccount) other;
            // status and allowedFormats are compared with their own equals on this side, and the
            // three boxed fields pass through j_2.b; the first mismatch ends the check.
            if (this.status.equals(xtreamAccount.status) && j_2.b(this.expiresAt, xtreamAccount.expiresAt) && j_2.b(this.maxConnections, xtreamAccount.maxConnections) && j_2.b(this.activeConnections, xtreamAccount.activeConnections) && this.allowedFormats.equals(xtreamAccount.allowedFormats)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a 31 multiplier in declaration order, with a null boxed field
        // adding 0; with all three boxed fields null the result is status.hashCode() times 31^4
        // plus allowedFormats.hashCode(), with int overflow wrapping.
        int statusHash = this.status.hashCode() * 31;
        Long expires = this.expiresAt;
        int expiresHash = (statusHash + (expires == null ? 0 : expires.hashCode())) * 31;
        Integer max = this.maxConnections;
        int maxHash = (expiresHash + (max == null ? 0 : max.hashCode())) * 31;
        Integer active = this.activeConnections;
        return this.allowedFormats.hashCode() + ((maxHash + (active != null ? active.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Prints each field in declaration order, so null boxed fields appear as the text null.
        return "XtreamAccount(status=" + this.status + ", expiresAt=" + this.expiresAt + ", maxConnections=" + this.maxConnections + ", activeConnections=" + this.activeConnections + ", allowedFormats=" + this.allowedFormats + ')';
    }
}
