/*
 * Client-side proxy that turns each IAuthService call into a Parcel for the binder given to the
 * constructor. Every method follows one pattern: obtain a parcel from C(), write the arguments in
 * declaration order, write the callback last, and pass the parcel to o0 with a number unique to
 * that operation. None returns a value, so any outcome can reach the caller only through the
 * IAuthCallback passed in. A Parcel must be read in the order it was written, so argument order
 * and numbers here have to stay in step with the receiving side.
 */
package auth.internal;

import android.os.IBinder;
import android.os.Parcel;

import d5.a1_2;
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
import d5.z_2;

import t6.a_2;
import t6.d_2;
import t6.v_2;

public final class AuthServiceProxy extends z_2 implements IAuthService {
    AuthServiceProxy(IBinder binder) {
        super(binder, "com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }
    /**
     * Email is written before password as plain strings, then the callback. The layout is
     * identical to signInWithEmail, so only the number, 6 here and 7 there, tells the two
     * operations apart, and swapping the numbers would silently route each call to the other
     * operation.
     */
    @Override
    public final void signInWithEmailPassword(String email, String password, IAuthCallback callback) {
        Parcel obtainParcel = C();
        obtainParcel.writeString(email);
        obtainParcel.writeString(password);
        a1_2.b(obtainParcel, callback);
        // Numbers do not follow method order. They run from 1 to 129 with gaps, and each method in
        // this class passes a different one.
        o0(6, obtainParcel);
    }
    @Override
    public final void fetchProvidersForEmail(String email, IAuthCallback callback) {
        Parcel obtainParcel = C();
        obtainParcel.writeString(email);
        a1_2.b(obtainParcel, callback);
        o0(1, obtainParcel);
    }
    /**
     * Only the parcelable and the callback are written. updateUserData takes the same v_2 type but
     * writes a token string first and uses 24 instead of 23.
     */
    @Override
    public final void fetchUserData(v_2 tokenData, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, tokenData);
        a1_2.b(obtainParcel, callback);
        o0(23, obtainParcel);
    }
    @Override
    public final void linkEmailCredential(g1_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(129, obtainParcel);
    }
    /**
     * The three strings go in as token, old password, new password. They share one Parcel type, so
     * a reordering here would deliver the wrong values without any error.
     */
    @Override
    public final void updateEmailPassword(String token, String oldPassword, String newPassword, IAuthCallback callback) {
        Parcel obtainParcel = C();
        obtainParcel.writeString(token);
        obtainParcel.writeString(oldPassword);
        obtainParcel.writeString(newPassword);
        a1_2.b(obtainParcel, callback);
        o0(11, obtainParcel);
    }
    @Override
    public final void updateProfile(i1_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(123, obtainParcel);
    }
    @Override
    public final void unlinkCredential(x0_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(124, obtainParcel);
    }
    @Override
    public final void signInWithProvider(r0_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(101, obtainParcel);
    }
    @Override
    public final void signInWithEmailLink(d_2 authCredential, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, authCredential);
        a1_2.b(obtainParcel, callback);
        o0(29, obtainParcel);
    }
    @Override
    public final void reauthenticateWithCredential(c1_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(103, obtainParcel);
    }
    @Override
    public final void verifyPhoneNumber(e1_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(108, obtainParcel);
    }
    @Override
    public final void sendSmsCode(p0_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(107, obtainParcel);
    }
    /**
     * This has the same string-then-callback shape as updateEmailPassword without the old
     * password, and it is sent under 8.
     */
    @Override
    public final void updatePassword(String token, String newPassword, IAuthCallback callback) {
        Parcel obtainParcel = C();
        obtainParcel.writeString(token);
        obtainParcel.writeString(newPassword);
        a1_2.b(obtainParcel, callback);
        o0(8, obtainParcel);
    }
    @Override
    public final void checkActionCode(t0_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(111, obtainParcel);
    }
    /**
     * The token string is written before the parcelable account info, so the receiver must read a
     * string first and then the object.
     */
    @Override
    public final void signInWithCustomCredential(String token, a_2 accountInfo, IAuthCallback callback) {
        Parcel obtainParcel = C();
        obtainParcel.writeString(token);
        a1_2.c(obtainParcel, accountInfo);
        a1_2.b(obtainParcel, callback);
        o0(28, obtainParcel);
    }
    @Override
    public final void createUser(e2_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(3, obtainParcel);
    }
    /**
     * newEmail is written first, followed by the same e2_2 type that createUser sends on its own.
     */
    @Override
    public final void setEmailAddress(String newEmail, e2_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        obtainParcel.writeString(newEmail);
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(12, obtainParcel);
    }
    @Override
    public final void deleteAccount(v0_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(112, obtainParcel);
    }
    @Override
    public final void signInWithEmail(String email, String password, IAuthCallback callback) {
        Parcel obtainParcel = C();
        obtainParcel.writeString(email);
        obtainParcel.writeString(password);
        a1_2.b(obtainParcel, callback);
        o0(7, obtainParcel);
    }
    @Override
    public final void linkPhoneCredential(z0_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(128, obtainParcel);
    }
    /**
     * The token precedes the tokenData parcelable. This ordering is what separates the layout from
     * fetchUserData's.
     */
    @Override
    public final void updateUserData(String token, v_2 tokenData, IAuthCallback callback) {
        Parcel obtainParcel = C();
        obtainParcel.writeString(token);
        a1_2.c(obtainParcel, tokenData);
        a1_2.b(obtainParcel, callback);
        o0(24, obtainParcel);
    }
    /**
     * This follows the same pattern: the request parcelable, then the callback, under 106.
     */
    @Override
    public final void sendOobCode(n0_2 request, IAuthCallback callback) {
        Parcel obtainParcel = C();
        a1_2.c(obtainParcel, request);
        a1_2.b(obtainParcel, callback);
        o0(106, obtainParcel);
    }}
