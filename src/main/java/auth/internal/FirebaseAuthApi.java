package auth.internal;

import android.content.Context;

import k4.a_2;

public final class FirebaseAuthApi {

    /**
     * These fields are created once at class load and are shared by every use of authApi.
     */
    private static final a_2.g_2<AuthApiClient> clientKey = new a_2.g_2<>();
    private static final a_2.a_3<AuthApiClient, AuthOptions> clientBuilder = new AuthClientBuilder();

    public static final a_2<AuthOptions> authApi =
            new a_2<>("InternalFirebaseAuth.FIREBASE_AUTH_API", clientBuilder, clientKey);

    /**
     * Creates an InternalAuth instance for the given context and options.
     *
     * @param context The current context.
     * @param options The options used to configure this client.
     *
     * @return The new InternalAuth instance.
     */
    public static InternalAuth createInternalAuth(Context context, AuthOptions options) {
        // Returns a fresh instance on every call; nothing in this class caches it.
        return new InternalAuth(context, options);
    }
}
