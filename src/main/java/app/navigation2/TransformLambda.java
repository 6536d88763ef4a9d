/*
 * One-argument function whose variant, fixed at construction, selects one of 29 numbered cases or
 * the default. Cases 0 and 1 set up builders, 2 upper-cases text, and 5, 27, 28 and the default
 * read a channel id or category title. Cases 3, 4 and 6 ignore their argument, and 8 calls b() on
 * it. Case 7 runs a stepper on a session and reacts when its f changes. Cases 9 to 26 convert
 * values to and from the vector types l_2, m_2 and o_2. Pairs are packed into one long with the
 * first value in the high 32 bits.
 */
package app.navigation2;

import aa.b0_2;
import aa.h;

import b7.f0_2;
import b7.p0_2;

import app.home.CategoryItem;

import h1.w_2;

import java.util.List;
import java.util.Locale;

import p.l_2;
import p.m_2;
import p.o_2;
import p.q0_2;
import p.u1_2;
import p.x0_2;

import pa.j_2;

import app.playlist.ChannelWithNow;

import xa.n_2;

import y2.i_2;

public final class TransformLambda implements oa.c_2 {
    /**
     * Chooses the case in c; any value outside 0 to 28 reaches the default.
     */
    public final int variant;

    public TransformLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object c(Object obj) {
        Object result;
        switch (this.variant) {
            case 0:
                ((f0_2) obj).b("gate", new TransformLambda(1));
                return b0_2.a;
            case 1:
                ((p0_2) obj).a = true;
                return b0_2.a;
            case 2:
                String str = (String) obj;
                j_2.f(str, "it");
                // Locale.ROOT keeps upper-casing independent of the device locale, so "i" never
                // becomes a dotted capital İ.
                result = n_2.Q0(str, 1).toUpperCase(Locale.ROOT);
                j_2.e(result, "toUpperCase(...)");
                return result;
            case 3:
                // Cases 3, 4 and 6 only cast their argument and return unit.
                List list = (List) obj;
                return b0_2.a;
            case 4:
                i_2 scope = (i_2) obj;
                return b0_2.a;
            case 5:
                ChannelWithNow channelWithNow = (ChannelWithNow) obj;
                j_2.f(channelWithNow, "it");
                result = channelWithNow.channelId;
                return result;
            case 6:
                p.i_2 animationVector = (p.i_2) obj;
                return b0_2.a;
            case 7:
                x0_2 session = (x0_2) obj;
                // j holds f from before d runs, so the branch below acts only when the step
                // changed it.
                long j = session.f;
                w_2 animationStepper = (w_2) ((h) u1_2.b).getValue();
                animationStepper.d(session, u1_2.a, session.g);
                long j3 = session.f;
                if (j != j3) {
                    q0_2 clock = session.n;
                    if (clock != null) {
                        // If the clock's a exceeds the new f, D0 is called. Otherwise the clock
                        // takes f as g, and when b is null h becomes O((1 - e.a(0)) * f). For
                        // example, e.a(0) = 0.25 and f = 1000 pass 750.0 to O.
                        if (clock.a > j3) {
                            session.D0();
                        } else {
                            clock.g = j3;
                            if (clock.b == null) {
                                clock.h = ra.a_2.O((1.0 - clock.e.a(0)) * session.f);
                            }
                        }
                    } else if (j3 != 0) {
                        session.G0();
                    }
                }
                return b0_2.a;
            case 8:
                ((oa.a_2) obj).b();
                return b0_2.a;
            case 9:
                float floatValue = (Float) obj;
                return new l_2(floatValue);
            case 10:
                int intValue = (Integer) obj;
                return new l_2(intValue);
            case 11:
                l_2 animationVector1D = (l_2) obj;
                // The cast truncates toward zero: 2.9f gives 2 and -2.9f gives -2.
                return Integer.valueOf((int) animationVector1D.a);
            case 12:
                return new l_2(((f3.f_2) obj).i);
            case 13:
                return new f3.f_2(((l_2) obj).a);
            case 14:
                // two floats packed into the high and low 32 bits
                f3.g_2 packedFloatPair = (f3.g_2) obj;
                // Reverses case 15: the high word is the first float and the low word the second,
                // so 0x3F80000040000000 gives (1.0, 2.0).
                return new m_2(Float.intBitsToFloat((int) (packedFloatPair.a >> 32)),
                        Float.intBitsToFloat((int) (packedFloatPair.a & 0xffffffffL)));
            case 15:
                m_2 animationVector2D = (m_2) obj;
                // floatToRawIntBits keeps the exact bits, including NaN payloads. The mask stops a
                // negative low int, as -1.0f gives, from sign-extending over the high word; (1.0,
                // 2.0) packs to 0x3F80000040000000.
                return new f3.g_2((long) Float.floatToRawIntBits(animationVector2D.a) << 32
                        | Float.floatToRawIntBits(animationVector2D.b) & 0xffffffffL);
            case 16:
                p1.e_2 offset = (p1.e_2) obj;
                // Cases 16 to 19 repeat the float-pair layout of cases 14 and 15 for p1.e_2 and
                // p1.b_2.
                return new m_2(Float.intBitsToFloat((int) (offset.a >> 32)),
                        Float.intBitsToFloat((int) (offset.a & 0xffffffffL)));
            case 17:
                m_2 animationVector2D2 = (m_2) obj;
                return new p1.e_2((long) Float.floatToRawIntBits(animationVector2D2.a) << 32
                        | Float.floatToRawIntBits(animationVector2D2.b) & 0xffffffffL);
            case 18:
                p1.b_2 size = (p1.b_2) obj;
                return new m_2(Float.intBitsToFloat((int) (size.a >> 32)),
                        Float.intBitsToFloat((int) (size.a & 0xffffffffL)));
            case 19:
                m_2 animationVector2D3 = (m_2) obj;
                return new p1.b_2((long) Float.floatToRawIntBits(animationVector2D3.a) << 32
                        | Float.floatToRawIntBits(animationVector2D3.b) & 0xffffffffL);
            case 20:
                // two ints packed into the high and low 32 bits
                long packedIntPair = ((f3.j_2) obj).a;
                // The arithmetic shift and int cast recover a signed high int, and masking
                // recovers the low one, so 0xFFFFFFFF00000005 gives (-1, 5).
                return new m_2((int) (packedIntPair >> 32), (int) (packedIntPair & 0xffffffffL));
            case 21:
                m_2 animationVector2D4 = (m_2) obj;
                // Math.round turns each float into an int before packing, so (2.5, -1.2) packs as
                // (3, -1).
                return new f3.j_2((long) Math.round(animationVector2D4.a) << 32
                        | Math.round(animationVector2D4.b) & 0xffffffffL);
            case 22:
                long packedIntSize = ((f3.l_2) obj).a;
                // Same split as case 20, applied to f3.l_2.
                return new m_2((int) (packedIntSize >> 32), (int) (packedIntSize & 0xffffffffL));
            case 23:
                m_2 animationVector2D5 = (m_2) obj;
                int round = Math.round(animationVector2D5.a);
                // Negative rounded components are clamped to 0, so (-3.4, 5.6) becomes (0, 6) and
                // neither packed half is ever negative.
                if (round < 0) {
                    round = 0;
                }
                int round2 = Math.round(animationVector2D5.b);
                if (round2 < 0) {
                    round2 = 0;
                }
                // The first component still lands in the high word; only the operand order differs
                // from the other packing cases.
                return new f3.l_2(round2 & 0xffffffffL | (long) round << 32);
            case 24:
                p1.c_2 rect = (p1.c_2) obj;
                // Cases 24 and 25 copy the four fields a to d across in the same order.
                return new o_2(rect.a, rect.b, rect.c, rect.d);
            case 25:
                o_2 animationVector4D = (o_2) obj;
                return new p1.c_2(animationVector4D.a, animationVector4D.b, animationVector4D.c, animationVector4D.d);
            case 26:
                l_2 animationVector1D2 = (l_2) obj;
                // Boxes the single float a of l_2 as a Float.
                return Float.valueOf(animationVector1D2.a);
            case 27:
                CategoryItem categoryItem = (CategoryItem) obj;
                j_2.f(categoryItem, "it");
                // Identical to case 27: both return data.getTitle().
                result = categoryItem.data.getTitle();
                return result;
            case 28:
                CategoryItem categoryItem2 = (CategoryItem) obj;
                j_2.f(categoryItem2, "it");
                result = categoryItem2.data.getTitle();
                return result;
            default:
                // Returns channelId as case 5 does, for 29 and any unknown variant.
                ChannelWithNow channelWithNow2 = (ChannelWithNow) obj;
                j_2.f(channelWithNow2, "it");
                result = channelWithNow2.channelId;
                return result;
        }
    }
}
