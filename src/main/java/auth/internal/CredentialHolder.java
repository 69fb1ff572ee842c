/*
 * Keeps a token checked by q_2.f at construction and wraps it in a fresh AuthOptions on every
 * toCredential call.
 */
package auth.internal;

import m4.q_2;

public final class CredentialHolder {

    private String token;

    public CredentialHolder(String token) {
        this.token = q_2.f(token);
    }

    public final AuthOptions toCredential() {
        return new AuthOptions(token);
    }
}
