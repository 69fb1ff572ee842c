/*
 * Binder interface of the auth operations that AuthServiceProxy sends. Every method is void and
 * takes an IAuthCallback last, so results can reach the caller only through that callback. Several
 * methods are deprecated yet still called by the task classes on their reauthenticating paths.
 */
package auth.internal;

import android.os.IInterface;

import d5.c1_2;
import d5.e1_2;
import d5.e2_2;
import d5.g1_2;
import d5.i1_2;
import d5.n0_2;
import d5.p0_2;
import d5.r0_2;
import d5.t0_2;
import d5.v0_2;
import d5.x0_2;
import d5.z0_2;

import t6.a_2;
import t6.d_2;
import t6.v_2;

public interface IAuthService extends IInterface {

    /**
     * The parameter list is identical to signInWithEmail's, so callers choose between the two only
     * by which method they invoke.
     */
    @Deprecated
    void signInWithEmailPassword(String email, String password, IAuthCallback callback);

    @Deprecated
    void fetchProvidersForEmail(String email, IAuthCallback callback);

    @Deprecated
    void fetchUserData(v_2 request, IAuthCallback callback);

    void linkEmailCredential(g1_2 request, IAuthCallback callback);

    @Deprecated
    void updateEmailPassword(String token, String oldPassword, String newPassword, IAuthCallback callback);

    void updateProfile(i1_2 request, IAuthCallback callback);

    void unlinkCredential(x0_2 request, IAuthCallback callback);

    void signInWithProvider(r0_2 request, IAuthCallback callback);

    /**
     * Although deprecated, this is the reauthenticating path of LinkEmailAuthTask and
     * ReauthenticateEmailLinkTask, which pass request.T() here. Removing it breaks both tasks.
     */
    @Deprecated
    void signInWithEmailLink(d_2 credential, IAuthCallback callback);

    void reauthenticateWithCredential(c1_2 request, IAuthCallback callback);

    void verifyPhoneNumber(e1_2 request, IAuthCallback callback);

    void sendSmsCode(p0_2 request, IAuthCallback callback);

    @Deprecated
    void updatePassword(String token, String newPassword, IAuthCallback callback);

    void checkActionCode(t0_2 request, IAuthCallback callback);

    @Deprecated
    void signInWithCustomCredential(String token, a_2 provider, IAuthCallback callback);

    /**
     * Although deprecated, this is reached from ReauthenticateCredentialTask when
     * reauthenticating, with the e2_2 taken from its c1_2 request through T().
     */
    @Deprecated
    void createUser(e2_2 request, IAuthCallback callback);

    @Deprecated
    void setEmailAddress(String newEmail, e2_2 request, IAuthCallback callback);

    void deleteAccount(v0_2 request, IAuthCallback callback);

    @Deprecated
    void signInWithEmail(String email, String password, IAuthCallback callback);

    void linkPhoneCredential(z0_2 request, IAuthCallback callback);

    @Deprecated
    void updateUserData(String token, v_2 request, IAuthCallback callback);

    void sendOobCode(n0_2 request, IAuthCallback callback);
}
