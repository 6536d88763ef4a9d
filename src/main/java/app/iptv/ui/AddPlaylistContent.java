/*
 * Draws the add-playlist card from a composer and an Integer change mask: a title, a row of three
 * source tabs, the fields for the selected tab, an optional status line and a Cancel/submit button
 * row. All input lives in the w0_2 states and the b1_2 tab index given to the constructor. Field
 * callbacks write into those states, and PlaylistSaveCallback reads the same states when submit is
 * clicked. Submit is enabled only when the selected tab's required inputs are present, and both
 * the tabs and the submit button follow isLoading.
 */
package app.iptv.ui;

import aa.Unit;

import android.net.Uri;

import androidx.compose.foundation.layout.LayoutWeightElement;

import components.AssistChipKt;

import app.navigation.f1_2;

import j1.Modifier;
import j1.o_2;

import java.util.Iterator;

import app.tracking.x_2;

import oa.Function0;
import oa.Function1;
import oa.Function2;

import pa.Intrinsics;

import q0.u;

import q1.SolidColor;
import q1.e0_2;
import q1.f0_2;

import r.g1_2;

import t2.TextStyle;

import theme.AppColorValues;
import theme.AppColors;

import u0.ColorScheme;
import u0.Typography;
import u0.h3_2;
import u0.l3_2;
import u0.v_2;

import w1.ImageVector;
import w1.g0_2;

import x.a1_2;
import x.t_2;
import x.y0_2;
import x.z0_2;

import app.compose.applier.b1_2;
import app.compose.applier.k1_2;
import app.compose.applier.q_2;
import app.compose.applier.s0;
import app.compose.applier.w0_2;

import xa.StringsKt;

/**
 * Function2 whose invoke takes the composer and a change mask. The constructor only stores its
 * sixteen arguments; all drawing happens in invoke.
 */
public final class AddPlaylistContent implements Function2 {
    public final e.i_2 navigator;
    public final String overrideTitle;
    public final String defaultTitle;
    public final AppColors colors;
    /**
     * When true, every tab is built with its clickable disabled, so the source type cannot be
     * switched, and the same flag is passed to PrimaryButton.
     */
    public final boolean isLoading;
    /**
     * Selected tab index read through g(): 0 is M3U link, 1 is Xtream Codes and 2 is M3U file,
     * matching the label order in the tab loop.
     */
    public final b1_2 tabState;
    public final w0_2 nameState;
    public final w0_2 playlistUrlState;
    public final w0_2 epgUrlState;
    public final w0_2 userAgentState;
    public final w0_2 serverUrlState;
    public final w0_2 usernameState;
    public final w0_2 passwordState;
    /**
     * Holds a Uri or null. Only tab 2 reads it, both for the picker button label and for the
     * submit check.
     */
    public final w0_2 fileUriState;
    public final Function0 onCancel;
    /**
     * Receives the request object PlaylistSaveCallback builds, either an M3uSource or an
     * XtreamSource.
     */
    public final Function1 onSubmit;

    public AddPlaylistContent(e.i_2 navigator, String overrideTitle, String defaultTitle, AppColors colors, boolean isLoading, b1_2 tabState, w0_2 nameState, w0_2 playlistUrlState, w0_2 epgUrlState, w0_2 userAgentState, w0_2 serverUrlState, w0_2 usernameState, w0_2 passwordState, w0_2 fileUriState, Function0 onCancel, Function1 onSubmit) {
        this.navigator = navigator;
        this.overrideTitle = overrideTitle;
        this.defaultTitle = defaultTitle;
        this.colors = colors;
        this.isLoading = isLoading;
        this.tabState = tabState;
        this.nameState = nameState;
        this.playlistUrlState = playlistUrlState;
        this.epgUrlState = epgUrlState;
        this.userAgentState = userAgentState;
        this.serverUrlState = serverUrlState;
        this.usernameState = usernameState;
        this.passwordState = passwordState;
        this.fileUriState = fileUriState;
        this.onCancel = onCancel;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        int changed = (Integer) obj2;
        j1.i_2 centerVertically = j1.c_2.r;
        // composer.N gets the low bit of changed and whether the low two bits differ from 2; for
        // example changed = 2 gives false as the second argument. When N returns false none of the
        // layout calls run, and only composer.Q is called.
        if (composer.N(changed & 1, (changed & 3) != 2)) {
            // base (o_2.a) is the empty start of every modifier chain below, so each child builds
            // its own chain rather than inheriting the card's.
            o_2 base = o_2.a;
            Modifier cardShape = ac.l_2.j(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.a_2.k(base,
                    20), 560), 1.0F), e0.e_2.b(24));
            long cardBackground = AppColorValues.cardBackground;
            e0_2 rectangle = f0_2.a;
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.k(android.support.v4.media.session.b_2.T(androidx.compose.foundation.a_2.b(cardShape,
                    cardBackground, rectangle), android.support.v4.media.session.b_2.S(composer), true), 22);
            // The column's policy, hash, locals and materialized modifier are gathered before the
            // node is emitted, because the setters that follow need all four.
            t_2 columnPolicy = x.r_2.a(x.h.c, j1.c_2.u, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            k1_2 columnLocals = composer.l();
            Modifier columnMaterialized = j1.a_2.c(columnModifier, composer);
            i2.k_2.c.getClass();
            i2.i_2 nodeFactory = i2.j_2.b;
            // When composer.S is true a new node is created from nodeFactory; otherwise
            // composer.j0 runs. The tab row and the button row repeat this same branch.
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            // Policy, locals, hash and modifier are applied in this fixed order once the node
            // exists, and the other two containers use the same four setters.
            i2.h setPolicy = i2.j_2.f;
            x0.b_2.v(columnPolicy, setPolicy, composer);
            i2.h setLocals = i2.j_2.e;
            x0.b_2.v(columnLocals, setLocals, composer);
            i2.h setHash = i2.j_2.g;
            // The hash setter runs only when composer.S is set or the value read from the composer
            // differs from columnHash, so an unchanged hash is not written again.
            if (composer.S || !Intrinsics.b(composer.K(), columnHash)) {
                a2.a_2.t(columnHash, composer, columnHash, setHash);
            }
            i2.h setModifier = i2.j_2.d;
            x0.b_2.v(columnMaterialized, setModifier, composer);
            h3_2.b("Add playlist", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.j(l3_2.a)).f, composer,
                    6, 0, 131070);
            // A single 14 unit value serves as the gap above and below the tab row and as the tab
            // row's corner radius.
            float sectionSpacing = 14;
            x.b_2.d(androidx.compose.foundation.layout.c_2.d(base, sectionSpacing), composer);
            Modifier tabRowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(ac.l_2.j(androidx.compose.foundation.layout.c_2.c(base,
                    1.0F), e0.e_2.b(sectionSpacing)), AppColorValues.tabRowBackground, rectangle), 4);
            // The row uses x.h.a with vertical centering, and each tab below carries a
            // LayoutWeightElement of 1.0F, so the three labels share the width equally.
            z0_2 tabRowPolicy = y0_2.a(x.h.a, centerVertically, composer, 0);
            int tabRowHash = Long.hashCode(composer.T);
            k1_2 tabRowLocals = composer.l();
            Modifier tabRowMaterialized = j1.a_2.c(tabRowModifier, composer);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.j0();
            }
            x0.b_2.v(tabRowPolicy, setPolicy, composer);
            x0.b_2.v(tabRowLocals, setLocals, composer);
            if (composer.S || !Intrinsics.b(composer.K(), tabRowHash)) {
                a2.a_2.t(tabRowHash, composer, tabRowHash, setHash);
            }
            x0.b_2.v(tabRowMaterialized, setModifier, composer);
            // This group wraps the tab loop and is closed by composer.p(false) after the loop.
            // Every composer.V in this method is closed by p(false) on its own branch, and every
            // container opened by composer.Z is closed by p(true).
            composer.V(-377122883);
            // One selectable tab per playlist source type
            Iterator iterator = x_2.H(new String[]{"M3U link", "Xtream Codes", "M3U file"}).iterator();
            // index gives each label its tab number from 0 to 2, which is used both for the
            // selection test and for the click callback.
            int index = 0;
            AppColors colors = this.colors;
            boolean isLoading = this.isLoading;
            b1_2 tabState = this.tabState;
            s0 empty = x0.m_2.a;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index counts up from 0 over three labels, so this guard does not fire here.
                if (index < 0) {
                    x_2.X();
                    throw null;
                }
                String label = (String) item;
                // Selection is read from tabState.g() on every pass rather than stored here, so
                // the highlight follows whatever tabState holds.
                boolean selected = index == tabState.g();
                TextStyle labelStyle = ((Typography) composer.j(l3_2.a)).m;
                // The selected label uses q1.q_2.c and the others use
                // AppColorValues.unselectedText. Only the selected tab also gets
                // colors.selectedBackground in its modifier.
                long labelColor = selected ? q1.q_2.c : AppColorValues.unselectedText;
                if (!(1.0F > 0.0)) {
                    y.a_2.a("invalid weight; must be greater than zero");
                }
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                float tabRadius = 10;
                Modifier tabModifier = ac.l_2.j(weight, e0.e_2.b(tabRadius)).c(selected ? androidx.compose.foundation.a_2.a(base, colors.selectedBackground()) : base);
                boolean enabled = !isLoading;
                // The click lambda u(index, tabState) is read back from the composer. It is
                // rebuilt and stored with g0 only if composer.d(index) reports a change or the
                // value read is the empty marker x0.m_2.a.
                boolean indexChanged = composer.d(index);
                Object onSelect = composer.K();
                if (indexChanged || onSelect == empty) {
                    onSelect = new u(index, tabState);
                    composer.g0(onSelect);
                }
                // The label carries its clickable modifier, built with enabled and the cached
                // onSelect, and then a_2.m with tabRadius 10 as the second value.
                h3_2.b(label,
                        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.d(tabModifier, enabled, null,
                        (Function0) onSelect, 14), 0.0F, tabRadius, 1), labelColor, 0L, null, null, 0L, new e3.k_2(3), 0L, 0, false, 1, 0, labelStyle,
                        composer, 0, 24576, 113656);
                index = nextIndex;
            }
            composer.p(false);
            // Closes the tab row container, so the spacer that follows belongs to the card column
            // again.
            composer.p(true);
            x.b_2.d(androidx.compose.foundation.layout.c_2.d(base, sectionSpacing), composer);
            w0_2 nameState = this.nameState;
            String name = (String) nameState.getValue();
            // Every text callback in this method follows the same pattern. The value is read from
            // the composer, and only when it is the empty marker is a new f1_2 built around the
            // state with a distinct integer tag and stored with g0. These callbacks depend on no
            // other input, so once stored they are not rebuilt.
            Object onNameChange = composer.K();
            if (onNameChange == empty) {
                onNameChange = new f1_2(nameState, 8);
                composer.g0(onNameChange);
            }
            // The name field is shown on every tab. PlaylistSaveCallback replaces it with "M3U
            // file" on tab 2 when StringsKt.z0 holds for it.
            PlaylistScreensKt.SectionHeader(name, (Function1) onNameChange, "Name (optional)", 0, false, composer, 432, 24);
            int tab = tabState.g();
            w0_2 playlistUrlState = this.playlistUrlState;
            w0_2 epgUrlState = this.epgUrlState;
            w0_2 userAgentState = this.userAgentState;
            w0_2 serverUrlState = this.serverUrlState;
            w0_2 usernameState = this.usernameState;
            w0_2 passwordState = this.passwordState;
            w0_2 fileUriState = this.fileUriState;
            // Tab 0 shows playlist URL, EPG URL and User-Agent; tab 1 shows server URL, username
            // and password; tab 2 shows the file picker and EPG URL. Any other index renders an
            // empty group.
            if (tab != 0) {
                if (tab != 1) {
                    if (tab != 2) {
                        composer.V(367392685);
                        composer.p(false);
                    } else {
                        composer.V(380158919);
                        Uri fileUri = (Uri) fileUriState.getValue();
                        String lastPathSegment;
                        String fileLabel;
                        // The button label is the last path segment passed through StringsKt.N0
                        // with '/' and the segment itself. With no Uri, or a Uri with no last
                        // segment, the label is "Choose .m3u file".
                        if (fileUri != null && (lastPathSegment = fileUri.getLastPathSegment()) != null) {
                            fileLabel = StringsKt.N0(lastPathSegment, '/', lastPathSegment);
                        } else {
                            fileLabel = "Choose .m3u file";
                        }
                        e.i_2 navigator = this.navigator;
                        // The choose-file lambda g1_2(7, navigator) is rebuilt whenever composer.h
                        // reports a different navigator, so the stored lambda does not keep an
                        // older navigator.
                        boolean navigatorChanged = composer.h(navigator);
                        Object onChooseFile = composer.K();
                        if (navigatorChanged || onChooseFile == empty) {
                            onChooseFile = new g1_2(7, navigator);
                            composer.g0(onChooseFile);
                        }
                        Function0 chooseFile = (Function0) onChooseFile;
                        Modifier fileButtonModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c(base,
                                1.0F), 0.0F, 6, 1);
                        // The folder icon is built once and cached
                        ImageVector folderIcon = android.support.v4.media.session.b_2.b;
                        // The icon is built from its path commands only while the static field is
                        // null. It is then stored there, so later passes reuse the same
                        // ImageVector.
                        if (folderIcon == null) {
                            w1.e_2 builder = new w1.e_2("Rounded.FolderOpen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = g0_2.a;
                            SolidColor fill = new SolidColor(q1.q_2.b);
                            i5.d_2 path = new i5.d_2(2);
                            path.q(20.0F, 6.0F);
                            path.n(-8.0F);
                            path.p(-1.41F, -1.41F);
                            path.j(10.21F, 4.21F, 9.7F, 4.0F, 9.17F, 4.0F);
                            path.o(4.0F, 4.0F);
                            path.k(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                            path.o(2.0F, 18.0F);
                            path.k(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.n(16.0F);
                            path.k(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.o(22.0F, 8.0F);
                            path.k(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.i();
                            path.q(19.0F, 18.0F);
                            path.o(5.0F, 18.0F);
                            path.k(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                            path.o(4.0F, 9.0F);
                            path.k(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                            path.n(14.0F);
                            path.k(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                            path.v(8.0F);
                            path.k(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                            path.i();
                            w1.e_2.a(builder, path.a, fill);
                            folderIcon = builder.b();
                            android.support.v4.media.session.b_2.b = folderIcon;
                        }
                        // Here SecondaryButton gets the folder icon and a full-width modifier,
                        // whereas the Cancel button below passes null for the icon.
                        AssistChipKt.SecondaryButton(fileLabel, chooseFile, fileButtonModifier, folderIcon, composer, 384, 0);
                        String epgUrl = (String) epgUrlState.getValue();
                        Object onEpgUrlChange = composer.K();
                        if (onEpgUrlChange == empty) {
                            onEpgUrlChange = new f1_2(epgUrlState, 15);
                            composer.g0(onEpgUrlChange);
                        }
                        // The file tab and the link tab both edit epgUrlState, each through its
                        // own f1_2 instance, tagged 15 and 10.
                        PlaylistScreensKt.SectionHeader(epgUrl, (Function1) onEpgUrlChange, "EPG / XMLTV URL (optional)", 5, false, composer, 3504, 16);
                        composer.p(false);
                    }
                } else {
                    composer.V(379854902);
                    String serverUrl = (String) serverUrlState.getValue();
                    Object onServerUrlChange = composer.K();
                    if (onServerUrlChange == empty) {
                        onServerUrlChange = new f1_2(serverUrlState, 12);
                        composer.g0(onServerUrlChange);
                    }
                    PlaylistScreensKt.SectionHeader(serverUrl, (Function1) onServerUrlChange, "Server URL (http://host:port)", 5, false, composer, 3504, 16);
                    String username = (String) usernameState.getValue();
                    Object onUsernameChange = composer.K();
                    if (onUsernameChange == empty) {
                        onUsernameChange = new f1_2(usernameState, 13);
                        composer.g0(onUsernameChange);
                    }
                    PlaylistScreensKt.SectionHeader(username, (Function1) onUsernameChange, "Username", 0, false, composer, 432, 24);
                    String password = (String) passwordState.getValue();
                    Object onPasswordChange = composer.K();
                    if (onPasswordChange == empty) {
                        onPasswordChange = new f1_2(passwordState, 14);
                        composer.g0(onPasswordChange);
                    }
                    // Password is the only field that passes 7 and true as the fourth and fifth
                    // arguments, together with its own flag value 28080.
                    PlaylistScreensKt.SectionHeader(password, (Function1) onPasswordChange, "Password", 7, true, composer, 28080, 0);
                    composer.p(false);
                }
            } else {
                composer.V(379545739);
                String playlistUrl = (String) playlistUrlState.getValue();
                Object onPlaylistUrlChange = composer.K();
                if (onPlaylistUrlChange == empty) {
                    onPlaylistUrlChange = new f1_2(playlistUrlState, 9);
                    composer.g0(onPlaylistUrlChange);
                }
                // Only the playlist URL is required on this tab. EPG URL and User-Agent may stay
                // empty, which matches the submit check below.
                PlaylistScreensKt.SectionHeader(playlistUrl, (Function1) onPlaylistUrlChange, "Playlist URL (http://\u2026/playlist.m3u)", 5, false, composer, 3504, 16);
                String epgUrl = (String) epgUrlState.getValue();
                Object onEpgUrlChange = composer.K();
                if (onEpgUrlChange == empty) {
                    onEpgUrlChange = new f1_2(epgUrlState, 10);
                    composer.g0(onEpgUrlChange);
                }
                PlaylistScreensKt.SectionHeader(epgUrl, (Function1) onEpgUrlChange, "EPG / XMLTV URL (optional)", 5, false, composer, 3504, 16);
                String userAgent = (String) userAgentState.getValue();
                Object onUserAgentChange = composer.K();
                if (onUserAgentChange == empty) {
                    onUserAgentChange = new f1_2(userAgentState, 11);
                    composer.g0(onUserAgentChange);
                }
                PlaylistScreensKt.SectionHeader(userAgent, (Function1) onUserAgentChange, "Custom User-Agent (optional)", 0, false, composer, 432, 24);
                composer.p(false);
            }
            String overrideTitle = this.overrideTitle;
            // overrideTitle takes precedence over defaultTitle. When both are null, neither the
            // message nor its 10 unit spacer is drawn.
            String message = overrideTitle == null ? this.defaultTitle : overrideTitle;
            boolean canSubmit = false;
            if (message != null) {
                composer.V(380691561);
                x.b_2.d(androidx.compose.foundation.layout.c_2.d(base, 10), composer);
                long messageColor;
                // The colour shows where the text came from: ColorScheme field w for overrideTitle
                // and colors.statusColor for defaultTitle.
                if (overrideTitle != null) {
                    composer.V(150832890);
                    messageColor = ((ColorScheme) composer.j(v_2.a)).w;
                    composer.p(false);
                } else {
                    composer.V(150833497);
                    composer.p(false);
                    messageColor = colors.statusColor;
                }
                h3_2.b(message, null, messageColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.j(l3_2.a)).k, composer, 0, 0,
                        131066);
            } else {
                composer.V(367392685);
            }
            composer.p(false);
            x.b_2.d(androidx.compose.foundation.layout.c_2.d(base, 18), composer);
            // Example: tab 1 with server URL and username filled but a password for which
            // StringsKt.z0 holds leaves canSubmit false. On tab 2 only a non-null Uri counts, and
            // any index above 1 falls into that same file check.
            int submitTab = tabState.g();
            // Submitting needs the required fields of the selected source
            if (submitTab != 0
                    ? submitTab != 1 ? (Uri) fileUriState.getValue() != null
                    : !StringsKt.z0((String) serverUrlState.getValue()) && !StringsKt.z0((String) usernameState.getValue())
                    && !StringsKt.z0((String) passwordState.getValue()) : !StringsKt.z0((String) playlistUrlState.getValue())) {
                canSubmit = true;
            }
            // The button row spaces its children 10 apart via x.h.g(10) and uses base with no
            // extra modifiers.
            z0_2 buttonRowPolicy = y0_2.a(x.h.g(10), centerVertically, composer, 6);
            int buttonRowHash = Long.hashCode(composer.T);
            k1_2 buttonRowLocals = composer.l();
            Modifier buttonRowMaterialized = j1.a_2.c(base, composer);
            i2.k_2.c.getClass();
            i2.i_2 buttonRowFactory = i2.j_2.b;
            composer.Z();
            if (composer.S) {
                composer.k(buttonRowFactory);
            } else {
                composer.j0();
            }
            x0.b_2.v(buttonRowPolicy, i2.j_2.f, composer);
            x0.b_2.v(buttonRowLocals, i2.j_2.e, composer);
            i2.h setButtonRowHash = i2.j_2.g;
            if (composer.S || !Intrinsics.b(composer.K(), buttonRowHash)) {
                a2.a_2.t(buttonRowHash, composer, buttonRowHash, setButtonRowHash);
            }
            x0.b_2.v(buttonRowMaterialized, i2.j_2.d, composer);
            Modifier cancelModifier = a1_2.a();
            AssistChipKt.SecondaryButton("Cancel", this.onCancel, cancelModifier, null, composer, 6, 8);
            // The label depends only on the tab: "Log in" for Xtream Codes and "Add" for the other
            // two.
            String submitLabel = tabState.g() == 1 ? "Log in" : "Add";
            Modifier submitModifier = a1_2.a();
            Function1 onSubmit = this.onSubmit;
            // PlaylistSaveCallback is rebuilt only when composer.f(onSubmit) reports a new
            // callback. The states it captures are read when it runs, so a stored instance still
            // sees the current field values.
            boolean onSubmitChanged = composer.f(onSubmit);
            Object onSubmitClick = composer.K();
            if (onSubmitChanged || onSubmitClick == empty) {
                PlaylistSaveCallback callback = new PlaylistSaveCallback(onSubmit, tabState, nameState, playlistUrlState, epgUrlState, userAgentState, serverUrlState, usernameState, passwordState, fileUriState);
                composer.g0(callback);
                onSubmitClick = callback;
            }
            // The button is disabled while canSubmit is false, and isLoading is passed through as
            // well.
            AssistChipKt.PrimaryButton(submitLabel, (Function0) onSubmitClick, submitModifier, null, canSubmit, isLoading, composer, 0, 8);
            composer.p(true);
            // The first p(true) closes the button row and the second closes the card column opened
            // at the start.
            composer.p(true);
        } else {
            composer.Q();
        }
        // Unit.a is returned on both the drawn path and the skipped path.
        return Unit.a;
    }
}
