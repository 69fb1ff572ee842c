/*
 * Reauthenticates the current user with a credential and accepts the returned user only if it
 * matches currentUser. The constructor turns the credential and language into an e2_2 wrapped in a
 * c1_2. buildApiCall sends that through reauthenticateWithCredential, or unwraps it for createUser
 * when reauthenticating. doExecute either caches and returns the user or fails with status 17024.
 */
package auth.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.c_2;

import d5.c1_2;
import d5.e2_2;
import d5.l1_2;
import m4.q_2;
import v6.c0_2;
import v6.s_2;
import v6.w_2;

final class ReauthenticateCredentialTask extends AuthTask<Object, v6.c_2> {

    private final c1_2 request;

    public ReauthenticateCredentialTask(t6.c_2 credential, String language) {
        super(2);
        // A null credential is rejected here, before s_2.a receives it.
        q_2.k(credential, "credential cannot be null");

        e2_2 userRequest = s_2.a(credential, language).U(false);
        this.request = new c1_2(userRequest);
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithCredentialWithData";
    }

    @Override
    public final c_2<AuthApiClient, Object> buildApiCall() {
        // The one-element array is supplied only outside reauthentication. The flag is read again
        // inside the lambda, so it must not change between building and running the call.
        return c_2.<AuthApiClient, Object>a()
                .c(false)
                .d(reauthenticating ? null : new j4.d_2[] { l1_2.b })
                .b((client, completer) -> {
                    wrapper = new AuthCallbackWrapper<>(this, completer);
                    if (reauthenticating)
                        client.getService().createUser(request.T(), callback);
                    else
                        client.getService().reauthenticateWithCredential(request, callback);
                })
                .a();
    }

    @Override
    public final void doExecute() {
        // currentUser must be non-null here. The comparison ignores case, so W() values that
        // differ only in case, such as "Ab1" and "ab1", pass.
        final c0_2 user = InternalAuth.fromResponse(response, requestKey);
        // The returned user must match the current user
        if (currentUser.W().equalsIgnoreCase(user.W())) {
            userCallback.a(authCache, user);
            setResult(new w_2(user));
        } else {
            setFailedStatus(new Status(17024));
        }
    }
}
