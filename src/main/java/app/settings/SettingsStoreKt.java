/*
 * Builds the app's preferences DataStore and caches it on a shared holder. Class initialization
 * creates a property reference for the delegate and a d4.b_2 holder bound to a coroutine scope.
 * getDataStore then returns the holder's cached instance. On first use it creates that instance
 * under a lock from the application context, the migrations the holder supplies, a file-backed
 * storage and a corruption handler.
 */
package app.settings;

import app.dispatch.n0_2;

import app.dispatch2.k_2;

import app.continuation.k0_2;
import app.continuation.u1_2;
import app.continuation.w_2;
import app.continuation.z_2;

import android.content.Context;

import app.coroutine.i0_2;

import java.util.List;

import app.tracking.x_2;

import oa.Function1;

import pa.Intrinsics;
import pa.PropertyReference1Impl;

import va.KProperty;

public abstract class SettingsStoreKt {

    public static final KProperty[] dataStoreProperties;
    public static final d4.b_2 dataStoreHolder;

    static {
        // Describes the getDataStore accessor so the delegate lookup has a KProperty to check.
        PropertyReference1Impl property = new PropertyReference1Impl(SettingsStoreKt.class, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        dataStoreProperties = new KProperty[]{property};
        hb.e_2 dispatcher = k0_2.a;
        hb.d_2 scheduler = hb.d_2.k;
        u1_2 job = z_2.d();
        // The scope combines the scheduler hb.d_2.k with a fresh job from z_2.d(); this scope is
        // later handed to the store.
        fb.d_2 scope = z_2.b(a2.d_2.l0(scheduler, job));
        dataStoreHolder = new d4.b_2(scope, d4.a_2.j);
    }

    public static final n0_2 getDataStore(Context context) {
        d4.b_2 dataStoreHolder = SettingsStoreKt.dataStoreHolder;
        KProperty property = dataStoreProperties[0];
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Fast path reads d without the lock; the check is repeated inside the lock so two first
        // callers do not both build a store.
        n0_2 cached = (n0_2) dataStoreHolder.d;
        if (cached == null) {
            n0_2 created;
            // lazily build the store once, guarded by the delegate's lock
            synchronized (dataStoreHolder.c) {
                if ((n0_2) dataStoreHolder.d == null) {
                    // The application context is used rather than the caller's, so the cached
                    // store does not hold on to a short-lived context.
                    Context applicationContext = context.getApplicationContext();
                    Function1 migrationsProvider = (Function1) dataStoreHolder.a;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List migrations = (List) migrationsProvider.invoke(applicationContext);
                    w_2 scope = (w_2) dataStoreHolder.b;
                    c2.d_2 produceFile = new c2.d_2(1, applicationContext, dataStoreHolder);
                    Intrinsics.checkNotNullParameter(migrations, "migrations");
                    Object storageCompanion = b4.n0_2.c;
                    b2.b_2 fileSupplier = new b2.b_2(3, produceFile);
                    b4.n0_2 storage = new b4.n0_2(fileSupplier);
                    k_2 corruptionHandler = new k_2();
                    List initializers = x_2.G(new b4.e_2(0, null, migrations));
                    i0_2 store = new i0_2(storage, initializers, corruptionHandler, scope);
                    n0_2 inner = new n0_2(13, store);
                    dataStoreHolder.d = new n0_2(13, inner);
                }
                created = (n0_2) dataStoreHolder.d;
                Intrinsics.checkNotNull(created);
            }
            return created;
        }
        return cached;
    }
}
