/*
 * Acts as a one-argument function whose behaviour is chosen by kind: character tests for '-', 'T'
 * or 't', ':' and digits, a channel-id check, a null test, turning a list into a pair, a constant
 * Unit, and detaching a player from a view. The two-argument constructor ignores both of its
 * arguments.
 */
package app.search;

import aa.Unit;

import app.playlist.ChannelEntity;

import java.util.List;

import pa.Intrinsics;

import z.m_2;
import z.q_2;

public final class ClassifyFunction implements oa.c_2 {
    public final int kind;

    public ClassifyFunction(int kind) {
        this.kind = kind;
    }

    public ClassifyFunction(int kind, m_2 argument) {
        // Whatever is passed in, this constructor fixes kind at 10, so c() only ever returns
        // Unit.a.
        this.kind = 10;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.kind) {
            case 0: {
                ChannelEntity channel = (ChannelEntity) obj;
                Intrinsics.f(channel, "it");
                return a2.a_2.i(channel.id, "live-");
            }
            case 1:
                return obj == null;
            case 2:
                return ((Character) obj).charValue() == '-';
            case 3:
                return ((Character) obj).charValue() == '-';
            case 4: {
                char c = ((Character) obj).charValue();
                return c == 'T' || c == 't';
            }
            case 5:
                return ((Character) obj).charValue() == ':';
            case 6:
                return ((Character) obj).charValue() == ':';
            case 7: {
                char c = ((Character) obj).charValue();
                // The character ':' comes right after '9', so this accepts exactly '0' to '9'. For
                // example, '5' is true and ':' is false.
                return '0' <= c && c < ':';
            }
            case 8:
                ((Number) obj).intValue();
                return null;
            case 9: {
                List list = (List) obj;
                // Needs a list of at least two Numbers and throws IndexOutOfBoundsException if it
                // is shorter. Any elements after the second are ignored.
                return new q_2(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            }
            case 10:
                return Unit.a;
            default: {
                a7.j0_2 view = (a7.j0_2) obj;
                Intrinsics.f(view, "it");
                // The default branch clears the view's player by passing null and returns Unit.
                view.setPlayer(null);
                return Unit.a;
            }
        }
    }
}
