/*
 * Reports each finished task of a client call. h runs a chain of checks, picks codes from how the
 * task ended, adds timing when enabled, and posts one message to the client's handler.
 * getThrottleConfig decides whether a per-call config applies, using code lists and a limit.
 */
package app.gms;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

import app.gms.b_2;
import app.gms.e0_2;
import app.gms.e_2;
import app.gms.w_2;

/**
 * Listens for task completion and posts a record of the call (status codes and, when enabled,
 * timing) to the client's handler.
 */
public final class ResultReporter<T> implements w3.b_2<T> {
    public ResultReporter(e_2 client, int requestCode, b_2 apiKey, long durationMillis,
                          long startRealtimeMs) {
        this.client = client;
        this.requestCode = requestCode;
        this.apiKey = apiKey;
        durationMs = durationMillis;
        // h subtracts startRealtimeMs from SystemClock.elapsedRealtime, so it must come from that
        // clock, not from wall time.
        this.startRealtime = startRealtimeMs;
    }

    public final e_2 client;
    public final int requestCode;
    public final b_2<?> apiKey;
    public final long durationMs;
    public final long startRealtime;

    public static e3.d_2 getThrottleConfig(w_2<?> cr, e3.b_2<?> bresuButton, int requestCode) {
        e3.r0 config = bresuButton.v;
        e3.d_2 cfg =
                (config == null ? null : config.k);
        if (cfg == null || !cfg.i) {
            return null;
        }

        int[] ints = cfg.k;
        // When cfg.k is null, only cfg.m can exclude the code, and when k is set, m is not
        // consulted.
        if (ints == null) {
            // Skip codes found in the block list.
            int[] blacklist = cfg.m;
            if (blacklist != null && d5.l0_2.a(blacklist, requestCode)) {
                return null;
            }
        } else if (!d5.l0_2.a(ints, requestCode)) {
            // Not in the allow list.
            return null;
        }

        // Only return the config while below its limit.
        if (cr.s < cfg.l) {
            // This is returned only while cr.s is below cfg.l: with l = 10, an s of 9 returns cfg,
            // and an s of 10 returns null.
            return cfg;
        }

        return null;
    }

    /**
     * Builds the call record for the finished task and sends it to the client's handler.
     */
    @Override
    public final void h(w3.f_2<T> task) {
        // A message is posted only if client.a() is true, any logOptions has i set, client.q holds
        // the key, and that entry's i is an e3.b_2.
        if (!client.a()) {
            return;
        }

        e3.o_2 logOptions = e3.n.a().a;
        if (logOptions != null && !logOptions.i) {
            return;
        }

        final w_2<?> cr = client.q.get(apiKey);
        if (cr == null) {
            return;
        }

        c3.a_2.e_2 mLithiumButton = cr.i;
        if (!(mLithiumButton instanceof e3.b_2)) {
            return;
        }

        e3.b_2<?> bresuButton = (e3.b_2<?>) mLithiumButton;
        // Timing needs a positive durationMs and is further gated by logOptions.j, or under a
        // config by cfg.j.
        boolean emitEvent = durationMs > 0;
        int amount = bresuButton.q;
        int addendum;
        int deduction;
        int maxEntries;
        if (logOptions != null) {
            emitEvent &= logOptions.j;
            deduction = logOptions.k;
            maxEntries = logOptions.l;
            addendum = logOptions.h;
            if (bresuButton.v != null && !bresuButton.h()) {
                e3.d_2 cfg = getThrottleConfig(cr, bresuButton, requestCode);
                if (cfg == null) {
                    // No config applies to this call, so nothing is reported.
                    return;
                }

                // The config replaces only the event flag and maxEntries, while deduction and
                // addendum stay from logOptions.
                emitEvent = cfg.j && durationMs > 0;
                maxEntries = cfg.l;
            }
        } else {
            // Without logOptions, fixed values are used and the event flag rests on durationMs
            // alone.
            addendum = 0;
            deduction = 5000;
            maxEntries = 100;
        }

        int statusCode;
        int resolutionCode;
        // Success gives 0 and 0, task.i() gives 100 and -1, a c3.b_2 failure takes both from its
        // Status, and any other exception gives 101 and -1.
        if (task.k()) {
            statusCode = 0;
            resolutionCode = 0;
        } else if (task.i()) {
            statusCode = 100;
            resolutionCode = -1;
        } else {
            Exception e = task.g();
            if (e instanceof c3.b_2) {
                Status status = ((c3.b_2) e).h;
                statusCode = status.i;
                b3.b_2 rez = status.l;
                resolutionCode = (rez == null) ? -1 : rez.i;
            } else {
                statusCode = 101;
                resolutionCode = -1;
            }
        }

        long resultMillis;
        long currentMillis;
        int elapsedMillis;
        if (emitEvent) {
            resultMillis = durationMs;
            currentMillis = System.currentTimeMillis();
            // elapsedRealtime is monotonic, so clock changes don't affect this difference, which
            // is narrowed to int.
            elapsedMillis = (int) (SystemClock.elapsedRealtime() - startRealtime);
        } else {
            resultMillis = 0L;
            currentMillis = 0L;
            elapsedMillis = -1;
        }

        e3.k_2 callChainInfo =
                new e3.k_2(requestCode, statusCode, resolutionCode, resultMillis, currentMillis,
                        null, null, amount, elapsedMillis);
        e_2 client1 = client;
        Handler mainThreadHandler = client1.u;
        // Message 18 carries the record and the three limits to the handler's thread, and nothing
        // is handled here.
        mainThreadHandler.sendMessage(mainThreadHandler.obtainMessage(18,
                new e0_2(callChainInfo, addendum, deduction, maxEntries)));
    }
}
