/*
 * Runs one deferred action, chosen by the integer code fixed at construction, on two untyped slots
 * (target and arg) that each branch casts to the types it needs. The branches cover showing a
 * popup, activity lifecycle and stop handling, fragment work, queueing a Volley request, a
 * messenger IPC connection's bind and timeout events, API client connection and sign-in results,
 * measurement startup, consent, session and screen reporting, upload manager setup, and task
 * continuations and listener calls. The runnable keeps no state beyond its three final fields, so
 * whoever builds it must put matching objects in each slot; a mismatch surfaces only in run() as a
 * ClassCastException. Branch 13 can pass the runnable itself to another object instead of
 * finishing its work, and branches 10 and 11 share state through the same callbacks object.
 */
package app.dispatch;

import V0.E1_2;
import V0.G1_2;
import V0.J2_2;
import V0.L1_2;
import V0.L2_2;
import V0.N1_2;
import V0.O2_2;
import V0.R1_2;
import V0.S2_2;
import V0.T1_2;
import V0.V1_2;
import V0.V2_2;
import V0.Z1_2;
import V0.Z2;
import V0.e2_2;
import V0.e3;
import V0.f2_2;
import V0.f3;
import V0.g2_2;
import V0.k3;
import V0.o2_2;
import V0.q2_2;
import V0.r2_2;
import V0.s3;
import V0.t2_2;
import V0.t3;
import V0.v2_2;
import V0.v3;
import V0.z2_2;

import D0.IpcMessenger;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.measurement.C4;
import com.google.android.gms.internal.measurement.J4;
import com.google.android.gms.internal.measurement.M4;
import com.google.android.gms.internal.measurement.N3;
import com.google.android.gms.internal.measurement.Z4;
import com.google.android.gms.internal.measurement.a5;
import com.google.android.gms.internal.measurement.d2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several deferred actions, selected by {@link #type}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): codes 0 to 28 each have a case, and every other value falls
     * into the default failure-listener branch.
     */
    public final int type;
    /**
     * The object the action works on; its runtime type is fixed by type, for example the
     * Application in case 2 or the completed task in cases 26 to 28.
     */
    public final Object target;
    /**
     * Second operand whose meaning also depends on type, for example the IBinder in case 8 or the
     * continuation listener in cases 26 and 27.
     */
    public final Object arg;

    /**
     * Assigns the three fields in (target, arg, type) order.
     */
    public DispatchRunnable(Object target, Object arg, int type) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Same fields in (arg, type, target) order; both constructors take plain Objects, so a caller
     * that picks the wrong order gets target and arg swapped and the casts in run() fail.
     */
    public DispatchRunnable(Object arg, int type, Object target) {
        this.type = type;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Fixes type 24, so run() appends the Runnable in arg to the target's pending list, created
     * lazily in that branch.
     */
    public DispatchRunnable(k3 target, Runnable arg) {
        this.type = 24;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Calls performStopActivity by reflection through the Method objects held in
     * y.ActivityRecreator, preferring the three-parameter overload that also takes a reason string
     * and falling back to the two-parameter one when the first is null; target is the receiver and
     * arg the first argument.
     */
    private void performStopActivity() {
        try {
            Method performStop = y.ActivityRecreator.performStopActivity3ParamsMethod;
            if (performStop != null) {
                performStop.invoke(target, arg, Boolean.FALSE, "AppCompat recreation");
            } else {
                y.ActivityRecreator.performStopActivity2ParamsMethod.invoke(target, arg, Boolean.FALSE);
            }
        } catch (RuntimeException ex) {
            // Only the framework's own "Unable to stop" failure is propagated; other runtime errors are ignored.
            if (ex.getClass() == RuntimeException.class && ex.getMessage() != null
                    && ex.getMessage().startsWith("Unable to stop")) {
                // The test uses exact class equality, so a subclass such as IllegalStateException
                // carrying the same message is not rethrown.
                throw ex;
            }
        } catch (Throwable ex) {
            // Checked reflection failures such as IllegalAccessException or
            // InvocationTargetException are only logged, so the caller continues as if the stop
            // happened.
            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", ex);
        }
    }

    /**
     * Handles a bind result: target is the connection and arg the binder; the connection's monitor
     * is held throughout, so this state change cannot interleave with handleTimeout or other code
     * that locks the same connection.
     */
    private final void handleServiceConnected() {
        D0.Connection connection = (D0.Connection) target;
        IBinder binder = (IBinder) arg;
        synchronized (connection) {
            if (binder != null) {
                try {
                    // Wrapping the binder can throw RemoteException; the connection is then failed
                    // with code 0 and state is left untouched.
                    connection.messenger = new IpcMessenger(binder);
                } catch (RemoteException ex) {
                    connection.fail(ex.getMessage(), 0);
                    return;
                }
                // State moves to 2 only after the messenger is assigned, and the follow-up task is
                // queued afterwards, so that task finds both set.
                connection.state = 2;
                ((ScheduledExecutorService) connection.f.executor).execute(new D0.g_2(connection, 0));
                return;
            }
            // A null binder is treated as a failed bind rather than a success.
            connection.fail("Null service connection", 0);
        }
    }

    /**
     * Handles a request timer firing: only the request's id is taken from arg, and the request is
     * looked up again in the connection's map under its lock, so if the response already arrived
     * and removed entry 7, a timer for id 7 finds null and does nothing.
     */
    private final void handleTimeout() {
        D0.Connection connection = (D0.Connection) target;
        int requestId = ((D0.IpcRequest) arg).id;
        synchronized (connection) {
            D0.IpcRequest request = (D0.IpcRequest) connection.requests.get(requestId);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                // Removing the entry before failing it means no later response for this id can
                // find and complete the same request again.
                connection.requests.remove(requestId);
                request.fail(new D0.RequestException("Timed out waiting for response", null));
                connection.c();
            }
        }
    }

    @Override
    public final void run() {
        // Cases ending in break leave the switch just as return does, since no code follows it.
        switch (type) {
            case 0: {
                // Clears panel.u on every path; before that, a popup whose e is non-null gets
                // anchor.a(popup), and target is considered only if the view in panel.h is still
                // attached to a window.
                m_2 panel = (m_2) arg;
                h.o_2 popup = panel.c;
                if (popup != null) {
                    h.m_2 anchor = popup.e;
                    if (anchor != null) {
                        anchor.a(popup);
                    }
                }
                View anchor2 = (View) panel.h;
                // A null window token means the view is detached, so target is neither shown nor
                // recorded in panel.s.
                if (anchor2 != null && anchor2.getWindowToken() != null) {
                    h_2 control = (h_2) target;
                    // If control.b() is false, control.d(0, 0, false, false) runs and control is
                    // recorded only when control.f is non-null; if b() is true it is recorded
                    // directly without calling d.
                    if (!control.b()) {
                        if (control.f != null) {
                            control.d(0, 0, false, false);
                            panel.s = control;
                        }
                    } else {
                        panel.s = control;
                    }
                }
                panel.u = null;

                return;
            }
            // Stores arg into target's field a and does nothing else.
            case 1:
                ((y.LifecycleCheckCallbacks) target).a = arg;
                return;
            // Here the slots are reversed compared with case 1: arg holds the callbacks object and
            // target the Application it is removed from.
            case 2: {
                y.LifecycleCheckCallbacks callbackWrapper = (y.LifecycleCheckCallbacks) arg;
                Application app = (Application) target;
                app.unregisterActivityLifecycleCallbacks(callbackWrapper);
                return;
            }
            case 3:
                performStopActivity();
                return;
            case 4: {
                // Passes the list held in target, with the code 4, to a static fragment helper.
                ArrayList removed = (ArrayList) target;
                androidx.fragment.app.T_2.b(removed, 4);
                return;
            }
            case 5: {
                // Same effect as return; the switch has nothing after it.
                androidx.fragment.app.g_2 special = ((androidx.fragment.app.g_2) target);
                special.b();

                break;
            }
            case 6:
                ((androidx.fragment.app.f0_2) target).c();
                return;
            // Hands the Volley request in target to the queue held by arg; put can block while
            // waiting.
            case 7:
                try {
                    ((k0.c_2) arg).j.put((Request) target);
                } catch (InterruptedException ex) {
                    // If interrupted the request is not queued, and the interrupt flag is restored
                    // so the thread's owner can still see it.
                    Thread.currentThread().interrupt();
                }
                return;
            case 8:
                handleServiceConnected();

                break;
            case 9:
                handleTimeout();

                break;
            // Finishes a client connection: arg holds the callbacks, whose key finds the API
            // client in the manager's map; with no client nothing happens, and a non-zero result
            // code in target is reported through apiClient.o.
            case 10: {
                G0.r_2 callbacks = (G0.r_2) arg;
                G0.p_2 apiClient = (G0.p_2) ((G0.e_2) callbacks.f).j.get((ApiKey) callbacks.c);
                if (apiClient != null) {
                    if (((E0.b_2) target).j != 0) {
                        apiClient.o((E0.b_2) target, null);

                        break;
                    }
                    ((G0.r_2) arg).a = true;
                    boolean connected = ((F0.b_2) ((G0.r_2) arg).b).d();
                    callbacks = (G0.r_2) arg;
                    if (connected) {
                        if (callbacks.a) {
                            // The accessor and scopes are the ones case 11 stores on the same
                            // callbacks object when sign-in finishes first.
                            IAccountAccessor accessor = callbacks.d;
                            if (accessor != null) {
                                ((F0.b_2) callbacks.b).e(accessor, callbacks.e);

                                break;
                            }
                        }
                    } else {
                        // When d() is false the client is started with a null accessor and the
                        // scopes from client.a().
                        try {
                            F0.b_2 client = (F0.b_2) ((G0.r_2) arg).b;
                            client.e(null, client.a());
                        } catch (SecurityException ex) {
                            // A SecurityException from the broker is logged, passed to the
                            // client's c with the same message, and reported to the API client as
                            // a new result built with code 10.
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", ex);
                            ((F0.b_2) ((G0.r_2) arg).b).c("Failed to get service from broker.");
                            apiClient.o(new E0.b_2(10), null);
                        }
                    }

                    return;
                }

                return;
            }
            // Handles a sign-in response: target is the response and arg the coordinator; a
            // non-zero outer result or a non-zero resolve result is passed to coordinator.h.c, and
            // every path ends with coordinator.g.b().
            case 11: {
                G0.z_2 coordinator = (G0.z_2) arg;
                X0.i_2 response = (X0.i_2) target;
                E0.b_2 connectionResult = response.j;
                if (connectionResult.j == 0) {
                    H0.x_2 resolveResult = response.k;
                    // On an outer success the resolve result must be present; checkNotNull throws
                    // NullPointerException if it is not.
                    Preconditions.checkNotNull(resolveResult);
                    E0.b_2 err = resolveResult.k;
                    if (err.j != 0) {
                        String errText = String.valueOf(err);
                        Exception trace = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(errText), trace);
                        coordinator.h.c(err);
                        coordinator.g.b();

                        // The early return still runs coordinator.g.b() just above, so no path
                        // skips it.
                        return;
                    }
                    G0.r_2 callbacks = coordinator.h;
                    IBinder binder = resolveResult.j;
                    IAccountAccessor accessor = null;
                    if (binder != null) {
                        // queryLocalInterface returns the object directly when the binder lives in
                        // this process; otherwise the binder is wrapped in an H0.P_2 proxy under
                        // the same interface descriptor.
                        IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        accessor = local instanceof IAccountAccessor ? (IAccountAccessor) local
                                : new H0.P_2(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                    }
                    callbacks.getClass();
                    Set scopes;
                    // Both the accessor and the coordinator's scopes are needed; they are stored
                    // on the callbacks so case 10 can use them if the connection finishes later,
                    // and e is called now only if case 10 already set a.
                    if (accessor != null && (scopes = coordinator.e) != null) {
                        callbacks.d = accessor;
                        callbacks.e = scopes;
                        if (callbacks.a) {
                            ((F0.b_2) callbacks.b).e(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        // A missing accessor or missing scopes is logged and reported as a new
                        // result built with code 4.
                        callbacks.c(new E0.b_2(4));
                    }
                } else {
                    coordinator.h.c(connectionResult);
                }
                // Reached after both the success branch and the outer failure branch.
                coordinator.g.b();

                return;
            }
            case 12: {
                // The only effect is that getClass() throws NullPointerException when arg is null.
                G0.k_2 holder = (G0.k_2) arg;
                holder.getClass();
                return;
            }
            // Calls worker.c() first; when the static P_2.e() check is true, the runnable passes
            // itself to worker.f().y and stops, leaving arg untouched for that later run.
            case 13: {
                o2_2 worker = (o2_2) target;
                worker.c();
                if (com.google.android.gms.internal.measurement.P_2.e()) {
                    worker.f().y(this);

                    break;
                }
                // Reads and zeroes arg.c in one step, so it works as a one-shot marker: with c at
                // 1500 the first run sets it to 0 and calls arg.c(), and a second run finds 0 and
                // does nothing.
                boolean pending = ((V0.o_2) arg).c != 0L;
                ((V0.o_2) arg).c = 0L;
                if (!pending) {
                    break;
                }
                ((V0.o_2) arg).c();

                return;
            }
            // Starts measurement in two phases on the same object (arg, cast twice): first it
            // builds and registers the core components and checks that each was counted, then,
            // from the second cast on, it applies triggers, consent, identifiers and upload setup
            // using the config in target.
            case 14: {
                e2_2 measurement = (e2_2) arg;
                t2_2 initConfig = (t2_2) target;
                Z1_2 scheduler = measurement.j;
                e2_2.i(scheduler);
                scheduler.p();
                // Each new component has its setup method (r or x) called before it is stored on
                // measurement, so any field assignment publishes an object that is already set up.
                V0.r_2 stateComponent = new V0.r_2(measurement);
                stateComponent.r();
                measurement.v = stateComponent;
                long initValue = initConfig.f;
                V0.A1_2 appMetadata = new V0.A1_2(measurement);
                appMetadata.o = 0L;
                appMetadata.p = null;
                // The config's f value is copied into the metadata's h before x() runs, with o and
                // p reset first.
                appMetadata.h = initValue;
                appMetadata.x();
                measurement.w = appMetadata;
                V0.C1_2 localStore = new V0.C1_2(measurement);
                localStore.x();
                measurement.t = localStore;
                O2_2 serviceClient = new O2_2(measurement);
                serviceClient.x();
                measurement.u = serviceClient;
                s3 utils = measurement.l;
                // Each of the three components has the same guard: b is true once it is set up, so
                // a second call throws IllegalStateException, and each successful setup adds one
                // to the shared counter G.
                if (utils.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.g0();
                ((e2_2) utils.a).G.incrementAndGet();
                utils.b = true;
                N1_2 prefs = measurement.h;
                if (prefs.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                prefs.v();
                ((e2_2) prefs.a).G.incrementAndGet();
                prefs.b = true;
                V0.A1_2 metadata = measurement.w;
                if (metadata.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                metadata.C();
                ((e2_2) metadata.a).G.incrementAndGet();
                metadata.b = true;
                E1_2 logger = measurement.i;
                e2_2.i(logger);
                // The fixed version number is only logged; nothing else reads it.
                Long version = 84002L;
                G1_2 infoLog = logger.l;
                infoLog.b(version, "App measurement initialized, version");
                e2_2.i(logger);
                infoLog.c("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = appMetadata.z();
                // Debug hints are logged only when measurement.b is empty; the message depends on
                // whether the system property debug.firebase.analytics.app equals this package
                // name.
                if (TextUtils.isEmpty(measurement.b)) {
                    if (TextUtils.isEmpty(packageName) || !utils.l().s("debug.firebase.analytics.app").equals(packageName)) {
                        e2_2.i(logger);
                        infoLog.c("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + packageName);
                    } else {
                        e2_2.i(logger);
                        infoLog.c("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    }
                }
                e2_2.i(logger);
                logger.m.c("Debug-level message logging enabled");
                int expectedCount = measurement.E;
                AtomicInteger initializedCount = measurement.G;
                // A mismatch is only logged, for example expected 5 while 4 were counted; startup
                // continues and x is still set to true.
                if (expectedCount != initializedCount.get()) {
                    e2_2.i(logger);
                    Integer expected = measurement.E;
                    Integer actual = initializedCount.get();
                    logger.f.a(expected, actual, "Not all components initialized");
                }
                measurement.x = true;
                e2_2 app = (e2_2) arg;
                com.google.android.gms.internal.measurement.a0_2 params = ((t2_2) target).g;
                Z1_2 appScheduler = app.j;
                e2_2.i(appScheduler);
                appScheduler.p();
                C4.a();
                V0.y1_2 triggerFlag = V0.x_2.C0;
                V0.h_2 settings = app.g;
                // The trigger receiver is registered only when this flag is on and appUtils.u0()
                // returns 1; the same pair of tests at the end decides whether the trigger thread
                // starts.
                boolean triggersEnabled = settings.y(null, triggerFlag);
                s3 appUtils = app.l;
                if (triggersEnabled) {
                    e2_2.h(appUtils);
                    appUtils.p();
                    if (appUtils.u0() == 1L) {
                        appUtils.p();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        e2_2 owner = (e2_2) appUtils.a;
                        e.A_2 receiver = new e.A_2(owner, 1);
                        Context receiverContext = appUtils.a();
                        // Both helpers register the receiver with the RECEIVER_EXPORTED flag; the
                        // build check picks the call path that takes that flag on API 33 and
                        // later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            z.g_2.a(receiverContext, receiver, intentFilter, null, null, ContextCompat.RECEIVER_EXPORTED);
                        } else {
                            z.f_2.a(receiverContext, receiver, intentFilter, null, null, ContextCompat.RECEIVER_EXPORTED);
                        }
                        appUtils.e().m.c("Registered app receiver");
                    }
                }
                N1_2 appPrefs = app.h;
                e2_2.h(appPrefs);
                r2_2 consent = appPrefs.A();
                Boolean defaultAdStorage = settings.x("google_analytics_default_allow_ad_storage");
                Boolean defaultAnalyticsStorage = settings.x("google_analytics_default_allow_analytics_storage");
                long startTime = app.H;
                v2_2 analytics = app.p;
                r2_2 defaultConsent = null;
                // Since && binds tighter than ||, this reads (both defaults null) or
                // !appPrefs.t(-10); with ad storage true, analytics storage null and t(-10) true
                // the condition is false, and the else branch builds consent from those settings.
                if (defaultAdStorage == null && defaultAnalyticsStorage == null || !appPrefs.t(-10)) {
                    boolean consentReset = false;
                    if (!TextUtils.isEmpty(app.p().A())) {
                        int source = consent.b;
                        // With a GMP app id present, a stored consent from one of the listed
                        // sources is replaced by an all-null consent at source -10, and the bundle
                        // step below is skipped.
                        if (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40) {
                            e2_2.g(analytics);
                            analytics.C(new r2_2(null, null, -10), startTime);
                            consentReset = true;
                        }
                    }
                    // Bundle consent is read only when there is no GMP app id, the init params
                    // carry a bundle, and appPrefs.t(30) allows source 30.
                    if (!consentReset && TextUtils.isEmpty(app.p().A()) && params != null) {
                        Bundle initBundle = params.o;
                        if (initBundle != null && appPrefs.t(30)) {
                            r2_2 bundleConsent = r2_2.a(30, initBundle);
                            // Use the bundle's consent only if it sets at least one value.
                            Iterator iterator = bundleConsent.a.values().iterator();
                            while (iterator.hasNext()) {
                                if ((Boolean) iterator.next() != null) {
                                    defaultConsent = bundleConsent;
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    defaultConsent = new r2_2(defaultAdStorage, defaultAnalyticsStorage, -10);
                }
                // The chosen default is written with the start time and replaces consent, so B()
                // gets it; when none was chosen B() gets the stored consent unchanged.
                if (defaultConsent != null) {
                    e2_2.g(analytics);
                    analytics.C(defaultConsent, startTime);
                    consent = defaultConsent;
                }
                e2_2.g(analytics);
                analytics.B(consent);
                N3.a();
                // Ad-user-data consent uses the source saved under dma_consent_settings; a
                // settings default at source -10 applies whenever -10 is not greater than that
                // source, e.g. stored 30 accepts it, matching the lower-or-equal rule of case 21.
                if (settings.y(null, V0.x_2.I0)) {
                    appPrefs.p();
                    int dmaSource = V0.p_2.b(appPrefs.y().getString("dma_consent_settings", null)).a;
                    Boolean defaultAdUserData = settings.x("google_analytics_default_allow_ad_user_data");
                    if (defaultAdUserData != null && -10 <= dmaSource) {
                        e2_2.g(analytics);
                        analytics.A(new V0.p_2(defaultAdUserData, -10, null, null));
                    } else if (!TextUtils.isEmpty(app.p().A()) && (dmaSource == 0 || dmaSource == 30)) {
                        e2_2.g(analytics);
                        analytics.A(new V0.p_2(null, -10, null, null));
                    } else {
                        if (TextUtils.isEmpty(app.p().A()) && params != null) {
                            Bundle dmaBundle = params.o;
                            // Bundle values at source 30 apply only when the stored source is at
                            // least 30 and the bundle sets at least one value.
                            if (dmaBundle != null && 30 <= dmaSource) {
                                V0.p_2 bundleDma = V0.p_2.a(30, dmaBundle);
                                Iterator iterator = bundleDma.e.values().iterator();
                                while (iterator.hasNext()) {
                                    if ((Boolean) iterator.next() != null) {
                                        e2_2.g(analytics);
                                        analytics.A(bundleDma);
                                        break;
                                    }
                                }
                            }
                        }
                        if (TextUtils.isEmpty(app.p().A()) && params != null) {
                            BaseBundle personalizationBundle = params.o;
                            // The bundle's ad_personalization value is written as a user property
                            // only while appPrefs.n holds nothing, and only when the string parses
                            // to a Boolean.
                            if (personalizationBundle != null && appPrefs.n.get() == null) {
                                Boolean adPersonalization = r2_2.g(personalizationBundle.getString("ad_personalization"));
                                if (adPersonalization != null) {
                                    e2_2.g(analytics);
                                    String personalizationValue = adPersonalization.toString();
                                    analytics.O(params.m, "allow_personalized_ads", personalizationValue, false);
                                }
                            }
                        }
                    }
                }
                ((Z4) a5.j.get()).getClass();
                // The preference listener is created once, when q is null, and kept in
                // analytics.q; SharedPreferences holds registered listeners only weakly, so that
                // field keeps it from being collected.
                boolean tcfEnabled = settings.y(null, V0.x_2.S0);
                E1_2 appLogger = app.i;
                if (tcfEnabled) {
                    e2_2.i(appLogger);
                    appLogger.m.c("TCF client enabled.");
                    e2_2.g(analytics);
                    analytics.p();
                    analytics.e().m.c("Register tcfPrefChangeListener.");
                    if (analytics.q == null) {
                        e2_2 analyticsOwner = (e2_2) analytics.a;
                        analytics.r = new z2_2(analytics, analyticsOwner, 0);
                        analytics.q = new d2(1, analytics);
                    }
                    analytics.n().x().registerOnSharedPreferenceChangeListener(analytics.q);
                    e2_2.g(analytics);
                    analytics.T();
                }
                R1_2 firstOpen = appPrefs.g;
                // The first-open time is written only when none is stored (0), using the startup
                // time app.H.
                if (firstOpen.a() == 0L) {
                    e2_2.i(appLogger);
                    Long firstOpenTime = startTime;
                    appLogger.n.b(firstOpenTime, "Persisting first open");
                    firstOpen.b(startTime);
                }
                e2_2.g(analytics);
                f2_2 consentState = analytics.n;
                // When both checks on the consent state pass, statePrefs.x is cleared.
                if (consentState.c() && consentState.d()) {
                    N1_2 statePrefs = consentState.a.h;
                    e2_2.h(statePrefs);
                    statePrefs.x.set(null);
                }
                // When app.k() is false, and only if app.j() is true, missing permissions and
                // missing receiver or service registration are logged before the closing warning;
                // if j() is also false nothing is logged.
                if (!app.k()) {
                    if (app.j()) {
                        e2_2.h(appUtils);
                        if (!appUtils.r0("android.permission.INTERNET")) {
                            e2_2.i(appLogger);
                            appLogger.f.c("App is missing INTERNET permission");
                        }
                        if (!appUtils.r0("android.permission.ACCESS_NETWORK_STATE")) {
                            e2_2.i(appLogger);
                            appLogger.f.c("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context appContext = app.a;
                        // The receiver and service checks are skipped when M0.b_2's e() or
                        // settings.C() returns true.
                        if (!M0.b_2.a(appContext).e() && !settings.C()) {
                            if (!s3.W(appContext)) {
                                e2_2.i(appLogger);
                                appLogger.f.c("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!s3.o0(appContext)) {
                                e2_2.i(appLogger);
                                appLogger.f.c("AppMeasurementService not registered/enabled");
                            }
                        }
                        e2_2.i(appLogger);
                        appLogger.f.c("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    boolean noGmpAppId = TextUtils.isEmpty(app.p().A());
                    V0.StringPreference idPreference = appPrefs.h;
                    boolean hasAppIds = true;
                    // hasAppIds is true when either the GMP app id or the AdMob id in field m is
                    // non-empty.
                    if (noGmpAppId) {
                        V0.A1_2 idMetadata = app.p();
                        idMetadata.w();
                        hasAppIds = !TextUtils.isEmpty(idMetadata.m);
                    }
                    if (hasAppIds) {
                        app.s();
                        String gmpAppId = app.p().A();
                        appPrefs.p();
                        String storedGmpAppId = appPrefs.y().getString("gmp_app_id", null);
                        V0.A1_2 admobMetadata = app.p();
                        admobMetadata.w();
                        String admobAppId = admobMetadata.m;
                        appPrefs.p();
                        // When s3.b0 reports the ids differ from those stored, all preferences are
                        // wiped, but measurement_enabled is read first and written back, so that
                        // one saved flag survives the clear.
                        if (s3.b0(gmpAppId, storedGmpAppId, admobAppId, appPrefs.y().getString("admob_app_id", null))) {
                            e2_2.i(appLogger);
                            appLogger.l.c("Rechecking which service to use due to a GMP App Id change");
                            appPrefs.p();
                            appPrefs.p();
                            Boolean measurementEnabled;
                            // contains() tells a missing key apart from a stored value; a missing
                            // key leaves measurementEnabled null, and nothing is written back.
                            if (appPrefs.y().contains("measurement_enabled")) {
                                measurementEnabled = appPrefs.y().getBoolean("measurement_enabled", true);
                            } else {
                                measurementEnabled = null;
                            }
                            SharedPreferences.Editor clearEditor = appPrefs.y().edit();
                            clearEditor.clear();
                            // apply() updates the in-memory preferences at once, so the restore
                            // edit below starts from the cleared state even though the disk write
                            // is asynchronous.
                            clearEditor.apply();
                            if (measurementEnabled != null) {
                                appPrefs.p();
                                SharedPreferences.Editor restoreEditor = appPrefs.y().edit();
                                restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                                restoreEditor.apply();
                            }
                            e2_2.g(app.t);
                            app.t.B();
                            app.u.F();
                            app.u.E();
                            // After the wipe, the t and u components are reset, first open is set
                            // to this startup's time, and the stored id is cleared.
                            firstOpen.b(startTime);
                            idPreference.set(null);
                        }
                        // The current ids are stored whether or not they changed, so the next
                        // startup compares against them.
                        String newGmpAppId = app.p().A();
                        appPrefs.p();
                        SharedPreferences.Editor gmpEditor = appPrefs.y().edit();
                        gmpEditor.putString("gmp_app_id", newGmpAppId);
                        gmpEditor.apply();
                        V0.A1_2 newMetadata = app.p();
                        newMetadata.w();
                        String newAdmobAppId = newMetadata.m;
                        appPrefs.p();
                        SharedPreferences.Editor admobEditor = appPrefs.y().edit();
                        admobEditor.putString("admob_app_id", newAdmobAppId);
                        admobEditor.apply();
                    }
                    // Without analytics storage consent the stored id is cleared before it is
                    // passed to analytics.I.
                    if (!appPrefs.A().e(q2_2.ANALYTICS_STORAGE)) {
                        idPreference.set(null);
                    }
                    e2_2.g(analytics);
                    analytics.I(idPreference.get());
                    e2_2.h(appUtils);
                    try {
                        // The class lookup only tests whether the Remote Config library is
                        // present; when it is absent and rollouts are stored, they are logged and
                        // cleared.
                        appUtils.a().getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException ex) {
                        V0.StringPreference rolloutsPreference = appPrefs.w;
                        if (!TextUtils.isEmpty(rolloutsPreference.get())) {
                            e2_2.i(appLogger);
                            appLogger.i.c("Remote config removed with active feature rollouts");
                            rolloutsPreference.set(null);
                        }
                    }
                    boolean hasIds = !TextUtils.isEmpty(app.p().A());
                    if (!hasIds) {
                        V0.A1_2 checkMetadata = app.p();
                        checkMetadata.w();
                        hasIds = !TextUtils.isEmpty(checkMetadata.m);
                    }
                    // hasIds is worked out the same way as hasAppIds above, so the upload setup
                    // runs only when at least one app id exists.
                    if (hasIds) {
                        boolean enabled = app.j();
                        SharedPreferences rawPrefs = appPrefs.c;
                        // The deferred flag is written only when the key is absent and collection
                        // is not marked deactivated in settings; the value is !enabled, so with
                        // collection off w(true) is stored.
                        if (rawPrefs == null || !rawPrefs.contains("deferred_analytics_collection")) {
                            Boolean deactivated = settings.x("firebase_analytics_collection_deactivated");
                            if (deactivated == null || !deactivated) {
                                appPrefs.w(!enabled);
                            }
                        }
                        if (enabled) {
                            e2_2.g(analytics);
                            analytics.Q();
                        }
                        Z2 uploader = app.k;
                        e2_2.g(uploader);
                        uploader.e.M();
                        // A new empty AtomicReference is passed; nothing in this branch reads it
                        // afterwards.
                        app.r().C(new AtomicReference<>());
                        O2_2 client = app.r();
                        Bundle defaultParams = appPrefs.z.s();
                        client.p();
                        client.w();
                        t3 appInfo = client.L(false);
                        // The app info built by L(false) and the default params bundle are packed
                        // into an F.a_2 task with code 14 and handed to the client's B.
                        client.B(new F.a_2(client, appInfo, defaultParams, 14));
                    }
                }
                C4.a();
                if (settings.y(null, V0.x_2.C0)) {
                    e2_2.h(appUtils);
                    appUtils.p();
                    if (appUtils.u0() == 1L) {
                        e2_2.g(analytics);
                        V0.d2 triggerTask = new V0.d2(analytics, 0);
                        // The trigger work runs on a newly started plain thread, not on the
                        // scheduler.
                        new Thread(triggerTask).start();
                    }
                }
                // The final flag is set last, so an exception anywhere above leaves it unset.
                appPrefs.p.a(true);

                return;
            }
            // Runs arg.b.S() first; then, depending on whether target.k.b() is null, passes the
            // property and the app info for its app id to manager.k or manager.E.
            case 15:
                ((g2_2) arg).b.S();
                if (((V0.f_2) target).k.b() == null) {
                    k3 manager = ((g2_2) arg).b;
                    V0.f_2 property = (V0.f_2) target;
                    manager.getClass();
                    String appId = property.i;
                    // The property must carry an app id, or checkNotNull throws; when no app info
                    // exists for that id neither k nor E is called.
                    Preconditions.checkNotNull(appId);
                    t3 appInfo = manager.H(appId);
                    if (appInfo != null) {
                        manager.k(property, appInfo);
                    }
                } else {
                    k3 manager = ((g2_2) arg).b;
                    V0.f_2 property = (V0.f_2) target;
                    manager.getClass();
                    String appId = property.i;
                    Preconditions.checkNotNull(appId);
                    t3 appInfo = manager.H(appId);
                    if (appInfo != null) {
                        manager.E(property, appInfo);
                    }
                }
                return;
            // Entries are added only on API level 30 (R) and later; on older levels only
            // analytics.p() runs.
            case 16: {
                v2_2 analytics = (v2_2) target;
                List entries = (List) arg;
                analytics.p();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SparseArray stored = analytics.n().z();
                    for (e3 entry : (List<e3>) entries) {
                        // An entry is skipped when its key k is already stored with a value at or
                        // above its j: with {5: 100} stored, an entry with k 5 and j 90 is skipped
                        // and one with j 120 is added.
                        if (stored.contains(entry.k) && (Long) stored.get(entry.k) >= entry.j) {
                            continue;
                        }
                        analytics.V().add(entry);
                    }
                    // U() runs once after the loop, even when every entry was skipped.
                    analytics.U();
                }
                return;
            }
            // A previous value of null never counts as a change, so the first assignment does not
            // call B(); changing "a" to "b" does.
            case 17: {
                V0.t1_2 analytics = (v2_2) target;
                String value = (String) arg;
                V0.A1_2 metadata = analytics.q();
                String previous = metadata.p;
                boolean changed = previous != null && !previous.equals(value);
                metadata.p = value;
                if (changed) {
                    analytics.q().B();
                }
                return;
            }
            // The interceptor can be set to null at any time or set again to the same object;
            // setting a different non-null one while another is set makes checkState throw
            // IllegalStateException.
            case 18: {
                v2_2 analytics = ((AppMeasurementDynamiteService) arg).b.p;
                e2_2.g(analytics);
                V0.b_2 interceptor = (V0.b_2) target;
                analytics.p();
                analytics.w();
                if (interceptor != null) {
                    V0.b_2 current = analytics.d;
                    if (interceptor != current) {
                        Preconditions.checkState(current == null, "EventInterceptor already set.");
                    }
                }
                analytics.d = interceptor;
                return;
            }
            // A session id is returned only when the u0_2 flag is on, analytics storage consent is
            // granted, u(now) is false and the stored r value is non-zero; every other path calls
            // d(null) on the target.
            case 19: {
                G.i_2 sessionManager = ((v2_2) arg).v();
                ((M4) J4.j.get()).getClass();
                Long sessionId;
                if (sessionManager.l().y(null, V0.x_2.u0_2)) {
                    if (!sessionManager.n().A().e(q2_2.ANALYTICS_STORAGE)) {
                        sessionManager.e().k.c("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        N1_2 sessionPrefs = sessionManager.n();
                        ((DefaultClock) sessionManager.d()).getClass();
                        if (!sessionPrefs.u(System.currentTimeMillis()) && sessionManager.n().r.a() != 0L) {
                            sessionId = sessionManager.n().r.a();
                        } else {
                            sessionId = null;
                        }
                    }
                } else {
                    sessionManager.e().k.c("getSessionId has been disabled.");
                    sessionId = null;
                }
                // A non-null id goes through utils.N; the null path calls the target directly and
                // only logs a RemoteException.
                if (sessionId != null) {
                    s3 utils = ((e2_2) ((v2_2) arg).a).l;
                    e2_2.h(utils);
                    utils.N((com.google.android.gms.internal.measurement.U_2) target, sessionId);
                } else {
                    try {
                        ((com.google.android.gms.internal.measurement.U_2) target).d(null);
                    } catch (RemoteException ex) {
                        E1_2 logger = ((e2_2) ((v2_2) arg).a).i;
                        e2_2.i(logger);
                        logger.f.b(ex, "getSessionId failed with exception");
                    }
                }
                return;
            }
            case 20: {
                // Passes the Boolean in target to analytics.H along with true.
                Boolean enabled = (Boolean) target;
                ((v2_2) arg).H(enabled, true);

                return;
            }
            // Saves proposed ad-user-data consent only when its source number is lower than or
            // equal to the stored one: with 30 stored, a proposal at -10 is saved and one at 40 is
            // ignored and logged.
            case 21: {
                N1_2 prefs = ((v2_2) arg).n();
                V0.p_2 proposed = (V0.p_2) target;
                prefs.p();
                prefs.p();
                V0.p_2 stored = V0.p_2.b(prefs.y().getString("dma_consent_settings", null));
                int proposedSource = proposed.a;
                int storedSource = stored.a;
                if (proposedSource <= storedSource) {
                    SharedPreferences.Editor edit = prefs.y().edit();
                    edit.putString("dma_consent_settings", proposed.b);
                    // After a save, u().D(false) runs; an ignored proposal skips it.
                    edit.apply();
                    ((v2_2) arg).u().D(false);
                } else {
                    E1_2 logger = ((v2_2) arg).e();
                    Integer source = ((V0.p_2) target).a;
                    logger.l.b(source, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            // Sends the current screen to the bound service; with no service (d is null) the
            // failure is only logged.
            case 22: {
                O2_2 client = (O2_2) arg;
                V0.z1_2 service = client.d;
                if (service == null) {
                    client.e().f.c("Failed to send current screen to service");
                } else {
                    try {
                        L2_2 screen = (L2_2) target;
                        if (screen == null) {
                            // A null screen is sent as 0 and two nulls with the package name.
                            service.q(0L, null, null, ((O2_2) arg).a().getPackageName());
                        } else {
                            service.q(screen.c, screen.a, screen.b, ((O2_2) arg).a().getPackageName());
                        }
                        ((O2_2) arg).K();
                    } catch (RemoteException ex) {
                        ((O2_2) arg).e().f.b(ex, "Failed to send current screen to the service");
                    }
                }
                return;
            }
            // Acts only while a service is bound, so a repeated disconnect after d was cleared
            // logs nothing and does not call E() again.
            case 23: {
                O2_2 client = ((S2_2) arg).c;
                ComponentName cn = (ComponentName) target;
                client.p();
                if (client.d != null) {
                    client.d = null;
                    client.e().n.b(cn, "Disconnected from device MeasurementService");
                    client.p();
                    client.E();
                }
                return;
            }
            // S() runs before the task is queued and U() after it; the list is created on first
            // use, and tasks are appended in the order received.
            case 24: {
                ((k3) target).S();
                k3 manager = (k3) target;
                Runnable pendingTask = (Runnable) arg;
                manager.f().p();
                if (manager.p == null) {
                    manager.p = new ArrayList<>();
                }
                manager.p.add(pendingTask);
                ((k3) target).U();
                return;
            }
            // Builds the upload manager's components in a fixed order, calling u() on each before
            // storing it, then compares the counters r and s; a mismatch is only logged and m is
            // still set true.
            case 25: {
                k3 manager = (k3) arg;
                manager.f().p();
                manager.k = new T1_2(manager);
                V0.l_2 database = new V0.l_2(manager);
                database.u();
                manager.c = database;
                V0.h_2 settings = manager.M();
                V1_2 provider = manager.a;
                Preconditions.checkNotNull(provider);
                settings.d = provider;
                V2_2 uploadPrefs = new V2_2(manager);
                uploadPrefs.u();
                manager.i = uploadPrefs;
                v3 validator = new v3(manager);
                validator.u();
                manager.f = validator;
                J2_2 scheduler = new J2_2(manager);
                scheduler.u();
                manager.h = scheduler;
                f3 processor = new f3(manager);
                processor.u();
                manager.e = processor;
                manager.d = new L1_2(manager);
                // With r at 6 and s at 5, for example, both numbers are logged and setup
                // continues.
                if (manager.r != manager.s) {
                    E1_2 logger = manager.e();
                    Integer expected = manager.r;
                    Integer actual = manager.s;
                    logger.f.a(expected, actual, "Not all upload components initialized");
                }
                manager.m = true;
                k3 initialized = (k3) arg;
                initialized.f().p();
                V0.l_2 store = initialized.c;
                k3.n(store);
                // After the components exist the database's l0() runs, a missing first-open time
                // (0) is set to the current clock time, and B() runs last.
                store.l0();
                if (initialized.i.g.a() == 0L) {
                    R1_2 firstOpen = initialized.i.g;
                    ((DefaultClock) initialized.d()).getClass();
                    firstOpen.b(System.currentTimeMillis());
                }
                initialized.B();

                return;
            }
            // target is the finished task and arg the continuation listener whose result task
            // receives the outcome.
            case 26:
                // When canceled is set, setCanceled() is called and the continuation never runs.
                if (((Z0.TaskImpl) target).canceled) {
                    ((Z0.ContinuationListener) arg).resultTask.setCanceled();
                } else {
                    Object result;
                    try {
                        result = ((Z0.ContinuationListener) arg).continuation.then((Z0.TaskImpl) target);
                    } catch (RuntimeExecutionException ex) {
                        // A RuntimeExecutionException is unwrapped when its cause is an Exception:
                        // if then() throws one caused by an IOException, the result task fails
                        // with that IOException; otherwise the wrapper itself is stored.
                        if (ex.getCause() instanceof Exception) {
                            ((Z0.ContinuationListener) arg).resultTask.setException((Exception) ex.getCause());
                            return;
                        }
                        ((Z0.ContinuationListener) arg).resultTask.setException(ex);
                        return;
                    } catch (Exception ex) {
                        ((Z0.ContinuationListener) arg).resultTask.setException(ex);

                        return;
                    }
                    ((Z0.ContinuationListener) arg).resultTask.setResult(result);
                }

                return;
            // The continuation returns another task; its outcome reaches the result task through
            // arg, which is registered as success, failure and cancel listener on that task.
            case 27: {
                Z0.TaskImpl nextTask;
                try {
                    nextTask = (Z0.TaskImpl) ((Z0.ContinuationListener) arg).continuation.then((Z0.TaskImpl) target);
                } catch (RuntimeExecutionException ex) {
                    if (ex.getCause() instanceof Exception) {
                        ((Z0.ContinuationListener) arg).resultTask.setException((Exception) ex.getCause());
                        return;
                    }
                    ((Z0.ContinuationListener) arg).resultTask.setException(ex);
                    return;
                } catch (Exception ex) {
                    ((Z0.ContinuationListener) arg).resultTask.setException(ex);
                    return;
                }
                // A null task from the continuation fails the chain with a NullPointerException
                // through arg's onFailure.
                if (nextTask == null) {
                    ((Z0.ContinuationListener) arg).onFailure(new NullPointerException("Continuation returned null"));

                    return;
                }
                Executor executor = Z0.j_2.b;
                nextTask.addOnSuccessListener(executor, (Z0.ContinuationListener) arg);
                Z0.ContinuationListener continuation = (Z0.ContinuationListener) arg;
                // The failure and cancel holders are added straight to the task's listener list,
                // each followed by n(), while the success listener goes through
                // addOnSuccessListener; all three use the executor Z0.j_2.b.
                Z0.ListenerHolder failureListener = new Z0.ListenerHolder(executor, (OnFailureListener) continuation);
                nextTask.listeners.add(failureListener);
                nextTask.n();
                Z0.ContinuationListener continuation2 = (Z0.ContinuationListener) arg;
                Z0.ListenerHolder canceledListener = new Z0.ListenerHolder(executor, (OnCanceledListener) continuation2);
                nextTask.listeners.add(canceledListener);
                nextTask.n();

                return;
            }
            case 28: {
                Z0.ListenerHolder listenerHolder = (Z0.ListenerHolder) arg;
                // The holder's lock is held while reading and calling the listener, so code that
                // changes the listener under the same lock cannot do so mid-call; a null listener
                // means the call is skipped.
                synchronized (listenerHolder.lock) {
                    Z0.CompleteListener listener = (Z0.CompleteListener) listenerHolder.listener;
                    if (listener != null) {
                        listener.onComplete((Z0.TaskImpl) target);

                        return;
                    }

                    return;
                }
            }
            default: {
                // Any type outside 0 to 28 ends here and gets the same locking and null check as
                // case 28, but calls a failure listener.
                Z0.ListenerHolder listenerHolder = (Z0.ListenerHolder) arg;
                synchronized (listenerHolder.lock) {
                    OnFailureListener listener = (OnFailureListener) listenerHolder.listener;
                    if (listener != null) {
                        Exception failure = ((Z0.TaskImpl) target).getException();
                        // The failed task must carry an exception; checkNotNull() checks that it does
                        // before the listener is called.
                        Preconditions.checkNotNull(failure);
                        listener.onFailure(failure);

                        return;
                    }

                    return;
                }
            }
        }
    }
}
