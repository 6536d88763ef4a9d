/*
 * Converts an input into another form chosen by kind. Kind 0 wraps a byte array in a ByteBuffer,
 * and 1 turns a URI with no scheme or the file scheme into a File. Kind 2 returns field h of the
 * input, 3 turns a resource id into an android.resource URI, and 4 rewrites a named
 * android.resource URI to its numeric form. Any other kind parses a string into a Uri. The input
 * is cast to the type each kind expects, so a mismatched object throws ClassCastException, and a
 * null return means the input does not apply.
 */
package app.uri;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import ba.l_2;

import java.io.File;
import java.nio.ByteBuffer;

import o8.m_2;

import pa.j_2;

import s8.e_2;

import sb.o_2;

import xa.n_2;

public final class UriFetcher {
    public final int kind;

    public UriFetcher(int kind) {
        this.kind = kind;
    }

    public final Object fetch(Object obj, m_2 fetchContext) {
        try {
            int i = this.kind;
            switch (i) {
                case 0:
                    // The buffer shares the array rather than copying it, so later writes to the
                    // array show through the buffer.
                    return ByteBuffer.wrap((byte[]) obj);
                case 1:
                    Uri uri = (Uri) obj;
                    // Only URIs that e_2.c rejects are considered, and of those only ones with no
                    // scheme or the file scheme.
                    if (!e_2.c(uri)) {
                        String scheme = uri.getScheme();
                        if (scheme != null && !scheme.equals("file")) {
                            return null;
                        }
                        String path = uri.getPath();
                        if (!n_2.K0(path != null ? path : "", '/') || (String) l_2.k0(uri.getPathSegments()) == null) {
                            return null;
                        }
                        // A URI with no scheme is used whole as the path, so "/sdcard/a.mp4" gives
                        // that File. A file URI contributes only its path part.
                        if (!j_2.b(uri.getScheme(), "file")) {
                            return new File(uri.toString());
                        }
                        String path2 = uri.getPath();
                        if (path2 != null) {
                            return new File(path2);
                        }
                    }
                    return null;
                case 2:
                    return ((o_2) obj).h;
                case 3:
                    int intValue = ((Number) obj).intValue();
                    Context context = fetchContext.a;
                    try {
                        if (context.getResources().getResourceEntryName(intValue) == null) {
                            return null;
                        }
                        return Uri.parse("android.resource://" + context.getPackageName() + "/" + intValue);
                    } catch (Resources.NotFoundException unused) {
                        return null;
                    }
                case 4:
                    Uri uri2 = (Uri) obj;
                    if (j_2.b(uri2.getScheme(), "android.resource")) {
                        String authority = uri2.getAuthority();
                        if (authority != null && !n_2.z0(authority) && uri2.getPathSegments().size() == 2) {
                            String authority2 = uri2.getAuthority();
                            if (authority2 == null) {
                                authority2 = "";
                            }
                            String str = (String) uri2.getPathSegments().get(0);
                            int identifier = fetchContext.a.getPackageManager().getResourcesForApplication(authority2).getIdentifier((String) uri2.getPathSegments().get(1), str, authority2);
                            // getIdentifier returns 0 when no such resource exists, which becomes
                            // an IllegalStateException rather than null.
                            if (identifier != 0) {
                                return Uri.parse("android.resource://" + authority2 + "/" + identifier);
                            }
                            throw new IllegalStateException(("Invalid android.resource URI: " + uri2).toString());
                        }
                    }
                    return null;
                default:
                    // Any other kind, including negative ones, expects a String input.
                    return Uri.parse((String) obj);
            }
        } catch (Throwable thrown) {
            // Every throwable, including a ClassCastException from a wrong input type, leaves this
            // method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from getResourcesForApplication) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is, and no
        // return value is ever produced.
        throw (T) thrown;
    }
}
