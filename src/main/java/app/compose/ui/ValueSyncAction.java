/*
 * Ends a drag. It reads the list from sourceState, clears resetState and passes 0 to alphaState.h.
 * It then compares the channelId sequences of sourceState's and currentState's lists and, only if
 * they differ, invokes the Function2 held by updater with both lists.
 */
package app.compose.ui;

import app.playlist.ChannelWithNow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.applier.a1_2;
import app.compose.applier.w0_2;

public final class ValueSyncAction implements Function0 {
    public final w0_2 sourceState;
    public final w0_2 resetState;
    public final a1_2 alphaState;
    public final w0_2 currentState;
    public final w0_2 updater;

    public ValueSyncAction(w0_2 sourceState, w0_2 resetState, a1_2 alphaState, w0_2 currentState, w0_2 updater) {
        this.sourceState = sourceState;
        this.resetState = resetState;
        this.alphaState = alphaState;
        this.currentState = currentState;
        this.updater = updater;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // sourceState is read before any state is changed, so the list compared and handed to
        // updater is the one present when the action started.
        List list = (List) this.sourceState.getValue();
        this.resetState.setValue(null);
        this.alphaState.h(0.0f);
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList(ba.m_2.Z(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(((ChannelWithNow) it.next()).channelId));
        }
        w0_2 mutableState = this.currentState;
        Iterable iterable2 = (List) mutableState.getValue();
        ArrayList arrayList2 = new ArrayList(ba.m_2.Z(iterable2, 10));
        Iterator it2 = iterable2.iterator();
        while (it2.hasNext()) {
            arrayList2.add(Long.valueOf(((ChannelWithNow) it2.next()).channelId));
        }
        // ArrayList.equals compares in order, so ids [1, 2, 3] against [1, 3, 2] trigger the
        // update. Equal ids in equal order skip it, even if other fields of the channels differ.
        if (!arrayList.equals(arrayList2)) {
            ((Function2) this.updater.getValue()).invoke(list, (List) mutableState.getValue());
        }
        return Unit.INSTANCE;
    }
}
