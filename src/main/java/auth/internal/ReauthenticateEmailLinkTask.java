/*
 * Reauthenticates the current user with an email-link credential and rejects the outcome if the
 * returned user differs from currentUser. The g1_2 request is built once from the raw credential
 * in the constructor, unlike LinkEmailAuthTask, which derives it from currentUser when the call
 * runs. The service method follows the reauthenticating flag: signInWithEmailLink with request.T()
 * when it is set, linkEmailCredential otherwise.
 */
package auth.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.c_2;

import d5.g1_2;
import d5.l1_2;
import m4.q_2;
import v6.c0_2;
import v6.w_2;

final class ReauthenticateEmailLinkTask extends AuthTask<Object, v6.c_2> {

    private final g1_2 request;

    public ReauthenticateEmailLinkTask(t6.d_2 credential) {
        super(2);
        q_2.k(credential, "credential cannot be null or empty");
        this.request = new g1_2(credential);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailLinkWithData";
    }

    @Override
    public final c_2<AuthApiClient, Object> buildApiCall() {
        // The feature array is passed only when not reauthenticating, and the same flag picks the
        // service method inside the lambda.
        return c_2.<AuthApiClient, Object>a()
                .c(false)
                .d(reauthenticating ? null : new j4.d_2[] { l1_2.b })
                .b((client, completer) -> {
                    wrapper = new AuthCallbackWrapper<>(this, completer);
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
        // The returned user must match the current user
        if (currentUser.W().equalsIgnoreCase(user.W())) {
            userCallback.a(authCache, user);
            setResult(new w_2(user));
        } else {
            // On a mismatch the task fails with status 17024 and skips userCallback, so the cache
            // is left unchanged.
            setFailedStatus(new Status(17024));
        }
    }
}
