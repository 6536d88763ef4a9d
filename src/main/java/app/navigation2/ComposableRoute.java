/*
 * Calls one screen function per instance: the kind number given at construction picks which screen
 * the four-argument invoke shows, and navController is captured so the screen's callbacks can
 * navigate. The boxed invoke casts its arguments and unboxes the last one. The typed invoke then
 * checks that the first two are non-null, obtains each callback through the composer and passes
 * them to the screen function. Callbacks come from RouteNavigationCallback,
 * PlaybackRouteNavigator, CallbackDispatcher and l_2, all bound to the same navController; for the
 * first two, their own kind number decides which route they open.
 */
package app.navigation2;

import app.activation.ActivationScreenKt;
import app.content.LibraryScreensKt;
import app.continuation.CallbackDispatcher;
import app.guide.GuideUi;
import app.home.HomeScreenKt;
import app.iptv.ui.PlaylistScreensKt;
import app.livetv.ui.LiveTvScreenKt;
import app.playback.ResumeScreenKt;
import app.radio.ui.RadioComposablesKt;
import app.search.SearchComposables;
import app.sections.SectionsScreenKt;
import app.settings2.SettingsComponentsKt;

import b7.b0_2;
import b7.j_2;
import b7.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import o.i_2;

import pa.h;

import app.compose.applier.m_2;
import app.compose.applier.q_2;
import app.compose.applier.s0;

/**
 * Kind values 0 to 12 each have a case; any other value falls to the default branch, which calls
 * LibraryScreensKt.seriesDetailsScreen.
 */
public final /* synthetic */ class ComposableRoute implements Function4 {

    /**
     * Selects the case in the typed invoke; the boxed invoke treats every value the same way.
     */
    public final /* synthetic */ int kind;

    /**
     * Every callback a case creates is bound to this controller, and it is the value each case
     * passes to composer.h before reusing a stored callback.
     */
    public final /* synthetic */ b0_2 navController;

    public /* synthetic */ ComposableRoute(b0_2 navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    /**
     * Every branch does the same casts, so a fourth argument that is not a Number, or other
     * arguments of the wrong types, throw ClassCastException whatever the kind; the result is
     * always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 2:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 3:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 4:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 5:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 6:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 7:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 8:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 9:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 10:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 11:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            case 12:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
            default:
                invoke((i_2) obj, (j_2) obj2, (q_2) obj3, ((Number) obj4).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Each case repeats one pattern per callback: call composer.h with navController, read
     * composer.K, and build a fresh callback only when h returned true or K returned the object
     * m_2.a. The new callback is then passed to composer.g0; otherwise the object from K is reused
     * as is.
     */
    public final void invoke(i_2 composable, j_2 it, q_2 composer, int i) {
        switch (this.kind) {
            case 0:
                // Every case starts with the same two checks, so a null composable or it throws
                // before the composer is touched.
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController = this.navController;
                boolean changed = composer.h(navController);
                Object rememberedValue = composer.K();
                // m_2.a is compared by identity, so only that exact object triggers a rebuild;
                // here the rebuilt callback is an l_2 of kind 2.
                if (changed || rememberedValue == m_2.a) {
                    rememberedValue = new l_2(navController, 2);
                    composer.g0(rememberedValue);
                }
                // Most cases pass 0 in the extra int position, which is last here and first for
                // PlaylistsScreen, SettingsScreen and seriesDetailsScreen; only the two
                // libraryScreen calls pass 6.
                ResumeScreenKt.ResumeScreen((Function0) rememberedValue, composer, 0);
                return;
            // Builds RouteNavigationCallback kind 8 first and l_2 kind 9 second, but passes them
            // to PlaylistsScreen in the reverse order. Kind 8 falls to the String branch of
            // RouteNavigationCallback, so onChannelClick expects a route string and goes through
            // that class's back-stack check before navigating.
            case 1:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController2 = this.navController;
                boolean changed2 = composer.h(navController2);
                Object rememberedValue2 = composer.K();
                s0 empty = m_2.a;
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new RouteNavigationCallback(navController2, 8);
                    composer.g0(rememberedValue2);
                }
                Function1 onChannelClick = (Function1) rememberedValue2;
                // navController2 is passed to composer.h a second time, so the second callback
                // gets its own check rather than sharing the first result.
                boolean changed3 = composer.h(navController2);
                Object rememberedValue3 = composer.K();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new l_2(navController2, 9);
                    composer.g0(rememberedValue3);
                }
                PlaylistScreensKt.PlaylistsScreen(0, (Function0) rememberedValue3, onChannelClick, composer);
                return;
            // The section callback is a CallbackDispatcher that carries NavigationRoutes.class,
            // the name openSection and its JVM signature, which takes the controller and a String.
            // Its last argument here is 5; each other CallbackDispatcher site in this method
            // passes its own number from 6 to 12.
            case 2:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController3 = this.navController;
                boolean changed4 = composer.h(navController3);
                Object rememberedValue4 = composer.K();
                s0 empty2 = m_2.a;
                if (changed4 || rememberedValue4 == empty2) {
                    // The new dispatcher is handed to g0 before being assigned locally, so the
                    // stored object and the one used below are the same instance.
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(1, navController3, NavigationRoutes.class, "openSection", "openSection(Landroidx/navigation/NavHostController;Ljava/lang/String;)V", 1, 0, 5);
                    composer.g0(callbackDispatcher);
                    rememberedValue4 = callbackDispatcher;
                }
                // The stored object is cast to h and then to Function1, so it must be both to
                // reach SettingsScreen.
                Function1 onSectionChange = (Function1) ((h) rememberedValue4);
                boolean changed5 = composer.h(navController3);
                Object rememberedValue5 = composer.K();
                if (changed5 || rememberedValue5 == empty2) {
                    rememberedValue5 = new l_2(navController3, 5);
                    composer.g0(rememberedValue5);
                }
                SettingsComponentsKt.SettingsScreen(0, (Function0) rememberedValue5, onSectionChange, composer);
                return;
            // ActivationScreen gets two l_2 callbacks bound to the same controller, kinds 6 and 7,
            // built and passed in that order.
            case 3:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController4 = this.navController;
                boolean changed6 = composer.h(navController4);
                Object rememberedValue6 = composer.K();
                s0 empty3 = m_2.a;
                if (changed6 || rememberedValue6 == empty3) {
                    rememberedValue6 = new l_2(navController4, 6);
                    composer.g0(rememberedValue6);
                }
                Function0 onActivated = (Function0) rememberedValue6;
                boolean changed7 = composer.h(navController4);
                Object rememberedValue7 = composer.K();
                if (changed7 || rememberedValue7 == empty3) {
                    rememberedValue7 = new l_2(navController4, 7);
                    composer.g0(rememberedValue7);
                }
                // onActivated goes first, then the kind 7 callback as the second Function0.
                ActivationScreenKt.ActivationScreen(onActivated, (Function0) rememberedValue7, composer, 0);
                return;
            // LiveTvScreen gets a single l_2 of kind 3.
            case 4:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController5 = this.navController;
                boolean changed8 = composer.h(navController5);
                Object rememberedValue8 = composer.K();
                if (changed8 || rememberedValue8 == m_2.a) {
                    rememberedValue8 = new l_2(navController5, 3);
                    composer.g0(rememberedValue8);
                }
                LiveTvScreenKt.LiveTvScreen((Function0) rememberedValue8, composer, 0);
                return;
            // onPlayChannel is PlaybackRouteNavigator kind 2, whose call with an id and a
            // CategorySelection opens player/<id>?filter=<encoded label>; the section callback is
            // CallbackDispatcher number 6.
            case 5:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController6 = this.navController;
                boolean changed9 = composer.h(navController6);
                Object rememberedValue9 = composer.K();
                s0 empty4 = m_2.a;
                if (changed9 || rememberedValue9 == empty4) {
                    rememberedValue9 = new PlaybackRouteNavigator(navController6, 2);
                    composer.g0(rememberedValue9);
                }
                Function2 onPlayChannel = (Function2) rememberedValue9;
                boolean changed10 = composer.h(navController6);
                Object rememberedValue10 = composer.K();
                if (changed10 || rememberedValue10 == empty4) {
                    CallbackDispatcher callbackDispatcher2 = new CallbackDispatcher(1, navController6, NavigationRoutes.class, "openSection", "openSection(Landroidx/navigation/NavHostController;Ljava/lang/String;)V", 1, 0, 6);
                    composer.g0(callbackDispatcher2);
                    rememberedValue10 = callbackDispatcher2;
                }
                // The section callback is passed without a local, through the same cast to h and
                // then Function1.
                HomeScreenKt.HomeScreen(onPlayChannel, (Function1) ((h) rememberedValue10), composer, 0);
                return;
            // Builds the same pair as the home case, but with PlaybackRouteNavigator kind 0
            // instead of 2; both kinds produce the same player route, for example id 7 with label
            // News gives player/7?filter=News.
            case 6:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController7 = this.navController;
                boolean changed11 = composer.h(navController7);
                Object rememberedValue11 = composer.K();
                s0 empty5 = m_2.a;
                if (changed11 || rememberedValue11 == empty5) {
                    rememberedValue11 = new PlaybackRouteNavigator(navController7, 0);
                    composer.g0(rememberedValue11);
                }
                Function2 onPlayChannel2 = (Function2) rememberedValue11;
                boolean changed12 = composer.h(navController7);
                Object rememberedValue12 = composer.K();
                if (changed12 || rememberedValue12 == empty5) {
                    CallbackDispatcher callbackDispatcher3 = new CallbackDispatcher(1, navController7, NavigationRoutes.class, "openSection", "openSection(Landroidx/navigation/NavHostController;Ljava/lang/String;)V", 1, 0, 7);
                    composer.g0(callbackDispatcher3);
                    rememberedValue12 = callbackDispatcher3;
                }
                // guideScreen receives the callbacks in the same order as HomeScreen.
                GuideUi.guideScreen(onPlayChannel2, (Function1) ((h) rememberedValue12), composer, 0);
                return;
            // SectionsScreen gets only the CallbackDispatcher with number 8.
            case 7:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController8 = this.navController;
                boolean changed13 = composer.h(navController8);
                Object rememberedValue13 = composer.K();
                if (changed13 || rememberedValue13 == m_2.a) {
                    CallbackDispatcher callbackDispatcher4 = new CallbackDispatcher(1, navController8, NavigationRoutes.class, "openSection", "openSection(Landroidx/navigation/NavHostController;Ljava/lang/String;)V", 1, 0, 8);
                    composer.g0(callbackDispatcher4);
                    rememberedValue13 = callbackDispatcher4;
                }
                SectionsScreenKt.SectionsScreen((Function1) ((h) rememberedValue13), composer, 0);
                return;
            // RouteNavigationCallback kind 0 maps an id to movie/<id>, kind 1 maps a LibraryItem
            // through NavigationRoutes.detailRoute, and CallbackDispatcher number 9 is the section
            // callback; the first argument is the literal movie.
            case 8:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController9 = this.navController;
                boolean changed14 = composer.h(navController9);
                Object rememberedValue14 = composer.K();
                s0 empty6 = m_2.a;
                if (changed14 || rememberedValue14 == empty6) {
                    rememberedValue14 = new RouteNavigationCallback(navController9, 0);
                    composer.g0(rememberedValue14);
                }
                Function1 openMovie = (Function1) rememberedValue14;
                boolean changed15 = composer.h(navController9);
                Object rememberedValue15 = composer.K();
                if (changed15 || rememberedValue15 == empty6) {
                    rememberedValue15 = new RouteNavigationCallback(navController9, 1);
                    composer.g0(rememberedValue15);
                }
                Function1 openSeries = (Function1) rememberedValue15;
                boolean changed16 = composer.h(navController9);
                Object rememberedValue16 = composer.K();
                if (changed16 || rememberedValue16 == empty6) {
                    CallbackDispatcher callbackDispatcher5 = new CallbackDispatcher(1, navController9, NavigationRoutes.class, "openSection", "openSection(Landroidx/navigation/NavHostController;Ljava/lang/String;)V", 1, 0, 9);
                    composer.g0(callbackDispatcher5);
                    rememberedValue16 = callbackDispatcher5;
                }
                // This is the same function as the series case; only the literal and the callback
                // kinds differ, and both calls pass 6 as the final int.
                LibraryScreensKt.libraryScreen("movie", openMovie, openSeries, (Function1) ((h) rememberedValue16), composer, 6);
                return;
            // Kind 2 maps an id to show/<id>, so 31 gives show/31, and kind 3 is the LibraryItem
            // detail route; the section callback is CallbackDispatcher number 10.
            case 9:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController10 = this.navController;
                boolean changed17 = composer.h(navController10);
                Object rememberedValue17 = composer.K();
                s0 empty7 = m_2.a;
                if (changed17 || rememberedValue17 == empty7) {
                    rememberedValue17 = new RouteNavigationCallback(navController10, 2);
                    composer.g0(rememberedValue17);
                }
                Function1 openMovie2 = (Function1) rememberedValue17;
                boolean changed18 = composer.h(navController10);
                Object rememberedValue18 = composer.K();
                if (changed18 || rememberedValue18 == empty7) {
                    rememberedValue18 = new RouteNavigationCallback(navController10, 3);
                    composer.g0(rememberedValue18);
                }
                Function1 openSeries2 = (Function1) rememberedValue18;
                boolean changed19 = composer.h(navController10);
                Object rememberedValue19 = composer.K();
                if (changed19 || rememberedValue19 == empty7) {
                    CallbackDispatcher callbackDispatcher6 = new CallbackDispatcher(1, navController10, NavigationRoutes.class, "openSection", "openSection(Landroidx/navigation/NavHostController;Ljava/lang/String;)V", 1, 0, 10);
                    composer.g0(callbackDispatcher6);
                    rememberedValue19 = callbackDispatcher6;
                }
                LibraryScreensKt.libraryScreen("series", openMovie2, openSeries2, (Function1) ((h) rememberedValue19), composer, 6);
                return;
            // RadioSection gets only CallbackDispatcher number 11.
            case 10:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController11 = this.navController;
                boolean changed20 = composer.h(navController11);
                Object rememberedValue20 = composer.K();
                if (changed20 || rememberedValue20 == m_2.a) {
                    CallbackDispatcher callbackDispatcher7 = new CallbackDispatcher(1, navController11, NavigationRoutes.class, "openSection", "openSection(Landroidx/navigation/NavHostController;Ljava/lang/String;)V", 1, 0, 11);
                    composer.g0(callbackDispatcher7);
                    rememberedValue20 = callbackDispatcher7;
                }
                RadioComposablesKt.RadioSection((Function1) ((h) rememberedValue20), composer, 0);
                return;
            // Search builds four callbacks, the section callback first with CallbackDispatcher
            // number 12, then RouteNavigationCallback kinds 5, 6 and 7, and passes them in that
            // same order. Kind 5 opens player/<id> filtered by the encoded
            // DefaultCategorySelection label, kind 6 opens movie/<id>, and kind 7 opens show/<id>.
            case 11:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController12 = this.navController;
                boolean changed21 = composer.h(navController12);
                Object rememberedValue21 = composer.K();
                s0 empty8 = m_2.a;
                if (changed21 || rememberedValue21 == empty8) {
                    CallbackDispatcher callbackDispatcher8 = new CallbackDispatcher(1, navController12, NavigationRoutes.class, "openSection", "openSection(Landroidx/navigation/NavHostController;Ljava/lang/String;)V", 1, 0, 12);
                    composer.g0(callbackDispatcher8);
                    rememberedValue21 = callbackDispatcher8;
                }
                Function1 onSectionChange2 = (Function1) ((h) rememberedValue21);
                boolean changed22 = composer.h(navController12);
                Object rememberedValue22 = composer.K();
                if (changed22 || rememberedValue22 == empty8) {
                    rememberedValue22 = new RouteNavigationCallback(navController12, 5);
                    composer.g0(rememberedValue22);
                }
                Function1 openMovie3 = (Function1) rememberedValue22;
                boolean changed23 = composer.h(navController12);
                Object rememberedValue23 = composer.K();
                if (changed23 || rememberedValue23 == empty8) {
                    rememberedValue23 = new RouteNavigationCallback(navController12, 6);
                    composer.g0(rememberedValue23);
                }
                Function1 openSeries3 = (Function1) rememberedValue23;
                boolean changed24 = composer.h(navController12);
                Object rememberedValue24 = composer.K();
                if (changed24 || rememberedValue24 == empty8) {
                    rememberedValue24 = new RouteNavigationCallback(navController12, 7);
                    composer.g0(rememberedValue24);
                }
                // Only the first callback goes through the cast to h; the other three are cast to
                // Function1 directly.
                SearchComposables.SearchScreen(onSectionChange2, openMovie3, openSeries3, (Function1) rememberedValue24, composer, 0);
                return;
            // onPlay is l_2 kind 4, and the second callback is PlaybackRouteNavigator kind 1,
            // which takes an id and a Boolean; for example 12 and true open
            // vod/movie/12?fromStart=true.
            case 12:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController13 = this.navController;
                boolean changed25 = composer.h(navController13);
                Object rememberedValue25 = composer.K();
                s0 empty9 = m_2.a;
                if (changed25 || rememberedValue25 == empty9) {
                    rememberedValue25 = new l_2(navController13, 4);
                    composer.g0(rememberedValue25);
                }
                Function0 onPlay = (Function0) rememberedValue25;
                boolean changed26 = composer.h(navController13);
                Object rememberedValue26 = composer.K();
                if (changed26 || rememberedValue26 == empty9) {
                    rememberedValue26 = new PlaybackRouteNavigator(navController13, 1);
                    composer.g0(rememberedValue26);
                }
                LibraryScreensKt.movieDetailsScreen(onPlay, (Function2) rememberedValue26, composer, 0);
                return;
            // Any kind outside 0 to 12 lands here: seriesDetailsScreen gets l_2 kind 8 and
            // RouteNavigationCallback kind 4, whose route for id 15 is
            // vod/episode/15?fromStart=false.
            default:
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                b0_2 navController14 = this.navController;
                boolean changed27 = composer.h(navController14);
                Object rememberedValue27 = composer.K();
                s0 empty10 = m_2.a;
                if (changed27 || rememberedValue27 == empty10) {
                    rememberedValue27 = new l_2(navController14, 8);
                    composer.g0(rememberedValue27);
                }
                Function0 onPlay2 = (Function0) rememberedValue27;
                boolean changed28 = composer.h(navController14);
                Object rememberedValue28 = composer.K();
                if (changed28 || rememberedValue28 == empty10) {
                    rememberedValue28 = new RouteNavigationCallback(navController14, 4);
                    composer.g0(rememberedValue28);
                }
                // The leading 0 is the extra int, placed before the callbacks as in
                // PlaylistsScreen and SettingsScreen.
                LibraryScreensKt.seriesDetailsScreen(0, onPlay2, (Function1) rememberedValue28, composer);
                return;
        }
    }
}
