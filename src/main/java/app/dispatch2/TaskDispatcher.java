/*
 * Runs one small deferred action, chosen by opcode, on the two objects captured at construction,
 * so one Runnable type can be posted to handlers, queues and executors. Opcodes 0 to 28 each have
 * their own case, and any other opcode runs the default case, including the 29 set by the second
 * constructor. arg1 is usually the object acted on and arg2 the payload. Both are cast to the
 * types the chosen case expects, so a mismatch fails with ClassCastException when run, not when
 * built. No state is kept between runs beyond the three final fields.
 */
package app.dispatch2;

import app.continuation.Continuation;
import app.dispatch.MediaSourceHolder;
import app.sqlite.Store;
import app.tracking.Lease;

import imaging.BitmapSink;

import common.Unit;

import ranges.SparseRanges;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.Surface;

import loading.LoadTask;

import results.Outcome;

import items.ItemHolder;
import items.ItemSource;
import items.ItemTask;

import callbacks.EventCallback;

import state.ValueHolder;

import source.EventSink;
import source.MediaPeriodId;

import bus.Event;
import bus.Listener;
import bus.Receiver;

import progress.ProgressUpdate;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import chunks.ChunkIndex;

import player.PlayerCore;
import player.PlayerHolder;

import video.VideoOutput;

import wiring.CoreHolder;

import media.FormatInfo;
import media.PeriodInfo;
import media.TimelineBase;

import events.LoadEvent;

import encoding.IntListEncoder;

import util.AudioSetup;
import util.Assertions;
import util.ConnectivityReceiver;
import util.LooperHost;
import util.Monitor;
import util.ReasonTag;
import util.TelephonyCallback;
import util.TrackChunk;
import util.ValueUpdate;

import playback.ArrayTimeline;
import playback.ExoPlayerImpl;
import playback.MediaPeriodInfo;
import playback.PeriodHolder;
import playback.PlayerWrapper;
import playback.Snapshot;
import playback.Updater;
import playback.VideoFormatEvent;

import analytics.AnalyticsCollector;
import analytics.EventAction;
import analytics.EventTime;
import analytics.MetricsReporter;

import sink.Entry;
import sink.Host;
import sink.Notifier;

import session.CallbackRegistration;
import session.ControllerHolder;
import session.HostSource;
import session.HostState;
import session.ListenerEvent;
import session.SessionHolder;

import compat.CallbackSet;

import controller.CallbackItem;
import controller.ControllerCallback;
import controller.ControllerHandle;
import controller.ControllerStub;
import controller.SessionBinder;

import futures.Cancelled;
import futures.PendingResult;
import futures.Task;
import futures.TaskImpl;

public final class TaskDispatcher implements Runnable {
    /**
     * Fixed at construction, so the same instance always takes the same branch in run.
     */
    public final int opcode;
    /**
     * First operand, cast per case; for most opcodes it is the target the action works on.
     */
    public final Object arg1;
    public final Object arg2;

    /**
     * Callers must pair the opcode with arguments of the types its case casts to; nothing is
     * checked here.
     */
    public TaskDispatcher(int opcode, Object arg1, Object arg2) {
        this.opcode = opcode;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Connectivity code for case 17; every path through that case overwrites it before it is
        // reported.
        int i = 9;
        // Discontinuity flag for case 19, cleared there when the incoming period and position
        // match the current ones.
        boolean z = true;
        switch (this.opcode) {
            case 0:
                Loader loader = (Loader) this.arg1;
                LoadRequest loadRequest = (LoadRequest) this.arg2;
                ((LoadTask) ((LoaderHolder) loader.sourceHolder.loaderHolder).tasks.map.get(loadRequest.uri)).load(true);
                return;
            case 1:
                BitmapSink.onBitmap((BitmapSink) this.arg1, (Bitmap) this.arg2);
                return;
            case 2:
                LoadTask loadTask = (LoadTask) this.arg1;
                Uri uri = (Uri) this.arg2;
                // loadPending is cleared before loading, so it already reads false while
                // loadImmediately runs.
                loadTask.loadPending = false;
                loadTask.loadImmediately(uri);
                return;
            case 3:
                ((Continuation) this.arg1).complete((Outcome) this.arg2);
                return;
            case 4:
                ItemHolder itemHolder = (ItemHolder) this.arg1;
                ItemSource itemSource = (ItemSource) this.arg2;
                // The item work is not done here; a new ItemTask is posted to the holder's queue
                // and runs in that queue's turn.
                itemHolder.queue.post(new ItemTask(itemSource, itemHolder));
                return;
            case 5:
                ((TrackChunk) this.arg1).accept(this.arg2);
                return;
            case 6:
                ((EventSink) this.arg1).dispatch((LoadEvent) this.arg2);
                return;
            case 7:
                ((Receiver) ((Listener) this.arg1)).deliver((Event) this.arg2, Unit.INSTANCE);
                return;
            case 8:
                Runnable runnable = (Runnable) this.arg1;
                Lease lease = (Lease) this.arg2;
                // The finally block releases the lease even when the wrapped runnable throws.
                try {
                    runnable.run();
                } finally {
                    lease.release();
                }
                return;
            case 9:
                SparseRanges.merge((ChunkIndex) this.arg1, (LongSparseArray) this.arg2);
                return;
            case 10:
                CoreHolder coreHolder = (CoreHolder) this.arg1;
                FormatInfo formatInfo = (FormatInfo) this.arg2;
                ((PlayerCore) coreHolder.core).events.onFormat(formatInfo);
                return;
            case 11:
                PlayerHolder playerHolder = (PlayerHolder) this.arg1;
                FormatInfo formatInfo2 = (FormatInfo) this.arg2;
                PlayerWrapper playerWrapper = playerHolder.wrapper;
                String str = ReasonTag.TAG;
                ExoPlayerImpl exoPlayerImpl = playerWrapper.player;
                // The format is stored on the player before listeners get event 25, so a listener
                // reading videoFormat sees the new value.
                exoPlayerImpl.videoFormat = formatInfo2;
                exoPlayerImpl.listeners.sendEvent(25, new VideoFormatEvent(formatInfo2));
                return;
            case 12:
                PlayerHolder playerHolder2 = (PlayerHolder) this.arg1;
                Snapshot snapshot = (Snapshot) this.arg2;
                synchronized (snapshot) {
                }
                PlayerWrapper playerWrapper2 = playerHolder2.wrapper;
                String str2 = ReasonTag.TAG;
                AnalyticsCollector analyticsCollector = playerWrapper2.player.analytics;
                // The event time is built once for the collector queue's playing period and is
                // passed both to sendEvent and to the callback.
                EventTime generateEventTime = analyticsCollector.generateEventTime((MediaPeriodId) analyticsCollector.queue.playingPeriod);
                analyticsCollector.sendEvent(generateEventTime, 1020, new EventCallback(generateEventTime, snapshot));
                return;
            case 13:
                VideoOutput videoOutput = (VideoOutput) this.arg1;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.arg2;
                SurfaceTexture surfaceTexture2 = videoOutput.texture;
                Surface surface = videoOutput.surface;
                // The new Surface wraps the incoming texture, while the previous texture and
                // surface stay in locals so they can be released afterwards.
                Surface surface2 = new Surface(surfaceTexture);
                videoOutput.texture = surfaceTexture;
                videoOutput.surface = surface2;
                // Every wrapper is switched to the new surface before the old texture and surface
                // are released, so no player is left pointing at a released surface.
                for (PlayerWrapper wrapper : (CopyOnWriteArrayList<PlayerWrapper>) videoOutput.wrappers) {
                    wrapper.player.setVideoSurfaceInternal(surface2);
                }
                // Either old value is null when no texture was set before; each is released only
                // if present.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface != null) {
                    surface.release();
                    return;
                }
                return;
            case 14:
                Context context = (Context) this.arg1;
                AudioSetup audioSetup = (AudioSetup) this.arg2;
                // The AudioManager is put in a static field of IntListEncoder before start is
                // called.
                IntListEncoder.audioManager = (AudioManager) context.getSystemService("audio");
                audioSetup.start();
                return;
            case 15:
                ValueHolder valueHolder2 = (ValueHolder) this.arg1;
                // The updater maps the old value to the new one, which is stored at once whether
                // or not the update can be posted.
                Object value = ((Updater) this.arg2).apply(valueHolder2.value);
                valueHolder2.value = value;
                ValueUpdate valueUpdate = new ValueUpdate(valueHolder2, value, 1);
                LooperHost looperHost = (LooperHost) valueHolder2.dispatcher;
                // The update is posted only while the handler's looper thread is alive; once that
                // thread has ended, the new value stays set but no update is sent.
                if (looperHost.handler.getLooper().getThread().isAlive()) {
                    looperHost.post(valueUpdate);
                    return;
                }
                return;
            case 16:
                Monitor monitor = (Monitor) this.arg1;
                Context context2 = (Context) this.arg2;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers a ConnectivityReceiver, built with code 0 and this monitor, for
                // connectivity change broadcasts.
                context2.registerReceiver(new ConnectivityReceiver(0, monitor), intentFilter);
                return;
            case 17:
                // Maps the active network to a connection type code and reports it to the monitor.
                ConnectivityReceiver receiver = (ConnectivityReceiver) this.arg1;
                Context context3 = (Context) this.arg2;
                Monitor monitor2 = (Monitor) receiver.monitor;

                // A missing ConnectivityManager, or a SecurityException while reading the active
                // network, reports 0.
                ConnectivityManager connectivityManager = (ConnectivityManager) context3.getSystemService("connectivity");
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            int type = activeNetworkInfo.getType();
                            // Outside types 0, 4 and 5 the code comes straight from the type: 1
                            // gives 2, 6 gives 5, 9 gives 7, and any other type gives 8. Types 0,
                            // 4 and 5 are left for the subtype step below.
                            if (type != 0) {
                                if (type == 1) {
                                    i = 2;
                                } else if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        i = type != 9 ? 8 : 7;
                                    } else {
                                        i = 5;
                                    }
                                }
                            }
                            if (type == 0 || type == 4 || type == 5) {
                                // Types 0, 4 and 5 are graded by subtype: 1 or 2 give 3, 13 gives
                                // 5, 18 gives 2, and 20 gives 9 on API 29 and above but 0 below.
                                // The other listed subtypes give 4, and any unlisted one gives 6.
                                // For example, type 0 with subtype 13 yields 5, which on API 31
                                // and above goes to the telephony step.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        i = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        i = 4;
                                        break;
                                    case 13:
                                        i = 5;
                                        break;
                                    case 18:
                                        i = 2;
                                        break;
                                    case 20:
                                        i = Build.VERSION.SDK_INT >= 29 ? 9 : 0;
                                        break;
                                    default:
                                        i = 6;
                                        break;
                                }
                            }
                        } else {
                            i = 1;
                        }
                    } catch (SecurityException unused2) {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
                // On API 31 and above, type 5 is checked again through a telephony callback.
                if (Build.VERSION.SDK_INT >= 31 && i == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context3.getSystemService("phone");
                        // getClass throws NullPointerException if no TelephonyManager is returned;
                        // that exception is caught below and 5 is reported.
                        telephonyManager.getClass();
                        TelephonyCallback telephonyCallback = new TelephonyCallback(monitor2);
                        // On this path report is not called directly: the callback is registered
                        // on the monitor's executor and removed right away. Only a
                        // RuntimeException from these steps reports 5 here.
                        telephonyManager.registerTelephonyCallback(monitor2.executor, telephonyCallback);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                        return;
                    } catch (RuntimeException unused) {
                        monitor2.report(5);
                        return;
                    }
                }
                // Every other outcome is reported once, with the code chosen above.
                monitor2.report(i);
                return;
            case 18:
                Task task = (TaskImpl) this.arg1;
                Future future = (PendingResult) this.arg2;
                // Cancels the pending result without interrupting it, and only when the task has
                // reached the Cancelled state; otherwise nothing happens.
                if (task.state instanceof Cancelled) {
                    future.cancel(false);
                    return;
                }
                return;
            case 19:
                ExoPlayerImpl exoPlayerImpl2 = (ExoPlayerImpl) this.arg1;
                ProgressUpdate progressUpdate = (ProgressUpdate) this.arg2;
                // Each update subtracts its count from the outstanding operations, and state is
                // applied only when that count reaches zero. For example, 3 pending minus a count
                // of 2 leaves 1, so only the position is recorded; a later count of 1 reaches 0
                // and applies everything.
                int i2 = exoPlayerImpl2.pendingOperations - progressUpdate.count;
                exoPlayerImpl2.pendingOperations = i2;
                // A later update that carries a position overwrites an earlier one, and
                // hasPendingPosition stays set until the state is applied.
                if (progressUpdate.hasPosition) {
                    exoPlayerImpl2.pendingPositionMs = progressUpdate.positionMs;
                    exoPlayerImpl2.hasPendingPosition = true;
                }
                if (i2 == 0) {
                    MediaPeriodInfo mediaPeriodInfo = (MediaPeriodInfo) progressUpdate.info;
                    TimelineBase timelineBase = mediaPeriodInfo.timeline;
                    // Going from a non-empty timeline to an empty one resets the pending window to
                    // index -1 at 0 ms.
                    if (!exoPlayerImpl2.playbackInfo.timeline.isEmpty() && timelineBase.isEmpty()) {
                        exoPlayerImpl2.pendingWindowIndex = -1;
                        exoPlayerImpl2.pendingWindowPositionMs = 0L;
                    }
                    // A non-empty timeline must be an ArrayTimeline with exactly one item per
                    // media period holder, and each holder takes the item at its own index.
                    if (!timelineBase.isEmpty()) {
                        List asList = Arrays.asList(((ArrayTimeline) timelineBase).items);
                        Assertions.checkArgument(asList.size() == exoPlayerImpl2.mediaPeriodHolders.size());
                        for (int i3 = 0; i3 < asList.size(); i3++) {
                            ((PeriodHolder) exoPlayerImpl2.mediaPeriodHolders.get(i3)).timeline = (TimelineBase) asList.get(i3);
                        }
                    }
                    // j starts at -9223372036854775807, which is Long.MIN_VALUE + 1, and keeps
                    // that value unless a discontinuity needs a start position.
                    long j = -9223372036854775807L;
                    if (exoPlayerImpl2.hasPendingPosition) {
                        // z is cleared when both the period id and the start position match the
                        // current playback info, so only a real position change is flagged.
                        if (mediaPeriodInfo.periodId.equals(exoPlayerImpl2.playbackInfo.periodId) && mediaPeriodInfo.startPositionUs == exoPlayerImpl2.playbackInfo.contentPositionUs) {
                            z = false;
                        }
                        if (z) {
                            // Empty timelines and ad periods use the period start as it is.
                            // Otherwise the period's offset in its window is added: a start of
                            // 2,000,000 us plus an offset of 500,000 us gives j = 2,500,000.
                            if (timelineBase.isEmpty() || mediaPeriodInfo.periodId.isAd()) {
                                j = mediaPeriodInfo.startPositionUs;
                            } else {
                                Object obj2 = mediaPeriodInfo.periodId.uid;
                                PeriodInfo period = exoPlayerImpl2.period;
                                timelineBase.getPeriod(obj2, period);
                                j = mediaPeriodInfo.startPositionUs + period.positionInWindowUs;
                            }
                        }
                    } else {
                        j = -9223372036854775807L;
                        z = false;
                    }
                    // The flag is cleared before updatePlaybackInfo, so the next batch starts with
                    // no pending position; pendingPositionMs is passed along as stored.
                    exoPlayerImpl2.hasPendingPosition = false;
                    exoPlayerImpl2.updatePlaybackInfo(mediaPeriodInfo, 1, z, exoPlayerImpl2.pendingPositionMs, j, -1, false);
                    return;
                }
                return;
            case 20:
                ((MetricsReporter) this.arg1).metricsManager.reportTrackChangeEvent((TrackChangeEvent) this.arg2);
                return;
            case 21:
                ((MetricsReporter) this.arg1).metricsManager.reportNetworkEvent((NetworkEvent) this.arg2);
                return;
            case 22:
                ((MetricsReporter) this.arg1).metricsManager.reportPlaybackErrorEvent((PlaybackErrorEvent) this.arg2);
                return;
            case 23:
                ((MetricsReporter) this.arg1).metricsManager.reportPlaybackMetrics((PlaybackMetrics) this.arg2);
                return;
            case 24:
                ((MetricsReporter) this.arg1).metricsManager.reportPlaybackStateEvent((PlaybackStateEvent) this.arg2);
                return;
            case 25:
                PlayerHolder playerHolder3 = (PlayerHolder) this.arg1;
                Snapshot snapshot2 = (Snapshot) this.arg2;
                synchronized (snapshot2) {
                }
                PlayerWrapper playerWrapper3 = playerHolder3.wrapper;
                String str3 = ReasonTag.TAG;
                AnalyticsCollector analyticsCollector2 = playerWrapper3.player.analytics;
                // Follows the same steps as case 12, but sends code 1013 with a new
                // EventAction(22) instead of a callback built from the snapshot.
                analyticsCollector2.sendEvent(analyticsCollector2.generateEventTime((MediaPeriodId) analyticsCollector2.queue.playingPeriod), 1013, new EventAction(22));
                return;
            case 26:
                Store store = (Store) this.arg1;
                Entry entry = (Entry) this.arg2;
                Host host = (Host) store.host;
                PlayerHolder playerHolder4 = host.playerHolder;
                Handler handler = host.playerHolder.handler;
                // The Notifier is posted only if the player holder has a handler; with no handler,
                // the entry is not delivered.
                if (handler != null) {
                    handler.post(new Notifier(playerHolder4, entry, 9));
                    return;
                }
                return;
            case 27:
                ControllerHolder controllerHolder = (ControllerHolder) this.arg1;
                CallbackItem callbackItem = (CallbackItem) this.arg2;
                // A new CallbackSet replaces the holder's callbacks each time this case runs.
                CallbackSet callbackSet = new CallbackSet(controllerHolder.controller, callbackItem);
                controllerHolder.callbacks = callbackSet;
                CallbackRegistration callbackRegistration = controllerHolder.registration;
                Handler handler2 = controllerHolder.owner.handler;
                // add returns false when the registration is already in the set, which skips
                // registration and only logs a warning.
                if (((Set) callbackSet.registered).add(callbackRegistration)) {
                    if (handler2 == null) {
                        // Without an owner handler, a new Handler is made on the current thread's
                        // looper, which must exist or the constructor throws.
                        handler2 = new Handler();
                    }
                    callbackRegistration.setHandler(handler2);
                    ControllerHandle controllerHandle = (ControllerHandle) callbackSet.controller;
                    ControllerCallback controllerCallback = callbackRegistration.callback;
                    controllerCallback.getClass();
                    // The media controller receives the callback first; the binder registration
                    // below then happens under the handle's lock.
                    controllerHandle.mediaController.registerCallback(controllerCallback, handler2);
                    synchronized (controllerHandle.lock) {
                        SessionBinder binder = controllerHandle.binderHolder.get();
                        // With a binder present, a ControllerStub is mapped to the registration
                        // and registered at once, then dispatch(13) is sent. A RemoteException or
                        // SecurityException is only logged.
                        if (binder != null) {
                            ControllerStub controllerStub = new ControllerStub(callbackRegistration);
                            controllerHandle.callbacks.put(callbackRegistration, controllerStub);
                            callbackRegistration.stub = controllerStub;
                            try {
                                binder.register(controllerStub);
                                callbackRegistration.dispatch(13, null, null);
                            } catch (RemoteException e) {
                                Log.e("MediaControllerCompat", "Dead object in registerCallback.", e);
                            } catch (SecurityException e2) {
                                Log.e("MediaControllerCompat", "Dead object in registerCallback.", e2);
                            }
                        } else {
                            // Without a binder, the registration waits in pending and has no stub.
                            callbackRegistration.stub = null;
                            controllerHandle.pending.add(callbackRegistration);
                        }
                    }
                    return;
                }
                Log.w("MediaControllerCompat", "the callback has already been registered");
                return;
            case 28:
                SessionHolder sessionHolder = (SessionHolder) this.arg1;
                ListenerEvent listenerEvent = (ListenerEvent) this.arg2;
                // Listener events are ignored once the session holder has been released.
                if (!sessionHolder.released) {
                    listenerEvent.invoke(sessionHolder);
                    return;
                }
                return;
            default:
                HostState hostState = (HostState) this.arg1;
                // getClass serves as a null check on hostState, throwing NullPointerException
                // before the task runs.
                hostState.getClass();
                ((Runnable) this.arg2).run();
                return;
        }
    }

    /**
     * Always sets opcode 29, which has no case of its own and so reaches the default branch that
     * runs the task.
     */
    public TaskDispatcher(HostState hostState, HostSource hostSource, Runnable task) {
        this.opcode = 29;
        this.arg1 = hostState;
        this.arg2 = task;
    }
}
