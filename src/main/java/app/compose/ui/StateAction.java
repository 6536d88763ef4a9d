/*
 * Two callbacks in one Function1, chosen by kind. Kind 0 writes the owner ChannelWithNow's
 * channelId into a w0_2 state and passes 0 to the a1_2 state's h. Any other kind clears the x0.d_2
 * holder's a and b, then decrements the x0.e_2 counter l only when bits 27 to 30 of the counter
 * equal the s_2 scope's i.
 */
package app.compose.ui;

import app.playlist.ChannelWithNow;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pa.s_2;

import app.compose.applier.a1_2;
import app.compose.applier.w0_2;

public final class StateAction implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object valueState;
    public final Object scope;

    /**
     * The fields are typed Object because each kind casts them to different types. The caller must
     * pass the types the chosen branch expects.
     */
    public StateAction(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.valueState = obj2;
        this.scope = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((w0_2) this.valueState).setValue(Long.valueOf(((ChannelWithNow) this.owner).channelId));
                ((a1_2) this.scope).h(0.0f);
                return Unit.INSTANCE;
            default:
                x0.d_2 holder = (x0.d_2) this.owner;
                holder.a = null;
                holder.b = null;
                AtomicInteger atomicInteger = ((x0.e_2) this.valueState).l;
                int id = ((s_2) this.scope).i;
                int current;
                // Decrement the counter only while its top bits still carry this id
                do {
                    current = atomicInteger.get();
                } while (!atomicInteger.compareAndSet(current, (current >>> 27 & 0xf) == id ? current - 1 : current));
                return Unit.INSTANCE;
        }
    }
}
