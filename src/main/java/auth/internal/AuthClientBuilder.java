/*
 * Factory that creates an AuthClientImpl, casting the untyped options to AuthOptions and passing
 * the context, looper, settings and both callbacks through unchanged.
 */
package auth.internal;

import android.content.Context;
import android.os.Looper;

final class AuthClientBuilder extends k4.a_2.a_3 {
    AuthClientBuilder() {
    }
    @Override
    public final k4.a_2.f_2 a(Context context, Looper looper, m4.d_2 clientSettings, Object options, k4.f_2.a_2 connectionCallbacks, k4.f_2.b_2 connectionFailedListener) {
        // Options of any other type make this cast throw a ClassCastException.
        return new AuthClientImpl(context, looper, clientSettings, (AuthOptions) options, connectionCallbacks, connectionFailedListener);
    }}
