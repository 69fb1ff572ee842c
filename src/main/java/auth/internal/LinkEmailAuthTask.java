/*
 * Links an email credential to the current user, or signs in with it when the task is
 * reauthenticating, and then publishes the user parsed from the response. buildApiCall picks the
 * service method from the reauthenticating flag. doExecute reads response and requestKey, stores
 * the user through userCallback and only then sets the result.
 */
package auth.internal;

import com.google.android.gms.common.api.internal.c_2;

import d5.g1_2;
import d5.l1_2;
import m4.q_2;
import v6.c0_2;
import v6.w_2;

final class LinkEmailAuthTask extends AuthTask<Object, v6.c_2> {

    private final t6.d_2 credential;

    public LinkEmailAuthTask(t6.d_2 credential) {
        super(2);
        this.credential = q_2.k(credential, "credential cannot be null");
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }

    @Override
    public final c_2<AuthApiClient, Object> buildApiCall() {
        return c_2.<AuthApiClient, Object>a()
                .c(false)
                .d(reauthenticating ? null : new j4.d_2[] { l1_2.b })
                .b((client, completer) -> {
                    wrapper = new AuthCallbackWrapper<>(this, completer);
                    // The request is built from currentUser inside the call rather than in the
                    // constructor, so currentUser must be set before the call runs.
                    g1_2 request = new g1_2(credential.X(currentUser));
                    if (reauthenticating)
                        client.getService().signInWithEmailLink(request.T(), callback);
                    else
                        client.getService().linkEmailCredential(request, callback);
                })
                .a();
    }

    @Override
    public final void doExecute() {
        final c0_2 user = InternalAuth.fromResponse(response, requestKey);
        userCallback.a(authCache, user);
        setResult(new w_2(user));
    }
}
